/*
 * Accept handler for the fund risk dialog. It puts the loaded fund codes and names into the shared
 * ExtraBundle under CODE and NAME, then opens page 2012 when the fixed_opinv string resource
 * equals "1" and page 2015 otherwise.
 */
package com.fennovik.android.phone.fund.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.common.android.base.ResourceHelper;

final class FundRiskAcceptListener implements DialogInterface.OnClickListener {
	final FundRiskCallback owner;

	FundRiskAcceptListener(final FundRiskCallback owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		AppState.ExtraBundle.putStringArray("CODE", this.owner.activity.fundCodes);
		AppState.ExtraBundle.putStringArray("NAME", this.owner.activity.fundNames);
		if (ResourceHelper.getString(R.string.fixed_opinv).equals("1")) {
			this.owner.activity.goToPage(2012, null, -1, false);
		} else {
			this.owner.activity.goToPage(2015, null, -1, false);
		}
	}
}
