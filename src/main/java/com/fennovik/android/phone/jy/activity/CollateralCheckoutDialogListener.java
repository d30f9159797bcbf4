/*
 * Dialog button handler that ignores which button was pressed and asks the owning checkout screen
 * to start a login through requestLogin.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

final class CollateralCheckoutDialogListener implements DialogInterface.OnClickListener
{
	final Collateral_Transfer_Checkout checkout;

	CollateralCheckoutDialogListener(Collateral_Transfer_Checkout checkout)
	{
		this.checkout = checkout;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which)
	{
		checkout.requestLogin();
	}
}
