/*
 * One view, its task, and whether that task is currently posted.
 */
package com.fennovik.common.android.base.postqueue;

import android.view.View;

final class PostEntry {
    public View view;
    public Runnable task;
    public boolean posted; // 是否已post到view
}
