/*
 * Calls onResume on the activity of the PriceKeypadListener that created it whenever the dialog
 * closes; PriceKeypadListener attaches it to the stock search dialog it opens.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

final class DismissResumeListener implements
		android.content.DialogInterface.OnDismissListener {

	DismissResumeListener(PriceKeypadListener pricekeypadlistener) {
		holder = pricekeypadlistener;
	}

	@Override
	public final void onDismiss(DialogInterface dialoginterface) {
		holder.activity.onResume();
	}

	final PriceKeypadListener holder;
}
