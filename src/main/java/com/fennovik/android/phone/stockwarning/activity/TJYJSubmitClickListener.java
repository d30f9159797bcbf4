/*
 * Shared click listener for TJYJActivity's SMS and submit buttons, told apart by view id.
 */
package com.fennovik.android.phone.stockwarning.activity;

import android.view.View;

import com.fennovik.android.phone.R;
import custom.android.util.ToastUtil;

final class TJYJSubmitClickListener implements View.OnClickListener {

	final TJYJActivity activity;

	TJYJSubmitClickListener(TJYJActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		int vid = v.getId();

		// SMS only shows a not-yet-available toast; submit sends nothing unless checkConditions
		// returns true, because && skips submitConditions otherwise.
		if (vid == R.id.smsbutton) {
			ToastUtil.showToast(activity, "短信通知功能暂未开放");
		} else if (vid == R.id.submitbutton && activity.checkConditions()) {
			// 发送预警到服务器
			activity.submitConditions();
		}
	}
}
