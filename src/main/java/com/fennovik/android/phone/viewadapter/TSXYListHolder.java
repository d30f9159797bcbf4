/*
 * Holds the single text view of one TSXYListAdapter row and that adapter.
 */
package com.fennovik.android.phone.viewadapter;

import android.widget.TextView;

final class TSXYListHolder {
    final TSXYListAdapter owner;
    TextView label;

    TSXYListHolder(TSXYListAdapter listadapter){
        owner = listadapter;
    }
}
