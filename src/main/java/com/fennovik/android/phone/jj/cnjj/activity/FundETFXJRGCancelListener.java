/*
 * Cancel button of the subscription confirm dialog. It resets the form only while submitting is
 * false, so a cancel during a submission keeps the entered values.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.content.DialogInterface;

final class FundETFXJRGCancelListener implements DialogInterface.OnClickListener {
	final FundETFXJRGBuyClickListener listener;

	FundETFXJRGCancelListener(FundETFXJRGBuyClickListener listener){
		this.listener=listener;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		if(!listener.activity.submitting)
			FundETFXJRGActivity.resetForm(listener.activity);
	}
}
