package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

/**
 * Dismiss callback for stock search dialog — resumes activity on close.
 */
final class TradeDismissListener implements DialogInterface.OnDismissListener {

    private final RzrqTradeClickListener clickHandler;

    TradeDismissListener(RzrqTradeClickListener clickHandler) {
        this.clickHandler = clickHandler;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Pairs with the onPause called just before the search dialog was shown.
        clickHandler.activity.onResume();
    }
}
