/*
 * Maps each of the eight option buttons to a fixed page number and opens that page through the
 * activity. The call is skipped when the clicked button is already selected, so the current page
 * is not opened again. The checks run in order and each one returns, so a click opens at most one
 * page; clicks on any other view do nothing.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

/**
 * Click listener of the option tabs. Opens the page of the clicked tab
 * unless that tab is already selected.
 */
final class TabClickListener implements View.OnClickListener {
	final JYDKHDYHBaseActivity activity;

	TabClickListener(JYDKHDYHBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Called before the id checks, so even a click on an already selected tab counts as
		// activity.
		TradeTimeoutConfig.markActivity();

		int viewId = v.getId();
		if (viewId == R.id.optionBtn1) {
			if (!activity.optionButton1.isSelected()) {
				// Page numbers are not in button order: buttons 1 to 3 open 1212 to 1214, button 4
				// opens 1211, and buttons 5 to 8 open 1215 to 1218.
				activity.openActivity(1212, null, -1, true);
			}
			return;
		}

		if (viewId == R.id.optionBtn2) {
			if (!activity.optionButton2.isSelected()) {
				activity.openActivity(1213, null, -1, true);
			}
			return;
		}

		if (viewId == R.id.optionBtn3) {
			if (!activity.optionButton3.isSelected()) {
				activity.openActivity(1214, null, -1, true);
			}
			return;
		}

		if (viewId == R.id.optionBtn4) {
			if (!activity.optionButton4.isSelected()) {
				activity.openActivity(1211, null, -1, true);
			}
			return;
		}

		if (viewId == R.id.optionBtn5) {
			if (!activity.optionButton5.isSelected()) {
				activity.openActivity(1215, null, -1, true);
			}
			return;
		}

		if (viewId == R.id.optionBtn6) {
			if (!activity.optionButton6.isSelected()) {
				activity.openActivity(1216, null, -1, true);
			}
			return;
		}

		if (viewId == R.id.optionBtn7) {
			if (!activity.optionButton7.isSelected()) {
				activity.openActivity(1217, null, -1, true);
			}
			return;
		}

		// The last check joins the id test and the selected test; when optionBtn8 is already
		// selected, the method just ends.
		if ((viewId == R.id.optionBtn8) && !activity.optionButton8.isSelected()) {
			activity.openActivity(1218, null, -1, true);
		}
	}
}
