/*
 * Both callbacks are empty, so a selection change reported to this listener updates nothing on the
 * activity and records no timeout activity.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * JY_TurnBackToSale_Activity 下拉框选择监听
 */
final class TurnBackSpinnerListener implements AdapterView.OnItemSelectedListener {
	final JY_TurnBackToSale_Activity activity;

	TurnBackSpinnerListener(JY_TurnBackToSale_Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(AdapterView parent, View view, int position, long id) {
	}

	@Override
	public final void onNothingSelected(AdapterView parent) {
	}
}
