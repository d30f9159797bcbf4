/*
 * Checks the vote form before it is submitted. Each click calls TradeTimeoutConfig.markActivity
 * and hides the keyboard for yadmCodeEdit. The result query button opens the vote result page. Any
 * other view checks the type name and the amount, plus the vote count only when type is "1". It
 * shows a toast for the first empty field, or calls submitVote when all of them are filled.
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
public final class TpcxClickListener implements View.OnClickListener {
	final private JY_RZRQ_TPCXActivity activity;

	public TpcxClickListener(JY_RZRQ_TPCXActivity paramJY_RZRQ_TPCXActivity) {
		this.activity = paramJY_RZRQ_TPCXActivity;
	}

	public void onClick(View paramView) {
		TradeTimeoutConfig.markActivity();
		activity.hideSoftKeyboard(activity.yadmCodeEdit);

		// 进入投票结果查询页面
		if (paramView.getId() == R.id.lcs_rzrq_tpcx_tpjdcx) {
			KActivityMgr.startActivity2(activity.callback,
					JY_RZRQ_TPJGCXActivity.class, null, -1, true);
		} else if (activity.typeNameEdit.getText().toString().equals("")) {
			ToastUtil.show(activity, "请输入议案类型！");
		} else if (activity.amountEdit.getText().toString().equals("")) {
			ToastUtil.show(activity, "请输入可投数量！");
		} else if ("1".equals(activity.type)&& activity.voteCountEdit.getText().toString().equals("")) {
			ToastUtil.show(activity, "请输入投票数量！");
		} else {
			activity.submitVote();
		}

	}
}
