/*
 * Handles taps on the agreement list of FundXJBQSActivity and keeps at most one row highlighted.
 * Tapping a new row stores its id in selectedPosition and highlightPosition, paints the previous
 * row white and colors the tapped one. Tapping the highlighted row again turns it white and clears
 * both positions.
 */
package com.fennovik.android.phone.jj.lcjj.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;

final class AgreementListItemClickListener implements AdapterView.OnItemClickListener {

	private AgreementListItemClickListener(FundXJBQSActivity activity){
		this.activity = activity;
	}

	AgreementListItemClickListener(FundXJBQSActivity activity, byte marker){
		this(activity);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		TradeTimeoutConfig.markActivity();
		// Uses the row id. Toggling the row off sets both positions to -1, so neither submit
		// button acts on it.
		activity.selectedPosition = (int) id;
		activity.listAdapter.setSelectedItem(activity.selectedPosition);
		// Example: with highlightPosition 2, tapping row 5 finds 5 != 2, so both positions become
		// 5 and the view is stored. Tapping row 5 again finds 5 == 5 and takes the else branch.
		if (activity.selectedPosition != activity.highlightPosition) {
			activity.highlightPosition = activity.selectedPosition;
			// selectedView is null before the first tap and after each query reload, so there may
			// be no earlier row to repaint.
			if (activity.selectedView != null) {
				activity.selectedView.setBackgroundColor(Color.WHITE);
			}
			view.setBackgroundColor(ResourceHelper.getColor(2131099697));
			activity.selectedView = view;
		} else {
			view.setBackgroundColor(Color.WHITE);
			activity.highlightPosition = -1;
			activity.selectedPosition = -1;
		}

	}
	
	final FundXJBQSActivity activity;

}
