/*
 * Draws candlesticks in the top three quarters of the view and volume bars in the bottom quarter,
 * showing visibleCount bars from startIndex. Both setData overloads feed setBars, which jumps the
 * window to the newest bars and posts refresher once, until cancelRefreshing clears the guard. A
 * press in the left or right third starts a delayed scroller, and a long press in the middle third
 * opens the period dialog, whose choice reaches setIndex.
 */
package com.fennovik.android.phone.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.fennovik.android.phone.utils.ChartDrawUtils;
import com.fennovik.common.packet.SecurityInfoPacket;
import com.fennovik.common.protocol.packet.ChartDataPacket;

/**
 * K线图：上部为蜡烛图，下部为成交量；按住左右两侧平移，长按选择周期
 */
public class KLine extends View {
	// 周期：日K、周K、月K、5分钟、15分钟、30分钟、60分钟
	final String[] indexNames = { "日K线", "周K线", "月K线", "5分钟", "15分钟", "30分钟", "60分钟" };
	final short[] indexes = { 513, 514, 515, 516, 517, 518, 519 };

	final Handler handler = new Handler();
	int startIndex = 0;
	int dataCount = 0;
	/**
	 * visibleCount sets both how many bars are drawn and each bar's width, w / visibleCount.
	 */
	int visibleCount = 40;
	boolean leftScrolling = false;
	boolean rightScrolling = false;
	/**
	 * Stops refresher from being posted twice; it stays true until cancelRefreshing runs.
	 */
	private boolean refreshing = false;

	int marketType;
	int requestFlag;
	int[] dates, opens, highs, lows, closes, volumes;

	final Paint paint = new Paint();
	private final Runnable leftScroller = new KLineLeftScroller(this);
	private final Runnable rightScroller = new KLineRightScroller(this);
	Runnable refresher = new KLineRefresher(this);
	private OnIndexChangeListener indexListener;
	private long downTime;

	public KLine(Context context) {
		super(context);
		paint.setAntiAlias(true);
		paint.setTextSize(ChartTheme.textSizeAxis);
		setBackgroundColor(ChartTheme.colorBackground);
	}

	public void setIndexListener(OnIndexChangeListener listener) {
		this.indexListener = listener;
	}

	/** 选择K线周期 */
	void setIndex(short index) {
		// The line style is applied first, then the optional listener is told.
		ChartDrawUtils.setLineStyle(index);
		if (indexListener != null) {
			indexListener.onIndexChange(index);
		}
	}

	public void setData(ChartDataPacket p, int marketType, int flag) {
		this.requestFlag = flag;
		setBars(marketType, p.count, p.dates, p.opens, p.highs, p.lows, p.closes, p.volumes);
	}

	/** 期货K线：每根K线是应答中的一条明细 */
	public void setData(SecurityInfoPacket p, int marketType, int flag) {
		this.requestFlag = flag;
		// orderAc serves as the bar count and detailIds as the date array.
		setBars(marketType, p.orderAc, p.detailIds, p.detailOpens, p.detailHighs, p.detailLows, p.detailCloses,
				p.detailVolumes);
	}

	final void setBars(int marketType, int count, int[] dates, int[] opens, int[] highs, int[] lows, int[] closes,
			int[] volumes) {
		this.marketType = marketType;
		this.dates = dates;
		this.opens = opens;
		this.highs = highs;
		this.lows = lows;
		this.closes = closes;
		this.volumes = volumes;
		// The count is clamped to closes.length, so count 120 with 100 closes shows at most 100
		// bars, and null closes gives 0. The highs, lows and opens arrays are indexed up to the
		// same count and must be at least that long.
		dataCount = closes == null ? 0 : Math.min(count, closes.length);
		// 默认显示最近的数据
		startIndex = Math.max(0, dataCount - visibleCount);
		if (!refreshing) {
			refreshing = true;
			handler.post(refresher);
		}
	}

	/** 清空数据 */
	public void reset() {
		dataCount = 0;
		startIndex = 0;
		dates = opens = highs = lows = closes = volumes = null;
		invalidate();
	}

	void cancelRefreshing() {
		refreshing = false;
	}

	/** 左移开始前停止右移 */
	final void cancelScrolling() {
		rightScrolling = false;
	}

	/** 右移开始前停止左移 */
	final void beforeRightScroll() {
		leftScrolling = false;
	}

