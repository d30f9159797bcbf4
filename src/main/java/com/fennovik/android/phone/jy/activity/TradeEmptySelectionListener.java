/*
 * Selection listener whose callbacks are both empty, so choosing an item or losing the selection
 * changes nothing in the trade activity; it only fills the OnItemSelectedListener interface.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AdapterView;

final class TradeEmptySelectionListener implements android.widget.AdapterView.OnItemSelectedListener {
    final JYTradeActivity activity;

    TradeEmptySelectionListener(JYTradeActivity tradeActivity) {
        activity = tradeActivity;
    }

    @Override
    public final void onItemSelected(AdapterView adapterview, View view, int i, long l) {
    }

    @Override
    public final void onNothingSelected(AdapterView adapterview) {
    }
}
