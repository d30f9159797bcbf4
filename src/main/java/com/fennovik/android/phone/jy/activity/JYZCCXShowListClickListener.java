/*
 * Switches JYZCCXActivity to its chart: empties detailLayout, hides headerLayout, makes
 * detailLayout visible and adds chartView to it.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class JYZCCXShowListClickListener implements View.OnClickListener {
final JYZCCXActivity activity;

JYZCCXShowListClickListener(JYZCCXActivity aAct){
	activity = aAct;
}

@Override
public final void onClick(final View v) {
	TradeTimeoutConfig.markActivity();
	// Removing views first keeps chartView from being added twice; adding a view that already has
	// a parent throws IllegalStateException.
	activity.detailLayout.removeAllViews();
	activity.headerLayout.setVisibility(View.GONE);
	activity.detailLayout.setVisibility(View.VISIBLE);
	activity.detailLayout.addView(activity.chartView);
}
}
