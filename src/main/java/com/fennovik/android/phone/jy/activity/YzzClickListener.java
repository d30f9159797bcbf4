/*
 * Handles the bank picker and the transfer button on the transfer screen. Before showing the
 * confirmation, the transfer button checks its fields in a fixed order, and only the first missing
 * one is focused and toasted.
 */
package com.fennovik.android.phone.jy.activity;

import com.fennovik.android.phone.R;
import android.view.View;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.util.TextUtils2;

import custom.android.util.ToastUtil;

final class YzzClickListener implements View.OnClickListener {
	YzzClickListener(JY_DKHDYH_YZZActivity mactivity) {
		this.activity = mactivity;
	}

	@Override
	public final void onClick(View v) {
		TradeTimeoutConfig.markActivity();
		switch (v.getId()) {
		case R.id.bank_button:
			activity.showBankChooser();
			break;
		case R.id.jy_common_total_buy_button:
			if (activity.hasExtraInput
					&& TextUtils2.isEmpty(activity.extraEdit.getText().toString().trim())) { // 先触发这里
			    activity.extraEdit.setFocusable(true);
				ToastUtil.show(activity, ResourceHelper.getString(2131296423));
			}  else if (activity.hasOptionalInput
					&& TextUtils2.isEmpty(activity.optionalEdit.getText().toString().trim())) { // 再触发这里
                activity.optionalEdit.setFocusable(true);
                ToastUtil.show(activity, ResourceHelper.getString(2131296422));
            }
			else if (TextUtils2.isEmpty(activity.amountEdit.getText().toString().trim())) {
				activity.amountEdit.setFocusable(true);
				ToastUtil.show(activity, ResourceHelper.getString(2131296424));
			} else {
				// This opens the confirmation step only. The transfer itself is submitted later by
				// YzzConfirmDialogListener.
				activity.showTransferConfirm();
			}
			break;
		default:
			break;
		}
	}
	private final JY_DKHDYH_YZZActivity activity;
}
