/*
 * Submit-button listener for JY_DKHDYH_ZJGJActivity. It records trade activity, rejects an empty
 * or zero amount with a toast when the screen is confirmed, and otherwise opens the collect
 * confirmation.
 */
package com.fennovik.android.phone.jy.activity;

import com.fennovik.android.phone.R;
import android.view.View;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.util.TextUtils2;

import custom.android.util.ToastUtil;

/**
 * 按钮监听器
 */
final class ZjgjSubmitClickListener implements android.view.View.OnClickListener {
	final JY_DKHDYH_ZJGJActivity activity;

	ZjgjSubmitClickListener(JY_DKHDYH_ZJGJActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		TradeTimeoutConfig.markActivity();
		int i = v.getId();
		if (i == R.id.jy_common_total_buy_button) {
			// 已确认时金额不能为空或为0
			if (activity.isConfirmed && (TextUtils2.isEmpty(activity.amountEdit.getText().toString().trim())
					|| "0".equals(activity.amountEdit.getText().toString().trim()))) {
				ToastUtil.show(activity, ResourceHelper.getString(R.string.szkscode_input_warn));
				return;
			} else {
				JY_DKHDYH_ZJGJActivity.showCollectConfirm(activity);
			}
		}
	}
}
