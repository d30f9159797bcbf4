/*
 * One click handler for two views on the ZJHQ activity. The exchange label opens the exchange
 * choice dialog, and the submit button checks the form before asking for confirmation.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.util.TextUtils2;
import custom.android.util.ToastUtil;

final class SubmitClickListener implements View.OnClickListener{
	SubmitClickListener(JY_RZRQ_ZJHQActivity activity){
		this.activity=activity;
	}
	final JY_RZRQ_ZJHQActivity activity;
	
	@Override
	// 提交委托信息，发送委托请求
	public final void onClick(View view) {
		TradeTimeoutConfig.markRefresh();
		int id = view.getId();

		if (id == R.id.jy_rzrq_buy_tvGudongdaiH1) {
			JY_RZRQ_ZJHQActivity.showExchangeDialog(activity);
		} else if (id == R.id.share_transfer_common_btnSubmit) {
			// The checks stop at the first failure: first an empty stock code, then a quantity
			// that is blank or exactly "0" after trimming, so " 0 " is rejected. showReturnConfirm
			// runs only when both checks pass.
			if (activity.stockCodeEdit.getText().toString().equals("")) {
				ToastUtil.showToast(activity, ResourceHelper.getString(R.string.jy_stock_code_null_text));
			} else if (TextUtils2.isEmpty(activity.quantityEdit.getText().toString().trim())
					|| ("0".equals(activity.quantityEdit.getText().toString().trim()))) {
				activity.quantityEdit.setFocusable(true);
				ToastUtil.showToast(activity, ResourceHelper.getString(R.string.jy_orderAmount_check_text));
			} else {
				JY_RZRQ_ZJHQActivity.showReturnConfirm(activity);
			}

		}
	}

}
