/*
 * Handles the three buttons on the bank balance screen: the bank picker, the query button and the
 * currency picker. Any other view id only refreshes the timeout.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.util.TextUtils2;

import custom.android.util.ToastUtil;

final class DkhdyhYhyeClickListener implements View.OnClickListener {
	DkhdyhYhyeClickListener(JY_DKHDYH_YHYEActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		TradeTimeoutConfig.markActivity();
		switch (v.getId()) {
		case 2131362152:
			JY_DKHDYH_YHYEActivity.showBankDialog(activity);
			break;
		case 2131362104:
			// Password is checked before amount, and only the first failing field is focused and
			// toasted. Text that is blank after trimming counts as empty. queryBankBalance runs
			// only when every field required by the flags is filled.
			if (activity.needsPassword
					&& TextUtils2.isEmpty(activity.passwordInput.getText()
							.toString().trim())) {
				activity.passwordInput.setFocusable(true);
				ToastUtil.show(activity,
						ResourceHelper
								.getString(2131296423));
			} else if (activity.needsAmount
					&& TextUtils2.isEmpty(activity.amountInput.getText()
							.toString().trim())) {
				activity.amountInput.setFocusable(true);
				ToastUtil.show(activity,
						ResourceHelper
								.getString(2131296422));
			} else {
				JY_DKHDYH_YHYEActivity.queryBankBalance(activity);
			}
			break;
		case 2131362153:
			JY_DKHDYH_YHYEActivity.showCurrencyDialog(activity);
			break;
		}
	}
	private final JY_DKHDYH_YHYEActivity activity;
}
