/*
 * Restyles the spinner's selected row as black text at size 15 and records user activity with
 * TradeTimeoutConfig.markActivity on each selection; clearing the selection does nothing.
 */
package com.fennovik.android.phone.jy.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

/**
 * JY_TurnBackToSale_Activity 下拉框选择时设置选中项文字颜色与大小
 */
final class TurnBackItemSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {
	final JY_TurnBackToSale_Activity activity;

	TurnBackItemSelectedListener(JY_TurnBackToSale_Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(AdapterView parent, View view, int position, long id) {
		TradeTimeoutConfig.markActivity();
		// Assumes the spinner's item views are TextViews; any other view type makes this cast
		// throw ClassCastException.
		TextView tv = (TextView) view;
		// Size 15 is in scaled pixels, the default unit of setTextSize.
		tv.setTextColor(Color.BLACK);
		tv.setTextSize(15.0F);
	}

	@Override
	public final void onNothingSelected(AdapterView parent) {
	}
}
