/*
 * Handles taps on the rows of a NavigationPopup shown for a Collateral_Transfer_Checkout screen.
 * Each tap closes the popup, then the row position picks a navigation step run through the
 * checkout screen, which supplies the callback, the dialog context and openActivity.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.activity.HQNewBrowseActivity;
import com.fennovik.android.phone.popup.NavigationPopup;
import com.fennovik.android.phone.stocksearch.DialogUtils;

final class CheckoutMenuItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final Collateral_Transfer_Checkout checkout;
    final NavigationPopup helper;

    CheckoutMenuItemClickListener(Collateral_Transfer_Checkout collateralTransferCheckout, NavigationPopup navigationpopup) {
        checkout = collateralTransferCheckout;
        helper = navigationpopup;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // Dismissal comes first and runs for every position, so a position above 3 only closes the
        // popup.
        helper.dismiss();
        // Actions are tied to index: 0 opens HQNewBrowseActivity, 1 shows the market dialog, 2 and 3
        // call goTo; reordering the menu changes the action.
        if (i == 0)
            KActivityMgr.startActivity4(checkout.getCallback(), HQNewBrowseActivity.class);
        else
        if (i == 1)
            DialogUtils.showMarketDialog(checkout, checkout.callback);
        else
        if (i == 2)
            checkout.openActivity(701, null, -1, false);
        else
        if (i == 3)
            checkout.openActivity(0xfa0, null, -1, false);
    }
}
