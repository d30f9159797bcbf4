/*
 * Handles the collateral query screen's button. With a highlighted row, it puts that row's stock
 * code and name and a JY_MM value of 16 into the shared ExtraBundle, then opens page 1244. Without
 * one, it shows one of two toasts depending on whether loaded results hold records.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import static com.fennovik.android.phone.AppState.ExtraBundle;
import com.fennovik.common.android.base.ResourceHelper;

import custom.android.util.ToastUtil;

public final class PZQCXCXClickListener implements View.OnClickListener {

	final JY_RZRQ_DBPZQCXCXActivity activity;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 */
	public PZQCXCXClickListener(JY_RZRQ_DBPZQCXCXActivity activity) {
		this.activity = activity;
	}

	/**
	 * 点击触发事件
	 * 
	 * @param v
	 * @return void
	 */
	public final void onClick(View v) {
		TradeTimeoutConfig.markRefresh();
		final int vId = v.getId();
		// Only the buy button (担保品买入) does anything. Any other view just shows a toast.
		if (vId == R.id.jy_normal_middle_button) {
			// highlightPosition is -1 when no row is chosen; the item click and request callbacks
			// set it.
			if (activity.highlightPosition >= 0) {
				// The row index reads the reply's parallel stockCodes and stockNames arrays.
				ExtraBundle.putString("HQ_STOCKCODE", activity.request.stockCodes[activity.highlightPosition]);
				ExtraBundle.putString("HQ_STOCKNAME", activity.request.stockNames[activity.highlightPosition]);
				ExtraBundle.putInt("JY_MM", 16);
				activity.openActivity(1244, null, -1, true);
			} else if (activity.refreshing && activity.request.recordCount > 0) {
				ToastUtil.show(activity, ResourceHelper.getString(2131296440));
			} else {
				ToastUtil.show(activity, ResourceHelper.getString(2131296438));
			}
		} else {
			ToastUtil.show(activity, "无满足条件数据.....");
		}
	}
}
