/*
 * Handles clicks on the fund transfer screen by view id. The two account buttons open their choice
 * dialogs. The confirm button runs a chain of checks in order, and the first failing check shows a
 * toast; if all pass, the confirmation dialog opens. Every click first resets the trade timeout
 * timer.
 */
package com.fennovik.android.phone.jy.dkhdyh.activity;

import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.util.TextUtils2;

import custom.android.util.ToastUtil;

/**
 *  资金划转点击处理
 */
final class ZJHZClickListener implements View.OnClickListener {

	/**
	 * Screen whose fields and static dialog helpers this listener uses.
	 */
	final MyJY_DKHDYH_ZJHZActivity activity;
	
	/**
	 * 构造函数
	 * @param activity 资金划转界面
	 */
	ZJHZClickListener(MyJY_DKHDYH_ZJHZActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		/**
		 * 重置定时器
		 */
		TradeTimeoutConfig.markActivity();
		// Ids that match none of the three branches do nothing beyond the timer reset.
		int id = v.getId();

		// 转出账户选择
		if (id == R.id.jy_etJyOutAcct) {
			MyJY_DKHDYH_ZJHZActivity.showOutAccountDialog(activity);
		}
		// 转入账户选择
		else if (id == R.id.jy_etJyInAcct) { 
			MyJY_DKHDYH_ZJHZActivity.showInAccountDialog(activity);
		}
		// 转帐提交按钮
		else if (id == R.id.jy_btnJyConfirm) { 
			// 转出转入都不是主账户
			if (MyJY_DKHDYH_ZJHZActivity.isNeitherMainAccount(activity)) {
				// Checked first: a transfer between two auxiliary accounts (both flags "0") is
				// rejected before any other check.
				ToastUtil.show(activity, ResourceHelper.getString(R.string.jy_str_two_selectbank_side));
			}
			// 转出账户未选择
			else if (!activity.outAccountSelected) {
				// Reached only when the accounts pass the main-account check but no out account
				// was chosen.
				ToastUtil.show(activity, ResourceHelper.getString(R.string.jy_str_chooseoutaccount));
			}
			// 转出密码为空
			else if (activity.passwordEdit.getText().toString().equals("")
					&& activity.passwordRequired) {
				// An empty password is rejected only while passwordRequired is true.
				ToastUtil.show(activity, "转出密码不能为空");
			}
			else if (TextUtils2.isEmpty(activity.inAccountEdit.getText()
					.toString().trim())) {
				ToastUtil.show(activity, "转出金额不能为空或0");
			}
			// 大于0
			else if (!TextUtils2.isEmpty(activity.amountEdit.getText()
					.toString().trim())
					&& !"0".equals(activity.amountEdit.getText()
							.toString().trim())
					&& !"0.0".equals(activity.amountEdit.getText()
							.toString().trim())
					&& !"0.00".equals(activity.amountEdit.getText()
							.toString().trim())) {
				// Zero is recognised only as the exact trimmed strings "0", "0.0" or "0.00"; e.g.
				// "5.00" passes and opens the confirmation dialog.
				if (!"0".equals(activity.amountEdit.getText()
						.toString().trim())
						&& !"0.0".equals(activity.amountEdit
								.getText().toString().trim())
						&& !"0.00".equals(activity.amountEdit.getText()
								.toString().trim())) {
					MyJY_DKHDYH_ZJHZActivity.showTransferConfirmDialog(activity);
				} else {
					ToastUtil.show(activity, ResourceHelper.getString(R.string.jy_str_wrong_quantity));
				}
			} else {
				// A blank or zero amount ends here.
				ToastUtil.show(activity, "转出金额不能为空或0");
			}
		}
	}
}
