/*
 * Button handler for the dialog that DzdListResponseHandler shows; any click sets the global
 * AppConfig flag to true.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.AppConfig;

final class DzdErrorDialogListener implements DialogInterface.OnClickListener{

	final DzdListResponseHandler owner;
	
	DzdErrorDialogListener(final DzdListResponseHandler _owner){
		owner = _owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		AppConfig.setFlag(true);
	}
	
}
