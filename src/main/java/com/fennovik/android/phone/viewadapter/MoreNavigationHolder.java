/*
 * Pairs a navigation row's icon and title views with the MoreNavigationAdapter that built the
 * holder.
 */
package com.fennovik.android.phone.viewadapter;

import android.widget.ImageView;
import android.widget.TextView;

/** 更多导航栏的holder */
public final class MoreNavigationHolder {
    final MoreNavigationAdapter owner;
    /** 导航icon */
    public ImageView icon;
    /** 导航标题 */
    public TextView title;

    public MoreNavigationHolder(MoreNavigationAdapter adapter) {
        owner = adapter;
    }
}
