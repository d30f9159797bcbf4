/*
 * Confirms leaving the stock edit screen from a dialog: whichever dialog button fires it, the
 * codes cached in ConfigCache are cleared and the screen is closed.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

import com.fennovik.common.android.base.stockcode.ConfigCache;

final class UserStockEditExitListener implements DialogInterface.OnClickListener {
	final UserStockEditActivity				owner;
	
	UserStockEditExitListener(UserStockEditActivity owner){
		this.owner = owner;
	}
	
	@Override public final void onClick(DialogInterface _dialog, int _which)
	{
		ConfigCache.getInstance().clear();
		owner.finish();
	}
}
