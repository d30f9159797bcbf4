/*
 * Holds the name and code text views of one fund company row, plus its owning adapter.
 */
package com.fennovik.android.phone.viewadapter;

import android.widget.TextView;

final class FundCompanyHolder {
    final FundCompanyAdapter owner;
    TextView nameView;
    TextView codeView;

    FundCompanyHolder(FundCompanyAdapter fundcompanyadapter){
        owner = fundcompanyadapter;
    }
}
