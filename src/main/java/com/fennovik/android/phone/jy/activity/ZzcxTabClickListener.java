/*
 * Handles tab header clicks on JY_RZRQ_ZZCXActivity. Each of the four header ids maps to a page
 * number passed to openActivity. Every click refreshes the trade timeout first.
 */
package com.fennovik.android.phone.jy.activity;

import com.fennovik.android.phone.R;
import android.view.View;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

/**
 * JY_RZRQ_ZZCXActivity 标签页点击事件处理
 */
final class ZzcxTabClickListener implements android.view.View.OnClickListener {
	final JY_RZRQ_ZZCXActivity activity;

	ZzcxTabClickListener(JY_RZRQ_ZZCXActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View clickView) {
		TradeTimeoutConfig.markRefresh();
		int viewId = clickView.getId();

		// Clicking the tab that is already selected does nothing, so the current page is not
		// reopened; ids outside these four are ignored.
		if (viewId == R.id.jy_tab_ckzj_head) {
			if (!activity.ckzjTab.isSelected()) {
				activity.openActivity(1251, null, -1, true);
			}
		} else if (viewId == R.id.jy_tab_zzcx_head) {
			if (!activity.zzcxTab.isSelected()) {
				activity.openActivity(1250, null, -1, true);
			}
		} else if (viewId == R.id.jy_tab_zz_head) {
			if (!activity.zzTab.isSelected()) {
				activity.openActivity(1252, null, -1, true);
			}
		} else if (viewId == R.id.jy_tab_zjzz_head) {
			if (!activity.zjzzTab.isSelected()) {
				activity.openActivity(1253, null, -1, true);
			}
		}
	}
}
