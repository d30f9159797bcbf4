package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.util.TextUtils2;
import custom.android.util.ToastUtil;

/**
 * Click listener of the query and request buttons of the repayment
 * screen. The request button needs a non-empty, non-zero amount.
 */
final class SubmitClickListener2 implements View.OnClickListener {
	final MyJY_RZRQ_ZJHKActivity activity;

	SubmitClickListener2(MyJY_RZRQ_ZJHKActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		TradeTimeoutConfig.markRefresh();

		int viewId = v.getId();
		// A tap on the available amount queries again (no amount needed); 币种 picks the currency; the confirm button asks to repay.
		if (viewId == R.id.jy_rzrq_zjhk_submit_button) {
			MyJY_RZRQ_ZJHKActivity.showCurrencyDialog(activity);
			return;
		}
		if (viewId == R.id.jy_rzrq_zjhk_availableAmount_edit) {
			activity.submitRepay();
			return;
		}

		if (viewId == R.id.jy_rzrq_zjhk_comfirm_button) {
			// Text that is empty or exactly "0" after trimming is rejected with a toast; anything
			// else goes to startSubmit(). Other view ids do nothing.
			if (TextUtils2.isEmpty(activity.amountEdit.getText().toString().trim())
					|| "0".equals(activity.amountEdit.getText().toString().trim())) {
				activity.amountEdit.setFocusable(true);
				ToastUtil.show(activity, ResourceHelper.getString(R.string.jiaoyi_rzrq_inputamount));
			} else {
				MyJY_RZRQ_ZJHKActivity.showRepayConfirmDialog(activity);
			}
		}
	}
}
