/*
 * Any click asks the owning registration and login screen to open target 40, passing null extras,
 * -1 and false.
 */
package com.fennovik.android.phone.activity.login;

import android.view.View;

final class RegAndLoginClickListener2 implements View.OnClickListener {

	final RegAndLoginActivity activity;

	RegAndLoginClickListener2(RegAndLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.openActivity(40, null, -1, false);
	}

}
