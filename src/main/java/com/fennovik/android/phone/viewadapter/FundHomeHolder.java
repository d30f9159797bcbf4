/*
 * Holds the single label text view of one row and its owning adapter.
 */
package com.fennovik.android.phone.viewadapter;

import android.widget.TextView;

final class FundHomeHolder {
    final FundHomeAdapter owner;
    TextView label;

    FundHomeHolder(FundHomeAdapter fundhomeadapter){
        owner = fundhomeadapter;
    }
}
