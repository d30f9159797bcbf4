/*
 * Handles the cancel and submit buttons of JY_RZRQ_ZZYActivity. Cancel calls access$000. Submit
 * checks the bank password when bankPasswordRequired is set, the fund password when
 * fundPasswordRequired is set, and then the amount, in that order. It shows a toast at the first
 * failure and returns, and calls access$500 only when all checks pass.
 */
package com.fennovik.android.phone.jy.activity;

import com.fennovik.android.phone.R;
import android.view.View;

import com.fennovik.common.android.base.ResourceHelper;
import custom.android.util.ToastUtil;

/**
 * JY_RZRQ_ZZYActivity 提交与取消按钮点击事件处理
 */
final class ZzySubmitClickListener implements android.view.View.OnClickListener {
	final JY_RZRQ_ZZYActivity activity;

	ZzySubmitClickListener(JY_RZRQ_ZZYActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		int id = v.getId();

		if (id == R.id.jy_trade_menu_cancel) {
			JY_RZRQ_ZZYActivity.access$000(activity);
			return;
		}

		if (id == R.id.jy_zzy_submit_button) {
			if (activity.bankPasswordRequired && activity.bankPasswordInput.getText().toString().equals("")) {
				ToastUtil.show(activity,
						ResourceHelper.getString(R.string.trade_select_session));
				return;
			} else if (activity.fundPasswordRequired
					&& activity.fundPasswordInput.getText().toString().equals("")) {
				ToastUtil.show(activity,
						ResourceHelper.getString(R.string.trade_input_entrust_price));
				return;
			} else if (activity.amountInput.getText().toString().equals("")
					|| !JY_RZRQ_ZZYActivity.access$200(activity.amountInput.getText().toString())) {
				ToastUtil.show(activity, ResourceHelper.getString(R.string.trade_input_transfer_quantity));
				return;
			}

			JY_RZRQ_ZZYActivity.access$500(activity);
		}
	}
}
