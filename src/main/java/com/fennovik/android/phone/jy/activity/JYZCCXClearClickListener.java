/*
 * Clear button of JYZCCXActivity: removes every view from detailLayout and shows headerLayout
 * again, reversing JYZCCXShowListClickListener; detailLayout's own visibility is left as it was.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class JYZCCXClearClickListener implements View.OnClickListener{
final JYZCCXActivity activity;

JYZCCXClearClickListener(JYZCCXActivity aAct){
	activity = aAct;
}

@Override
public final void onClick(View v) {
	TradeTimeoutConfig.markActivity();
	activity.detailLayout.removeAllViews();
	activity.headerLayout.setVisibility(View.VISIBLE);
}
}
