/*
 * Draws an intraday chart from packed Decimal arrays, with price in the top three quarters and
 * volume bars in the bottom quarter. The price scale is centred on the previous close. setData
 * stores the series and calls requestRefresh, which posts the refresher Runnable on the handler
 * only while the refreshing flag is clear; cancelRefresh or stopRefresh clears that flag again.
 * reset notifies the clear listener and redraws empty, while recycle drops the arrays and pending
 * posts without redrawing. Every stored value is unpacked through valueOf before it is scaled.
 */
package com.fennovik.android.phone.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.view.View;

import com.fennovik.common.number.Decimal;
import com.fennovik.common.packet.RequestInfo;
import com.fennovik.common.packet.TradeConfig;

/**
 * 分时走势图：上部为价格线（以昨收为中轴），下部为成交量柱
 */
public class MinuteView extends View {
	// 一个交易日的分钟数（上午120分钟，下午120分钟）
	static final int MINUTES = 241;

	int marketType;
	int count; // 已有的分钟数
	int[] prices; // 每分钟价格（压缩的Decimal）
	int[] volumes; // 每分钟成交量（压缩的Decimal）
	double prevClose; // 昨收

	final Paint linePaint = new Paint();
	final Paint gridPaint = new Paint();
	final Paint textPaint = new Paint();

	final Handler handler = new Handler();
	Runnable refresher = new MinuteRefresher(this);
	private boolean refreshing = false;
	private boolean wrapPending = false;

	private OnClearListener clearListener;

	public MinuteView(Context context) {
		super(context);
		linePaint.setAntiAlias(true);
		linePaint.setStrokeWidth(2);
		gridPaint.setColor(Color.DKGRAY);
		textPaint.setAntiAlias(true);
		textPaint.setTextSize(ChartTheme.textSizeAxis);
		setBackgroundColor(ChartTheme.colorBackground);
	}

	/** 压缩的Decimal转为数值 */
	static double valueOf(int packed) {
		// The mantissa is multiplied by 10000 for unit 1 or 100000000 for unit 2, then divided by
		// 10 once per scale digit; e.g. mantissa 1234, unit 0, scale 2 gives 12.34. Any other unit
		// leaves the mantissa unmultiplied.
		Decimal d = new Decimal(packed);
		double v = d.mantissa;
		if (d.unit == 1) v *= 10000;
		else if (d.unit == 2) v *= 100000000;
		for (int i = 0; i < d.scale; i++) v /= 10;
		return v;
	}

	public void setData(RequestInfo info, int marketType) {
		if (info == null) return;
		this.marketType = marketType;
		// prevClose is wrapped in a Decimal and packed so setSeries receives it in the same int
		// form as the price and volume arrays.
		setSeries(info.lastIndex, info.averagePrices, info.currentVolumes, new Decimal(info.prevClose).pack());
	}

	public void setData(TradeConfig info, int marketType) {
		if (info == null) return;
		this.marketType = marketType;
		setSeries(info.lastIndex, info.averagePrices, info.currentVolumes, new Decimal(info.prevClose).pack());
	}

	final void setSeries(int count, int[] prices, int[] volumes, int prevClosePacked) {
		// count is clamped to the price array so onDraw never reads past it; e.g. count 250 with
		// 241 prices becomes 241, and a null array gives 0. Volumes are clamped separately in
		// onDraw.
		this.count = prices == null ? 0 : Math.min(count, prices.length);
		this.prices = prices;
		this.volumes = volumes;
		this.prevClose = valueOf(prevClosePacked);
		requestRefresh();
	}

	/** 清空数据 */
	public void reset() {
		count = 0;
		prices = null;
		volumes = null;
		prevClose = 0;
		if (clearListener != null) {
			clearListener.onClear();
		}
		invalidate();
	}

	public void setOnClearListener(OnClearListener listener) {
		this.clearListener = listener;
	}

	/** 数据到达后在界面线程重画 */
	final void requestRefresh() {
		// The flag prevents duplicate posts: data arriving again before cancelRefresh or
		// stopRefresh clears it adds no second post.
		if (!refreshing) {
			refreshing = true;
			wrapPending = true;
			handler.post(refresher);
		}
	}

	final void cancelWrap() {
		wrapPending = false;
	}

	final void cancelRefresh() {
		refreshing = false;
	}

