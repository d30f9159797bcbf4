/*
 * Confirm button on the fund list screen. It stores the selected row's fund code under the
 * "JJ_FECX" key of AppState.ExtraBundle, or an empty string when no row is selected, then calls
 * navigateTo with 2005 either way.
 */
package com.fennovik.android.phone.fund.activity;

import android.view.View;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

public final class FecxConfirmListener implements View.OnClickListener {
	final FundFECXActivity activity;
	public FecxConfirmListener(final FundFECXActivity activity1) {
		this.activity = activity1;
	}
	@Override
	public final void onClick(final View v) {
		TradeTimeoutConfig.markActivity();
		// selectedIndex is -1 after a deselect; a non-negative value indexes fundData.codes
		// directly.
		if (activity.selectedIndex >= 0) {
			String bonusFundCode = activity.fundData.codes[activity.selectedIndex];
			AppState.ExtraBundle.putString("JJ_FECX", bonusFundCode);
			activity.navigateTo(2005, null, -1, false);
		} else {
			AppState.ExtraBundle.putString("JJ_FECX", "");
			activity.navigateTo(2005, null, -1, false);
		}
	}
}
