/*
 * Click handler that opens page 40 from MobileLoginActivity with no extras and false as the last
 * flag.
 */
package com.fennovik.android.phone.activity.login;

import android.view.View;

final class MobileLoginClickListener implements View.OnClickListener{
	final MobileLoginActivity activity;
	
	MobileLoginClickListener(MobileLoginActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.openActivity(40, null, -1, false);
	}
}
