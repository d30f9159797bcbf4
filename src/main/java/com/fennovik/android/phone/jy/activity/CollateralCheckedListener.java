/*
 * Passes each checked-state change of a compound button to the checkout screen by calling
 * saveAccount with the new state.
 */
package com.fennovik.android.phone.jy.activity;

import android.widget.CompoundButton;

final class CollateralCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final Collateral_Transfer_Checkout checkout;

    CollateralCheckedListener(Collateral_Transfer_Checkout checkout) {
        this.checkout = checkout;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        // flag is true when the button has just been checked and false when it has just been
        // unchecked.
        checkout.saveAccount(flag);
    }
}
