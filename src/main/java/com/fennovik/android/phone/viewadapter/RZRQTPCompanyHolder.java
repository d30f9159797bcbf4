/*
 * Holds the name and value text views of one company row and its owning adapter.
 */
package com.fennovik.android.phone.viewadapter;

import android.widget.TextView;

final class RZRQTPCompanyHolder {
    final RZRQTPCompanyAdapter owner;
    TextView nameView;
    TextView valueView;

    RZRQTPCompanyHolder(RZRQTPCompanyAdapter rzrqtpcompanyadapter){
        owner = rzrqtpcompanyadapter;
    }
}
