/*
 * Holds the single label text view of one row and the HomeTabEditAdapter that owns it.
 */
package com.fennovik.android.phone.viewadapter;

import android.widget.TextView;

final class HomeTabEditHolder {
    final HomeTabEditAdapter owner;
    TextView label;

    HomeTabEditHolder(HomeTabEditAdapter hometabeditadapter){
        owner = hometabeditadapter;
    }
}
