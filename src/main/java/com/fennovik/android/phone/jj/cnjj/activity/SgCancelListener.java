/*
 * Handles the cancel button of the subscription confirm dialog, wiping the form details through
 * FundETFSGActivity.clearDetails unless the activity is already marked confirmed.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.content.DialogInterface;

/**
 * 申签取消项 Listener
 */
final class SgCancelListener implements DialogInterface.OnClickListener {
	final SgSubmitClickListener owner;
	
	SgCancelListener(SgSubmitClickListener l) {
		this.owner=l;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which){
		if (!owner.activity.confirmed) {
			FundETFSGActivity.clearDetails(owner.activity);
		}
	}
}
