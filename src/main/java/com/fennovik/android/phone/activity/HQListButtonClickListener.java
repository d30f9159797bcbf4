/*
 * Routes HQListActivity's tab buttons by view id. The first five buttons reset paging before they
 * open screen 106 or call showMarketDialog, onBoardClick, showHkMarketDialog or showFuturesDialog.
 * The global and futures buttons open screens 401 and 601 and leave paging untouched. Clicks on
 * any other id do nothing.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

import com.fennovik.android.phone.R;

final class HQListButtonClickListener implements View.OnClickListener {
	final HQListActivity activity;
	
	HQListButtonClickListener(final HQListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tab_layout_1_btn_recent) {
			activity.resetPaging();
			activity.openActivity(106, null, -1, true);
		} else if (v.getId() == R.id.tab_layout_1_btn_rank) {
			activity.resetPaging();
			activity.showMarketDialog();
		} else if (v.getId() == R.id.tab_layout_1_btn_news) {
			activity.resetPaging();
			activity.onBoardClick();
		} else if (v.getId() == R.id.tab_layout_2_btn_gangu) {
			activity.resetPaging();
			activity.showHkMarketDialog();
		} else if (v.getId() == R.id.tab_layout_2_btn_qihuo) {
			activity.resetPaging();
			activity.showFuturesDialog();
		} else if (v.getId() == R.id.tab_layout_2_btn_global) {
			activity.openActivity(401, null, -1, true);
		} else if (v.getId() == R.id.tab_layout_2_btn_futures) {
			activity.openActivity(601, null, -1, true);
		}
	}
}
