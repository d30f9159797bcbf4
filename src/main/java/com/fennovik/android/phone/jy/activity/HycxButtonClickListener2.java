/*
 * Click handler that refreshes the trade timeout and passes the clicked view's id, unchanged, to
 * the static MyJY_RZRQ_HYCXActivity.showOptionDialog along with the activity.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class HycxButtonClickListener2 implements View.OnClickListener {

	HycxButtonClickListener2(MyJY_RZRQ_HYCXActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		TradeTimeoutConfig.markRefresh();
		final int id = v.getId();
		MyJY_RZRQ_HYCXActivity.showOptionDialog(activity, id);
	}
	
	final MyJY_RZRQ_HYCXActivity activity;

}
