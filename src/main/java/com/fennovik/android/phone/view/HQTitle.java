/*
 * Lays out two TextViews in a row and fills them from either a RequestInfo or a TradeConfig. Both
 * setData overloads wrap latestPrice and changeAmount in Decimal and share show(), and both ignore
 * marketType.
 */
package com.fennovik.android.phone.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.common.number.Decimal;
import com.fennovik.common.packet.RequestInfo;
import com.fennovik.common.packet.TradeConfig;

/**
 * 个股界面顶部的行情条：现价、涨跌
 */
public class HQTitle extends LinearLayout {
	private final TextView priceView;
	private final TextView changeView;

	public HQTitle(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		priceView = new TextView(context);
		priceView.setTextSize(ChartTheme.textSizeTitle);
		changeView = new TextView(context);
		changeView.setTextSize(ChartTheme.textSizeValue);
		changeView.setPadding(12, 0, 0, 0);
		addView(priceView);
		addView(changeView);
	}

	public void setData(RequestInfo info, int marketType) {
		// A null info leaves the previous texts and colors on screen.
		if (info == null) return;
		show(new Decimal(info.latestPrice), new Decimal(info.changeAmount));
	}

	public void setData(TradeConfig info, int marketType) {
		if (info == null) return;
		show(new Decimal(info.latestPrice), new Decimal(info.changeAmount));
	}

	private void show(Decimal price, Decimal change) {
		// The sign of change.mantissa picks one color for both texts; for example, a negative
		// mantissa paints the price and the change in colorFall, and zero uses colorFlat.
		int color = change.mantissa > 0 ? ChartTheme.colorRise
				: change.mantissa < 0 ? ChartTheme.colorFall : ChartTheme.colorFlat;
		priceView.setText(price.toString());
		priceView.setTextColor(color);
		changeView.setText(change.toString());
		changeView.setTextColor(color);
	}
}
