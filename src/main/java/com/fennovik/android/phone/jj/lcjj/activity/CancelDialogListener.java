/*
 * Negative button of the cancel confirmation built by SubmitClickListener. Its onClick body is
 * empty, so choosing it sends no request.
 */
package com.fennovik.android.phone.jj.lcjj.activity;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
	
	CancelDialogListener(SubmitClickListener context){
		this.submitListener = context;
	}

	@Override
	public void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
	}
	
	final SubmitClickListener submitListener;

}
