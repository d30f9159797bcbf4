/*
 * Turns the checked radio button of the SMS provider list into a shared provider index.
 */
package com.fennovik.android.phone.activity.login;

import android.widget.RadioGroup;

final class SmsProviderCheckListener implements RadioGroup.OnCheckedChangeListener {

	final RegSelectSmsProviderActivity activity;

	SmsProviderCheckListener(RegSelectSmsProviderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {

		// Subtracting 10100 maps button id 10102 to index 2.
		RegAndLoginActivity.currentIndex = checkedId - 10100;
	}
}