	/** 周期选择对话框 */
	void showIndexDialog() {
		new AlertDialog.Builder(getContext()).setTitle("K线周期")
				.setItems(indexNames, new KLineItemClickListener(this))
				.setNegativeButton("取消", new KLineDismissListener(this)).show();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int w = getWidth();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downTime = event.getEventTime();
			// The thirds use integer division, so a width of 300 gives a left zone below 100 and a
			// right zone above 200; the scrollers first run 300 ms after the press.
			if (event.getX() < w / 3) {
				leftScrolling = true;
				handler.postDelayed(leftScroller, 300);
			} else if (event.getX() > w * 2 / 3) {
				rightScrolling = true;
				handler.postDelayed(rightScroller, 300);
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			leftScrolling = false;
			rightScrolling = false;
			// Removing both callbacks drops any scroller that has not fired yet.
			handler.removeCallbacks(leftScroller);
			handler.removeCallbacks(rightScroller);
			// The dialog opens only for an UP, never a CANCEL, that comes more than 800 ms after
			// the press and lands in the middle third.
			if (event.getAction() == MotionEvent.ACTION_UP && event.getEventTime() - downTime > 800
					&& event.getX() >= w / 3 && event.getX() <= w * 2 / 3) {
				showIndexDialog();
			}
			return true;
		}
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int w = getWidth();
		int h = getHeight();
		if (w <= 0 || h <= 0) return;
		// Example: a height of 400 puts the candles in 0 to 300 and the volume in 300 to 400.
		int priceBottom = h * 3 / 4;
		paint.setColor(Color.DKGRAY);
		canvas.drawLine(0, priceBottom, w, priceBottom, paint);
		canvas.drawLine(0, h - 1, w, h - 1, paint);
		int end = Math.min(dataCount, startIndex + visibleCount);
		if (end <= startIndex) return;

		double max = 0, min = Double.MAX_VALUE, maxVol = 0;
		for (int i = startIndex; i < end; i++) {
			max = Math.max(max, MinuteView.valueOf(highs[i]));
			min = Math.min(min, MinuteView.valueOf(lows[i]));
			if (volumes != null) maxVol = Math.max(maxVol, MinuteView.valueOf(volumes[i]));
		}
		// A flat window, where max equals min, is widened by 1 so the y mapping below never
		// divides by zero.
		if (max <= min) max = min + 1;
		float barWidth = (float) w / visibleCount;
		for (int i = startIndex; i < end; i++) {
			double o = MinuteView.valueOf(opens[i]);
			double c = MinuteView.valueOf(closes[i]);
			float x = (i - startIndex) * barWidth + barWidth / 2;
			// The mapping is y = (max - v) / (max - min) * (priceBottom - 2) + 1, so max lands at
			// 1 and min at priceBottom - 1. With max 12, min 10 and priceBottom 300, a value of 11
			// gives 1/2 * 298 + 1 = 150.
			float yHigh = (float) ((max - MinuteView.valueOf(highs[i])) / (max - min) * (priceBottom - 2)) + 1;
			float yLow = (float) ((max - MinuteView.valueOf(lows[i])) / (max - min) * (priceBottom - 2)) + 1;
			float yOpen = (float) ((max - o) / (max - min) * (priceBottom - 2)) + 1;
			float yClose = (float) ((max - c) / (max - min) * (priceBottom - 2)) + 1;
			paint.setColor(c >= o ? ChartTheme.colorUp : ChartTheme.colorDown);
			canvas.drawLine(x, yHigh, x, yLow, paint);
			// The extra pixel keeps the body at least 1 px tall when the open equals the close.
			canvas.drawRect(x - barWidth / 3, Math.min(yOpen, yClose), x + barWidth / 3, Math.max(yOpen, yClose) + 1,
					paint);
			if (maxVol > 0) {
				// Volume bars rise from the bottom edge, scaled against the window's largest
				// volume over h - priceBottom - 2 pixels; maxVol stays 0 when volumes is null,
				// which skips them.
				float yVol = (float) (h - MinuteView.valueOf(volumes[i]) / maxVol * (h - priceBottom - 2));
				canvas.drawRect(x - barWidth / 3, yVol, x + barWidth / 3, h, paint);
			}
		}
		paint.setColor(ChartTheme.colorLabel);
		// The max label sits at baseline textSizeAxis, and the min label sits just above the
		// divider.
		canvas.drawText(String.format("%.2f", max), 2, ChartTheme.textSizeAxis, paint);
		canvas.drawText(String.format("%.2f", min), 2, priceBottom - 2, paint);
	}
}
