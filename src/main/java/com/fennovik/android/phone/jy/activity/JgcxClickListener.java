/*
 * Handles clicks on the vote result page. Every click first calls TradeTimeoutConfig.markActivity,
 * whatever the view was; only vote_tab_button then goes on to KActivityMgr.startActivity2 with
 * JY_RZRQ_TPSRActivity, and any other id does nothing more.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

/** 
 * 点击事件
 */
public final class JgcxClickListener implements View.OnClickListener {
	final private JY_RZRQ_TPJGCXActivity activity;

	public JgcxClickListener(JY_RZRQ_TPJGCXActivity paramJY_RZRQ_TPJGCXActivity) {
		this.activity = paramJY_RZRQ_TPJGCXActivity;
	}

	public void onClick(View paramView) {
		TradeTimeoutConfig.markActivity();

		int i = paramView.getId();
		// 重新投票
		if (i == R.id.vote_tab_button) {
			KActivityMgr.startActivity2(activity.callback,
					JY_RZRQ_TPSRActivity.class, null, -1, true);
		}
	}

}
