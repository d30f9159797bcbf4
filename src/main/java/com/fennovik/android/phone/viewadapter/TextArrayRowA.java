/*
 * Extends RowHolder with an array of label text views; the constructor adds no setup of its own.
 */
package com.fennovik.android.phone.viewadapter;

import android.widget.TextView;

import com.fennovik.android.phone.viewadapter.RowHolder;

public final class TextArrayRowA extends RowHolder {
    TextView labels[];

    protected TextArrayRowA() {
    }
}
