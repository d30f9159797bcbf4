/*
 * Click listener for JY_DKHDYH_ZJHZActivity. The two account buttons open their chooser dialogs.
 * The submit button checks, in order, that the accounts are not both secondary, that an out
 * account is chosen, that a password is present when an in account is chosen, and that the amount
 * is non-empty. It shows a toast and stops at the first failure, or else opens the transfer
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
/* 转入转出 */
final class ZjhzButtonClickListener implements View.OnClickListener {
	final JY_DKHDYH_ZJHZActivity activity;

	ZjhzButtonClickListener(JY_DKHDYH_ZJHZActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		TradeTimeoutConfig.markActivity();
		int i = v.getId();
		if (i == R.id.jy_zjyh_zjgj_outtranfer_account) {
			JY_DKHDYH_ZJHZActivity.showOutAccountChooser(activity);
		} else if (i == R.id.jy_zjyh_zjgj_intranfer_account) {
			JY_DKHDYH_ZJHZActivity.showInAccountChooser(activity);
		} else if (i == R.id.jy_common_total_buy_button) {
			if (JY_DKHDYH_ZJHZActivity.isBothSecondary(activity)) {
				ToastUtil.show(activity, ResourceHelper.getString(R.string.szkscode_hs_tran_off_set));
				return;
			} else if (!activity.isOutAccountChosen) {
				ToastUtil.show(activity, ResourceHelper.getString(R.string.szkscode_jy_zjhz_outAndin_warn));
				return;
			} else if (activity.passwordEdit.getText().toString().equals("") && activity.isInAccountChosen) {
				ToastUtil.show(activity, ResourceHelper.getString(R.string.szkscode_jy_pwd_warn));
				return;
			} else if (TextUtils2.isEmpty(activity.transferAmountEdit.getText().toString().trim())) {
				ToastUtil.show(activity, ResourceHelper.getString(R.string.szkscode_jy_transfer_warn));
				return;
			} else {
				JY_DKHDYH_ZJHZActivity.showTransferConfirm(activity);
			}
		}
	}

}
