/*
 * Holds the single label text view of one row and its owning TradeYZZZHomeAdapter.
 */
package com.fennovik.android.phone.viewadapter;

import android.widget.TextView;

final class TradeYZZZHolder {
    final TradeYZZZHomeAdapter owner;
    TextView label;

    TradeYZZZHolder(TradeYZZZHomeAdapter tradeyzzzhomeadapter){
        owner = tradeyzzzhomeadapter;
    }
}
