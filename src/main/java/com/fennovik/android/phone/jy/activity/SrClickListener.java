/*
 * Handles clicks on the vote input page. After TradeTimeoutConfig.markActivity and hiding the
 * keyboard for codeInput, the result query button opens the vote result page. Any other view
 * checks selectedCompany and starts queryProposals when it is present and at least six characters
 * long.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import custom.android.util.ToastUtil;

/** 
 * 点击事件
 */
public final class SrClickListener implements View.OnClickListener {
	private final JY_RZRQ_TPSRActivity activity;

	public SrClickListener(JY_RZRQ_TPSRActivity paramJY_RZRQ_TPSRActivity) {
		this.activity = paramJY_RZRQ_TPSRActivity;
	}

	public void onClick(View paramView) {
		TradeTimeoutConfig.markActivity();
		activity.hideSoftKeyboard(activity.codeInput);

		if (paramView.getId() == R.id.lcs_rzrq_tpcx_tpjdcx) {
			KActivityMgr.startActivity2(activity.callback,
					JY_RZRQ_TPJGCXActivity.class, null, -1, false);
		} else if (activity.selectedCompany == null
				|| activity.selectedCompany.equals("")) {
			ToastUtil.show(activity, "请输入代码！");
		} else {
			// SrCodeTextWatcher trims longer input, so a code set there reaches queryProposals
			// with exactly six characters.
			if (activity.selectedCompany.toString().length() < 6) {
				ToastUtil.show(activity, "请输入正确的代码！");
			} else {
				JY_RZRQ_TPSRActivity.queryProposals(activity);
			}
		}
	}

}
