/*
 * Confirm button after a password change: it clears the stored login data first and only then
 * opens screen 1001 with the final flag true, so that screen starts with no login data.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.common.trade.config.LoginSession;

final class JYXGMMConfirmListener implements DialogInterface.OnClickListener {
final JYXGMMActivity activity;

JYXGMMConfirmListener(JYXGMMActivity aAct){
	activity = aAct;
}

@Override
public final void onClick(DialogInterface dialog, int which) {
	LoginSession.clearLoginData();

	activity.openActivity(1001, null, -1, true);
}
}
