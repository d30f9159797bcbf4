/*
 * Holds the icon and title views of one row, together with the HomeAdapterNew that created the
 * holder.
 */
package com.fennovik.android.phone.viewadapter;

import android.widget.ImageView;
import android.widget.TextView;

final class HomeAdapterHolder {
    final HomeAdapterNew owner;
    public ImageView icon;
    public TextView title;

    HomeAdapterHolder(HomeAdapterNew homeadapter) {
        owner = homeadapter;
    }
}