	public void stopRefresh() {
		// Removing the queued refresher and clearing both flags lets the next requestRefresh post
		// again.
		handler.removeCallbacks(refresher);
		refreshing = false;
		wrapPending = false;
	}

	public void recycle() {
		stopRefresh();
		prices = null;
		volumes = null;
		count = 0;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int w = getWidth();
		int h = getHeight();
		// Before layout the size can be zero, and there is nothing to draw.
		if (w <= 0 || h <= 0) return;
		int priceBottom = h * 3 / 4;
		drawFrame(canvas, w, h, priceBottom);
		// The grid is drawn even with no data; the line needs a positive previous close to serve
		// as its axis.
		if (count <= 0 || prevClose <= 0) return;

		// 以昨收为中轴，上下对称
		double maxDiff = 0;
		for (int i = 0; i < count; i++) {
			// The range is the largest distance from the previous close in either direction, so
			// the scale stays symmetric about it.
			maxDiff = Math.max(maxDiff, Math.abs(valueOf(prices[i]) - prevClose));
		}
		// A flat series would make maxDiff zero and divide by zero below, so 1% of the previous
		// close is used; e.g. prevClose 10 gives a range of 9.9 to 10.1.
		if (maxDiff == 0) maxDiff = prevClose * 0.01;
		double top = prevClose + maxDiff;
		// The width is split into MINUTES − 1 steps so that minute 240 lands on the right edge;
		// e.g. width 480 gives 2 px per minute.
		float step = (float) w / (MINUTES - 1);

		float lastX = 0, lastY = 0;
		for (int i = 0; i < count; i++) {
			double p = valueOf(prices[i]);
			float x = i * step;
			// Price is mapped linearly so that top goes to 0, the previous close to priceBottom/2
			// and the low end to priceBottom; e.g. prevClose 10, maxDiff 0.5, priceBottom 300 and
			// price 10.25 give (10.5 − 10.25) / 1 × 300 = 75.
			float y = (float) ((top - p) / (2 * maxDiff) * priceBottom);
			// Each segment takes its colour from the price at its end point, compared with the
			// previous close.
			linePaint.setColor(p >= prevClose ? ChartTheme.colorRise : ChartTheme.colorFall);
			if (i > 0) {
				canvas.drawLine(lastX, lastY, x, y, linePaint);
			}
			lastX = x;
			lastY = y;
		}

		// 成交量
		if (volumes != null) {
			double maxVol = 0;
			// The volume array may have a different length from the price array, so the loop is
			// bounded by both.
			int n = Math.min(count, volumes.length);
			for (int i = 0; i < n; i++) maxVol = Math.max(maxVol, valueOf(volumes[i]));
			if (maxVol > 0) {
				linePaint.setColor(ChartTheme.colorAccent);
				for (int i = 0; i < n; i++) {
					float x = i * step;
					// Bars are scaled so that the largest volume reaches 2 px below the price
					// area; e.g. h 400 and priceBottom 300 put the tallest bar's top at y 302.
					float y = (float) (h - valueOf(volumes[i]) / maxVol * (h - priceBottom - 2));
					canvas.drawLine(x, h, x, y, linePaint);
				}
			}
		}
		textPaint.setColor(ChartTheme.colorRise);
		// The upper label sits one text height down from the top and shows the top of the range;
		// the lower label sits just above priceBottom and shows the bottom of the range.
		canvas.drawText(String.format("%.2f", top), 2, ChartTheme.textSizeAxis, textPaint);
		textPaint.setColor(ChartTheme.colorFall);
		canvas.drawText(String.format("%.2f", prevClose - maxDiff), 2, priceBottom - 2, textPaint);
	}

	final void drawFrame(Canvas canvas, int w, int h, int priceBottom) {
		canvas.drawLine(0, 0, w - 1, 0, gridPaint);
		// This middle line of the price area is where the previous close plots.
		canvas.drawLine(0, priceBottom / 2, w - 1, priceBottom / 2, gridPaint);
		canvas.drawLine(0, priceBottom, w - 1, priceBottom, gridPaint);
		canvas.drawLine(0, h - 1, w - 1, h - 1, gridPaint);
		canvas.drawLine(0, 0, 0, h - 1, gridPaint);
		canvas.drawLine(w - 1, 0, w - 1, h - 1, gridPaint);
		canvas.drawLine(w / 2, 0, w / 2, h - 1, gridPaint);
	}
}
