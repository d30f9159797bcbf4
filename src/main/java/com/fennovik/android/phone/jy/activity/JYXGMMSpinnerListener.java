/*
 * When the user picks an entry in the spinner, refreshes the trade timeout, paints the shown item
 * black and stores the matching labelIds entry in currentPwdType.
 */
package com.fennovik.android.phone.jy.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class JYXGMMSpinnerListener implements AdapterView.OnItemSelectedListener {
final JYXGMMActivity activity;

JYXGMMSpinnerListener(JYXGMMActivity aAct){
	activity = aAct;
}

@Override
public final void onItemSelected(AdapterView<?> parent, View view, int position,long id) {
	TradeTimeoutConfig.markActivity();
	/** 设置Spinner显示item项的文本颜色 */
	if (view != null) ( (TextView) view ).setTextColor( Color.BLACK);
	// labelIds must have at least as many entries as the spinner has items, since position indexes
	// it directly.
	activity.currentPwdType = activity.labelIds[position];
}

@Override
public final void onNothingSelected(AdapterView<?> parent) {
}
}
