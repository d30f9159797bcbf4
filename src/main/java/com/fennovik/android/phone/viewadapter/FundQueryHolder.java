/*
 * Holds the single label text view of one row and its owning adapter.
 */
package com.fennovik.android.phone.viewadapter;

import android.widget.TextView;

final class FundQueryHolder {
    final FundQueryAdapter owner;
    TextView label;

    FundQueryHolder(FundQueryAdapter fundqueryadapter){
        owner = fundqueryadapter;
    }
}
