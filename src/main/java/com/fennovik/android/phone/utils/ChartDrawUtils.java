/*
 * Static helpers that draw a stock chart's overlays onto an Android Canvas: scale labels,
 * moving-average legends, a nine-row quote panel, a title row, panel backgrounds, bitmaps and
 * guide lines through a chosen data point. Chart values arrive as packed ints and are turned into
 * printable Decimal objects with Decimal.unpack just before drawing. All state is static: theme
 * values copied from ChartTheme when the class loads, two bitmaps, and the scale step, scale
 * offset and line style. Most draw calls wrap their drawing in canvas.save/restore, but a Paint
 * passed in by the caller keeps the style, colour and alignment set here. Several label methods
 * also change a Decimal they are given, so callers should not reuse those objects afterwards.
 */
package com.fennovik.android.phone.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Rect;

import com.fennovik.android.phone.view.ChartTheme;
import com.fennovik.common.number.Decimal;
import com.fennovik.common.number.DecimalMath;

import java.text.DecimalFormat;

/**
 * Only static members, so the theme values, bitmaps and scale settings are shared by every chart
 * that calls these helpers.
 */
public final class ChartDrawUtils {
	// 颜色
	public static int colorMa5 		= ChartTheme.colorMa5;
	/**
	 * Theme values are copied from ChartTheme once, when this class loads; later changes to
	 * ChartTheme are not seen here. The public ones can be reassigned by callers.
	 */
	public static int colorUp 		= ChartTheme.colorUp;
	public static int colorDown 	= ChartTheme.colorDown;
	public static int colorMa10 	= ChartTheme.colorMa10;
	public static int colorPanel 	= ChartTheme.colorPanel;
	public static int colorAxis 	= ChartTheme.colorAxis;
	public static int colorLabel 	= ChartTheme.colorLabel;
	public static int colorCross 	= ChartTheme.colorCross;
	public static int colorAccent 	= ChartTheme.colorAccent;
	public static int colorMa30 	= ChartTheme.colorMa30;
	private static final int colorTitleBar 	= ChartTheme.colorTitleBar;
	private static final int colorBorder 	= ChartTheme.colorBorder;
	private static final int strokeWidthThick = ChartTheme.strokeWidthThick;
	// 实时值文字大小
	private static final int textSizeLabel 	= ChartTheme.textSizeLabel;
	private static final int colorSeparator = ChartTheme.colorSeparator;
	private static final int colorTimeBar 	= ChartTheme.colorTimeBar;
	// 横线左端的X坐标
	private static final int lineLeftX 		= ChartTheme.lineLeftX;
	// 背景颜色
	private static final int colorBackground= ChartTheme.colorBackground;
	// 十字线颜色
	private static final int colorTimeLabel = ChartTheme.colorTimeLabel;
	// 十字线线宽
	private static final int strokeWidthThin 	= ChartTheme.strokeWidthThin;
	private static final int textSizeAxis 	= ChartTheme.textSizeAxis;
	// 小号文字大小
	private static final int textSizeSmall 	= ChartTheme.textSizeSmall;
	// 文字基线
	private static int textBaseline = ChartTheme.textBaseline;
	/**
	 * Not read by any method here.
	 */
	private static int rowOffset 	= ChartTheme.rowOffset;
	private static int columnOffset = ChartTheme.columnOffset;
	// 图表高度
	private static int chartHeight 	= ChartTheme.chartHeight;
	// 曲线的宽度
	private static int strokeWidth 	= ChartTheme.strokeWidth;
	/**
	 * Not read by any method here.
	 */
	private static int gapSize 		= ChartTheme.gapSize;
	private static int gridStep 	= ChartTheme.gridStep;
	public static int colorTitleText = ChartTheme.colorTitleText;
	public static int colorPrevClose = ChartTheme.colorPrevClose;
	public static int colorRise 	 = ChartTheme.colorRise;
	public static int colorFall 	 = ChartTheme.colorFall;
	// 文字大小
	public static int textSizeTitle 		= ChartTheme.textSizeTitle;
	public static int textSizeValue 		= ChartTheme.textSizeValue;
	public static int textSizeAxisLabel 	= ChartTheme.textSizeAxisLabel;
	// 曲线类型
	public static short lineStyle = 513;
	// 第一张图片
	private static Bitmap bitmapFirst;
	// 第二张图片
	private static Bitmap bitmapSecond;
	/**
	 * Shared scale step, read and written only through setScaleStep/getScaleStep or directly,
	 * since it is public.
	 */
	public static int scaleStep = 0;
	public static int colorFlat = ChartTheme.colorFlat;
	/**
	 * Shared scale offset, kept the same way as scaleStep.
	 */
	public static int scaleOffset = 0;

	/**
	 * Starts with stack[start] and walks to the end of the array, replacing a with each entry b
	 * for which Decimal.compare(a, b) returns -1. Callers print the result as the top of a scale
	 * whose bottom is "0". Returns null when stack is null or start is past the end; a negative
	 * start throws.
	 */
	public static Decimal buildSlice(int start, int[] stack) {
		Decimal a = null;
		if (stack != null) {
			if (start < stack.length) {
				// Seeding a with the first entry means a one-element slice returns that entry
				// unchanged.
				a = new Decimal(stack[start]);
				// b is reused for every entry, so only one extra Decimal is created per call.
				Decimal b = new Decimal();
				for (int i=start; i < stack.length; i++){
					b.unpack(stack[i]);
					if(Decimal.compare(a,b) == -1){
						a.unpack(stack[i]);
					}			
				}
			}
		}
		return a;
	}

	/**
	 * Maps data index i to a pixel x: the offset from the first visible index is scaled across the
	 * axis width, then shifted by half a candle to centre it. Example: left 10, width 300, i -
	 * firstI = 5, candlesCount 50, candleWidth 6 gives 3 + (10 + 1 + 300*5/50) = 44.
	 */
	public static int xAt(int firstI, int i, Rect axisRect, int candlesCount, int candleWidth) {
		int x = 0;
		try {
			// Integer division truncates, so neighbouring indices can land on the same pixel when
			// candlesCount exceeds the width. A zero candlesCount throws ArithmeticException,
			// which is caught below, and the method then returns 0.
			x = candleWidth / 2 + (axisRect.left + 1 + axisRect.width() * (i - firstI) / candlesCount);
		} catch (Exception ex) {
		}
		return x;
	}

	/**
	 * Walks stack from start like buildSlice, but replaces a when DecimalMath.compareDecimals(a,
	 * b) returns 1. Returns null for a null stack or an out-of-range start.
	 */
	public static Decimal buildSliceBackward(int start, int[] stack) {
		Decimal a = null;
		if (stack!= null) {
			if (start < stack.length) {
				a = new Decimal(stack[start]);
				Decimal b = new Decimal();
				for (int i=start; i < stack.length ;i++){
					// a 为 0 时跳过一项
					if (a.mantissa == 0) {
						// While a's mantissa is 0, the loop index moves forward one extra step, so
						// the next entry is read instead of the current one.
						i++;
					}
					// Keeps b at its last value when the extra step has run past the end of the
					// array.
					if (i < stack.length) {
						b.unpack(stack[i]);
					}
					if(DecimalMath.compareDecimals(a,b) == 1){
						a.unpack(stack[i]);
					}	
				}
			}
		}
		return a;
	}

	/**
	 * Frees the pixel memory of the copies made by drawBitmapPair. Nothing is freed unless both
	 * copies exist, so this should follow at least one drawBitmapPair call, and the bitmaps must
	 * not be drawn again afterwards.
	 */
	public static void recycleBitmaps() {
		if (bitmapFirst != null && bitmapSecond != null) {
			bitmapFirst.recycle();
			bitmapSecond.recycle();
		}
	}

	public static void setScaleStep(int j) {
		scaleStep = j;
	}

	public static int getScaleStep() {
		return scaleStep;
	}

	public static void setScaleOffset(int step) {
		scaleOffset = step;
	}

	public static int getScaleOffset() {
		return scaleOffset;
	}

	/**
	 * Draws a horizontal line at the value of stack[i] across innerRect and a vertical line at
	 * prevX, both in colorTimeLabel and 0.5 px wide. Nothing is drawn unless maLegendVisible is
	 * true and max differs from min.
	 */
	public static void drawSeparatorLines(int prevX, int i, int[] stack, int candlesCount, 
			Decimal max, Decimal min, Rect innerRect, Rect chartRect, 
			Canvas canvas, Paint paint, boolean maLegendVisible) {
		if (maLegendVisible) {
			// The bottom 15 px of innerRect are kept out of the plot, so value min maps to bottom
			// - 15.
			int separatorLineY = innerRect.bottom - 15;
			// Compares raw mantissas, so max and min are assumed to share the same scale as the
			// values in stack.
			int rangeLong = max.mantissa - min.mantissa;
			Decimal prevValue = new Decimal();
			// 填充
			paint.setStyle(Paint.Style.FILL);
			// 设置标志
			paint.setFlags(Paint.ANTI_ALIAS_FLAG);
			// 抗锯齿
			paint.setAntiAlias(true);
			// 设置过滤位图
			paint.setFilterBitmap(true);
			// 设置线宽
			paint.setStrokeWidth(strokeWidth);
			// 设置颜色
			paint.setColor(colorTimeLabel);

			// This replaces the strokeWidth set a few lines above, so the guide lines are always
			// 0.5 px.
			paint.setStrokeWidth(0.5f);
			paint.setStyle(Paint.Style.FILL);
			
			canvas.save();
			if (rangeLong != 0) {
				// 画横线
				if (i < candlesCount) {
					// Linear map from value to y. Example: innerRect.bottom 215, chartHeight 115,
					// min 1000, max 1200, value 1100 gives 200 - 100*100/200 = 150. The i <
					// candlesCount test guards only this line, not the stack length.
					int y = separatorLineY - (prevValue.unpack(stack[i]).mantissa - min.mantissa) * (chartHeight - 15) / rangeLong;
					canvas.drawLine(innerRect.left, y, innerRect.right, y, paint);
				}
				// 画竖线
				canvas.drawLine(prevX, innerRect.top, prevX, chartRect.bottom - 1, paint);
				canvas.restore();
			}
		}
	}

	/**
	 * Draws a horizontal line at stack[i] inside topRect, then one vertical line at prevX through
	 * topRect and a second from topRect.bottom down to bottomRect.bottom. Nothing is drawn when
	 * max equals min or i is not a valid index.
	 */
	public static void drawTrendLines(int prevX, int i, int[] stack, Decimal max, Decimal min, Rect topRect, Rect bottomRect, Canvas canvas, Paint paint,
			boolean maLegendVisible) {
		if (maLegendVisible && stack.length > i) {

			// One fifteenth of the top panel is left free at its bottom, so value min sits that
			// far above topRect.bottom.
			int levelLineHeight = (topRect.bottom - topRect.top) / 15;
			int verticalLineTopY = topRect.bottom;
			int verticalLineBottomY = bottomRect.bottom;
			int rangeLong = max.mantissa - min.mantissa;
			Decimal prevValue = new Decimal();

			// 颜色
			paint.setColor(colorTimeLabel);
			// 设置线宽
			paint.setStrokeWidth(strokeWidthThin);
			// 设置填充
			paint.setStyle(Paint.Style.FILL);
			// 设置标志
			paint.setFlags(Paint.ANTI_ALIAS_FLAG);
			// 抗锯齿
			paint.setAntiAlias(true);
			// 设置过滤位图
			paint.setFilterBitmap(true);

			canvas.save();
			if (rangeLong != 0) {
				// 画上轴分时线上的横线
				if (i < stack.length) {
					int y = topRect.bottom - levelLineHeight;
					// Example: topRect 0..150 gives levelLineHeight 10. With min 1000, max 1200
					// and value 1100, y = 140 - 140*100/200 = 70. The line starts at the theme's
					// lineLeftX, not at topRect.left.
					y -= (topRect.bottom - topRect.top - levelLineHeight) * (prevValue.unpack(stack[i]).mantissa - min.mantissa) / rangeLong;
					canvas.drawLine(lineLeftX, y, topRect.right, y, paint);
				}
				// 画上轴分时线上的竖线
				canvas.drawLine(prevX, topRect.top, prevX, topRect.bottom + 1, paint);
				// 画下轴分时线上的竖线
				canvas.drawLine(prevX, verticalLineTopY, prevX, verticalLineBottomY + 1, paint);
				canvas.restore();
			}
		}
	}

	/**
	 * 绘制均线显示
	 * 
	 * @param canvas
	 * @param paint
	 * @param topRect
	 * @param i
	 * @param avg5Data
	 * @param avg10Data
	 * @param avgVolData
	 * @param maLegendVisible
	 */
	public static void drawMaLegend(Canvas canvas, Paint paint, Rect topRect, int i, int[] avg5Data, int[] avg10Data, int[] avgVolData, boolean maLegendVisible) {
		// One Decimal is reused for all three labels; each unpack result is joined into a string
		// right away, so reuse does not mix the values.
		Decimal item = new Decimal();
		// 设置MA标题的间隔宽度
		int maTextGap = topRect.width() * 4 / 5 * 1 / 4;
		// 画布Y坐标
		int drawAtY = topRect.top + 15;
		// 字体大小
		paint.setTextSize(textSizeAxisLabel);
		// 底Y坐标
		int bottomY = topRect.bottom;

		// Each array is indexed at i without a length check, so i must be valid for every array
		// that is not null. A null array shows a "- -" placeholder instead.
		if (maLegendVisible) {
			// 画均线MA5
			paint.setColor(colorMa5);
			paint.setTextAlign(Align.LEFT);
			canvas.save();
			// 均线存在时
			if (avg5Data != null) {
				canvas.drawText("MA5:" + item.unpack(avg5Data[i]), maTextGap * 0 + topRect.left + 5, drawAtY, paint);
			} else {
				// 均线不存在
				canvas.drawText("MA5:- -", maTextGap * 0 + topRect.left + 5, drawAtY, paint);
			}
			canvas.restore();

			// 画均线MA10
			paint.setColor(colorMa10);
			paint.setStyle(Paint.Style.FILL);
			paint.setFlags(Paint.ANTI_ALIAS_FLAG);
			paint.setTextAlign(Align.LEFT);
			canvas.save();
			if (avg10Data != null) {
				canvas.drawText("MA10:" + item.unpack(avg10Data[i]), maTextGap * 1 + topRect.left + 5, drawAtY, paint);
			} else {
				canvas.drawText("MA10:- -", maTextGap * 1 + topRect.left + 5, drawAtY, paint);
			}
			canvas.restore();

			// 画均线MA30
			paint.setColor(colorMa30);
			paint.setStyle(Paint.Style.FILL);
			paint.setFlags(Paint.ANTI_ALIAS_FLAG);
			paint.setTextAlign(Align.LEFT);
			canvas.save();
			// The third label is titled MA30 but takes its value from avgVolData.
			if (avgVolData != null) {
				canvas.drawText("MA30:" + item.unpack(avgVolData[i]), maTextGap * 2 + topRect.left + 5, drawAtY, paint);
			} else {
				canvas.drawText("MA30:- -", maTextGap * 2 + topRect.left + 5, drawAtY, paint);
			}
			canvas.restore();
		}
	}
	/**
	 * 绘制上下区域的图片
	 * 
	 * @param canvas
	 * @param paint
	 * @param topRect
	 * @param bottomRect
	 * @param bitmapArr
	 */
	public static void drawBitmapPair(Canvas canvas, Paint paint, Rect topRect, Rect bottomRect, Bitmap[] bitmapArr) {
		// 源图片区域设定
		Rect rect1 = new Rect(0, 0, bitmapArr[0].getWidth(), bitmapArr[0].getHeight());
		// Source rectangles cover each whole bitmap, so each image is stretched to fill its target
		// rectangle.
		Rect rect2 = new Rect(0, 0, bitmapArr[1].getWidth(), bitmapArr[1].getHeight());
		// 初始化图片
		bitmapFirst = Bitmap.createBitmap(bitmapArr[0], 0, 0, bitmapArr[0].getWidth(),
				bitmapArr[0].getHeight());
		bitmapSecond = Bitmap.createBitmap(bitmapArr[1], 0, 0, bitmapArr[1].getWidth(),
				bitmapArr[1].getHeight());

		canvas.save();
		// 画图片
		canvas.drawBitmap(bitmapFirst, rect1, topRect, paint);
		// The second bitmap fills bottomRect and the first fills topRect; their aspect ratio is
		// not kept.
		canvas.drawBitmap(bitmapSecond, rect2, bottomRect, paint);
		canvas.restore();
	}

	/**
	 * 画曲线右边的刻度
	 * 
	 * @param canvas
	 * @param paint
	 * @param topRect
	 * @param valueForStringToDraw
	 */
	public static void drawRightAxisLabels(Canvas canvas, Paint paint, Rect topRect, Decimal valueForStringToDraw) {
		new Decimal();
		// 转化成字符型
		String string4 = String.valueOf(valueForStringToDraw);
		DecimalMath.divideBy(valueForStringToDraw, 2);
		// 转化成字符型
		String string5 = String.valueOf(valueForStringToDraw);
		int yOffset = 4;
		// 填充
		paint.setStyle(Style.FILL);
		paint.setTextAlign(Align.RIGHT);
		paint.setColor(colorUp);
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		// 抗锯齿
		paint.setAntiAlias(true);
		// 设置过滤位图
		paint.setFilterBitmap(true);

		canvas.save();
		// Despite the names, drawXLeft holds the bottom edge and drawXSetting holds the top edge.
		int drawXLeft = topRect.bottom;
		int drawXSetting = topRect.top;
		int heightOffset = topRect.height();
		int drawXRight = topRect.right;
		// 刻度坐标
		int yForTopValue = drawXSetting + 16;
		int yForMidValue = heightOffset / 2 + drawXSetting + 5;
		int yForBottomValue = drawXLeft - 2;
		// 画文字
		canvas.drawText(string4, drawXRight - yOffset, yForTopValue, paint);
		canvas.drawText(string5, drawXRight - yOffset, yForMidValue, paint);
		canvas.drawText("0", drawXRight - yOffset, yForBottomValue, paint);
		canvas.restore();
	}

	/**
	 * 画曲线右边的刻度(最大、中间、最小值)
	 * 
	 * @param canvas
	 * @param paint
	 * @param topRect
	 * @param maxFluctuate
	 * @param minFluctuate
	 */
	public static void drawPriceAxisLabels(Canvas canvas, Paint paint, Rect topRect, Decimal maxFluctuate, Decimal minFluctuate) {
		// Max and min strings are taken before accumulate and divideBy run, because the middle
		// label is then read back from maxFluctuate. After this call, the caller's maxFluctuate no
		// longer holds the original maximum.
		String string4 = String.valueOf(maxFluctuate);
		String string2 = String.valueOf(minFluctuate);
		DecimalMath.accumulate(maxFluctuate, minFluctuate);
		DecimalMath.divideBy(maxFluctuate, 2);
		String string3 = String.valueOf(maxFluctuate);
		int yOffset = 4;
		// 填充
		paint.setStyle(Style.FILL);
		// 设置标志
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		// 抗锯齿
		paint.setAntiAlias(true);
		// 设置过滤位图
		paint.setFilterBitmap(true);
		paint.setTextAlign(Align.RIGHT);
		paint.setColor(colorUp);

		canvas.save();
		int drawXSetting = topRect.top;
		int heightOffset = topRect.height();
		int drawXRight = topRect.right;
		// 刻度坐标
		int yForTopValue = drawXSetting + 16;
		int yForMidValue = heightOffset / 2 + drawXSetting + 5;
		// The min label's baseline sits exactly on the bottom edge, so its descenders can fall
		// below topRect.
		int yForBottomValue = topRect.bottom;
		// 画文字
		canvas.drawText(string4, drawXRight - yOffset, yForTopValue, paint);
		canvas.drawText(string3, drawXRight - yOffset, yForMidValue, paint);
		canvas.drawText(string2, drawXRight - yOffset, yForBottomValue, paint);
		canvas.restore();
	}

	/**
	 * 预测
	 * 
	 * @param canvas
	 * @param paint
	 * @param topRect
	 * @param maxFluctuate
	 * @param minFluctuate
	 * @param forecastValues
	 * @param flag
	 */
	public static void drawPredictionLabels(Canvas canvas, Paint paint, Rect topRect, Decimal maxFluctuate, Decimal minFluctuate, String[] forecastValues,
			boolean flag) {
		// Labels are drawn to the left of topRect (right-aligned at left - 2), with the max at the
		// top, five forecast values in between and the min near the bottom.
		String string1 = null;
		int yOffset = 2;
		if (flag) {
			// 填充
			paint.setStyle(Style.FILL);
			paint.setTextAlign(Align.RIGHT);
			paint.setColor(colorUp);
			paint.setTextSize(textSizeAxisLabel);
			// The plot height less 15 px is cut into sixths. Example: chartHeight 135 gives 20 px
			// steps, and topRect.bottom 200 puts y0 at 185 and the five labels at 165, 145, 125,
			// 105 and 85.
			int hStep = (chartHeight - 15) * 1 / 6;
			int y0 = topRect.bottom - 15;

			canvas.save();
			int drawAtX = topRect.left - yOffset;
			// 最大值
			canvas.drawText(maxFluctuate.toString(), drawAtX, topRect.top + 15, paint);
			// 标记刻度线
			if (forecastValues != null) {
				// Needs at least five entries, the count that buildForecastStrings returns.
				for (int i = 0; i < 5; i++) {
					string1 = String.valueOf(forecastValues[i]);
					int y = y0;
					y = y - hStep * (i + 1);
					// 画点
					canvas.drawText(string1, drawAtX, y, paint);
				}
				// Drawn 2 px above y0, the baseline where value min sits.
				canvas.drawText(minFluctuate.toString(), drawAtX, y0 - yOffset, paint);
				canvas.restore();
			}
		}
	}

	/**
	 * 画量表(成交量)左边的刻度
	 * 
	 * @param canvas
	 * @param paint
	 * @param topRect
	 * @param volumeData
	 * @param i
	 */
	public static void drawSingleValueLabels(Canvas canvas, Paint paint, Rect topRect,
			int[] volumeData, int i) {
		// The new Decimal is replaced at once by buildSlice's result, the largest entry from index
		// i onward.
		Decimal a = new Decimal();
		a = buildSlice(i, volumeData);
		// The top label is captured before divideBy halves the same object for the middle label.
		// No bottom label is drawn here.
		String string4 = String.valueOf(a);
		DecimalMath.divideBy(a, 2);
		String string5 = String.valueOf(a);
		int yOffset = 4;
		// 填充
		paint.setStyle(Style.FILL);
		paint.setTextAlign(Align.RIGHT);
		paint.setColor(colorUp);
		paint.setTextSize(textSizeAxisLabel);

		canvas.save();
		int drawXSetting = topRect.top;
		int heightOffset = topRect.height();
		// Labels are right-aligned 4 px left of topRect, so they sit outside the panel on its
		// left.
		int drawXLeft = topRect.left;
		int yForTopValue = drawXSetting + 12;
		int yForMidValue = heightOffset / 2 + drawXSetting + 5;
		// 画文字
		canvas.drawText(string4, drawXLeft - yOffset, yForTopValue, paint);
		canvas.drawText(String.valueOf(string5), drawXLeft - yOffset, yForMidValue, paint);
		canvas.restore();
	}

	// 画量表左边的指标标注(VOL(5,10,30))
	public static void drawIndicatorTitle(Canvas canvas, Rect bottomRect, int type) {
		// The type argument picks one of these titles by index 0 to 8; any other value draws
		// nothing.
		String[] legend = new String[] { "VOL(5,10,30)", "KDJ(9,3,3)", "MACD(12,26,9)",
				"DMA(10,50,10)", "WR(10,6)", "VR(26,6)", "OBV(30)", "CR(26,10,20,40,62)",
				"BOLL(10)"};
		// 文字坐标
		int x = bottomRect.left + 2;
		// Every case draws at y - 2, so the title's baseline sits 4 px above bottomRect.bottom.
		int y = bottomRect.bottom - 2;
		Paint paint = new Paint();
		// 设置标志
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		// 抗锯齿
		paint.setAntiAlias(true);
		// 设置过滤位图
		paint.setFilterBitmap(true);
		// 字体大小
		paint.setTextSize(textSizeAxisLabel);
		// 填充
		paint.setStyle(Style.FILL);
		// 文字对齐
		paint.setTextAlign(Align.LEFT);
		paint.setColor(colorUp);

		canvas.save();
		switch (type) {
		case 0:
			// VOL
			canvas.drawText(legend[0], x, y - 2, paint);
			break;
		case 1:
			// KDJ
			canvas.drawText(legend[1], x, y - 2, paint);
			break;
		case 2:
			// MACD
			canvas.drawText(legend[2], x, y - 2, paint);
			break;
		case 3:
			// DMA
			canvas.drawText(legend[3], x, y - 2, paint);
			break;
		case 4:
			// WR
			canvas.drawText(legend[4], x, y - 2, paint);
			break;
		case 5:
			// VR
			canvas.drawText(legend[5], x, y - 2, paint);
			break;
		case 6:
			// OBV
			canvas.drawText(legend[6], x, y - 2, paint);
			break;
		case 7:
			// CR
			canvas.drawText(legend[7], x, y - 2, paint);
			break;
		case 8:
			// BOLL
			canvas.drawText(legend[8], x, y - 2, paint);
			break;

		}
		canvas.restore();
	}

	// 画量表左边的指标标注,仅 WR 上移 2 像素
	public static void drawIndicatorTitleAtBottom(Canvas canvas, Rect bottomRect, int type) {
		String[] legend = new String[] { "VOL(5,10,30)", "KDJ(9,3,3)", "MACD(12,26,9)",
				"DMA(10,50,10)", "WR(10,6)", "VR(26,6)", "OBV(30)", "CR(26,10,20,40,62)",
				"BOLL(10)"};
		// 文字坐标
		int x = bottomRect.left + 2;
		// Here the baseline is 2 px above the bottom edge, except case 4, which draws 2 px higher.
		int y = bottomRect.bottom - 2;
		Paint paint = new Paint();
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setTextSize(textSizeAxisLabel);
		paint.setStyle(Style.FILL);
		paint.setTextAlign(Align.LEFT);
		paint.setColor(colorUp);

		canvas.save();
		switch (type) {
		case 0:
			canvas.drawText(legend[0], x, y, paint);
			break;
		case 1:
			canvas.drawText(legend[1], x, y, paint);
			break;
		case 2:
			canvas.drawText(legend[2], x, y, paint);
			break;
		case 3:
			canvas.drawText(legend[3], x, y, paint);
			break;
		case 4:
			canvas.drawText(legend[4], x, y - 2, paint);
			break;
		case 5:
			canvas.drawText(legend[5], x, y, paint);
			break;
		case 6:
			canvas.drawText(legend[6], x, y, paint);
			break;
		case 7:
			canvas.drawText(legend[7], x, y, paint);
			break;
		case 8:
			canvas.drawText(legend[8], x, y, paint);
			break;

		}
		canvas.restore();
	}

	/**
	 * 画量表左边的均线标注(MA5/MA10/MA30)
	 * 
	 * @param canvas
	 * @param bottomRect
	 * @param i
	 * @param stack5
	 * @param stack10
	 * @param stack30
	 * @param flag
	 */
	public static void drawMaValues(Canvas canvas, Rect bottomRect, int i, int[] stack5, int[] stack10, int[] stack30, boolean flag) {
		// This method creates its own Paint, so the caller's Paint is left untouched.
		Paint paint = new Paint();
		paint.setColor(colorBackground);
		paint.setStyle(Style.FILL);
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setTextSize(textSizeSmall);

		canvas.save();
		// Fills bottomRect with the background colour first, so the MA text drawn last time is
		// covered before the new text is drawn.
		canvas.drawRect(bottomRect, paint);
		canvas.restore();
		// 定义数据
		Decimal a = new Decimal();
		// 画布的宽度的三分之一，左边的间隔，高度，底线坐标
		int width = bottomRect.width() * 1 / 3;
		int spacing = width * 1 / 5;
		int height = bottomRect.height() * 1 / 5;
		int bottomLineY = bottomRect.bottom;

		if (flag) {
			// 设置均线的颜色--MA5
			paint.setColor(colorMa5);
			paint.setFlags(Paint.ANTI_ALIAS_FLAG);
			paint.setAntiAlias(true);
			paint.setFilterBitmap(true);
			// 设置绘图为左绘图
			paint.setTextAlign(Align.LEFT);
			// 绘图
			canvas.save();
			// Unlike drawMaLegend, each array is checked for null and length here, so a short or
			// missing series shows "- -".
			if (stack5 != null && i < stack5.length) {
				canvas.drawText("MA5:" + a.unpack(stack5[i]), width * 0 + spacing, bottomLineY - height - 2, paint);
			} else {// 显示--
				canvas.drawText("MA5:- -", width * 0 + spacing, bottomLineY - height - 2, paint);
			}
			// 绘图结束
			canvas.restore();

			// 设置均线的颜色--MA10
			paint.setColor(colorMa10);
			paint.setFlags(Paint.ANTI_ALIAS_FLAG);
			paint.setAntiAlias(true);
			paint.setFilterBitmap(true);
			// 设置绘图为左绘图
			paint.setTextAlign(Align.LEFT);
			// 绘图
			canvas.save();
			if (stack10 != null && i < stack10.length) {
				canvas.drawText("MA10:" + a.unpack(stack10[i]), width * 1 + spacing, bottomLineY - height - 2, paint);
			} else {
				canvas.drawText("MA10:- -", width * 1 + spacing, bottomLineY - height - 2, paint);
			}
			// 绘图结束
			canvas.restore();

			// 设置均线的颜色--MA30
			paint.setColor(colorMa30);
			paint.setFlags(Paint.ANTI_ALIAS_FLAG);
			paint.setAntiAlias(true);
			paint.setFilterBitmap(true);
			// 设置绘图为左绘图
			paint.setTextAlign(Align.LEFT);
			// 绘图
			canvas.save();
			if (stack30 != null && i < stack30.length) {
				canvas.drawText("MA30:" + a.unpack(stack30[i]), width * 2 + spacing, bottomLineY - height - 2, paint);
			} else {
				canvas.drawText("MA30:- -", width * 2 + spacing, bottomLineY - height - 2, paint);
			}
			// 绘图结束
			canvas.restore();
		}
	}
	/**
	 * 画实时值
	 * 
	 * @param canvas
	 * @param bottomRect
	 * @param i
	 * @param time
	 * @param minutesI
	 * @param highI
	 * @param lowI
	 * @param latestI
	 * @param volI
	 * @param amountI
	 * @param changeI
	 * @param changeRatioI
	 * @param latestSettlementI
	 */
	public static void drawQuoteInfo(Canvas canvas, Rect bottomRect, int i, 
			int[] time, int[] minutesI, int[] highI, int[] lowI, int[] latestI, 
			int[] volI, int[] amountI, int[] changeI, int[] changeRatioI, int[] latestSettlementI) {
		// time number
		int t = 0;
		// Only the time array is length-checked. Every other array is read at index i, so all of
		// them must be at least as long as time.
		if (time != null && time.length > i) {
			// 定义数据
			Decimal a = new Decimal();
			Paint paint = new Paint();
			paint.setTextSize(textSizeLabel);
			paint.setColor(colorMa10);
			paint.setTextAlign(Align.LEFT);
			paint.setStyle(Style.FILL);
			paint.setFlags(Paint.ANTI_ALIAS_FLAG);
			paint.setAntiAlias(true);
			paint.setFilterBitmap(true);

			canvas.save();
			// 9个刻度
			int step = bottomRect.height() / 9;
			// 画布文字标题的边距
			int margin = 4;

			String upPrice = null;
			// 字符型时间
			String string4 = null;

			// Row titles in this order: time, open, high, low, close, volume, amount, change,
			// turnover. The values below are drawn into the matching rows on the right.
			String[] info = new String[] { "时", "开", "高", "低", "收", "量", "额", "幅", "换" };

			for (int j = 0; j < 9; j++) {
				upPrice = info[j];
				canvas.drawText(upPrice, bottomRect.left + margin, bottomRect.top + step * (j + 1) - 3, paint);
			}
			canvas.restore();

			// 设置右对齐
			paint.setTextAlign(Align.RIGHT);

			canvas.save();
			// 标注区底部中的时间标注
			t = time[i];
			System.out.println(">>>time:" + t);
			string4 = String.valueOf(t);
			// Drops the first two digits of the time value. Example: 123456 prints as "3456". A
			// value with fewer than two digits throws.
			canvas.drawText(string4.substring(2), bottomRect.right - 4, bottomRect.top + step * 1 - 3, paint);
			// 标注区底部中的成交量标注
			canvas.drawText(String.valueOf(a.unpack(volI[i])) , bottomRect.right - 4, bottomRect.top + step * 6 - 3, paint);
			// 标注区底部中的成交额标注
			canvas.drawText(String.valueOf(a.unpack(amountI[i])) , bottomRect.right - 4, bottomRect.top + step * 7 - 3, paint);
			// 标注区底部中的换手标注
			canvas.drawText(a.unpack(changeRatioI[i]) + "%", bottomRect.right - 4, bottomRect.top + step * 9 - 3, paint);
			canvas.restore();

			// 标注区底部中的最高价标注设置颜色
			if (highI[i] > latestSettlementI[i]) {
				paint.setColor(colorUp);
				canvas.drawText(String.valueOf(a.unpack(highI[i])), bottomRect.right - 4, bottomRect.top + step * 3 - 3,paint);
			} else if(highI[i] == latestSettlementI[i]){
				paint.setColor(colorMa5);
				canvas.drawText(String.valueOf(a.unpack(highI[i])), bottomRect.right - 4, bottomRect.top + step * 3 - 3,paint);
			}else {
				paint.setColor(colorDown);
				canvas.drawText(String.valueOf(a.unpack(highI[i])), bottomRect.right - 4, bottomRect.top + step * 3 - 3,paint);
			}

			// 标注区底部中的最低价标注设置颜色
			if (lowI[i] > latestSettlementI[i]) {
				paint.setColor(colorUp);
				canvas.drawText(String.valueOf(a.unpack(lowI[i])), bottomRect.right - 4, bottomRect.top + step * 4 - 3,paint);
			} else if(lowI[i] == latestSettlementI[i]) {
				paint.setColor(colorMa5);
				canvas.drawText(String.valueOf(a.unpack(lowI[i])), bottomRect.right - 4, bottomRect.top + step * 4 - 3,paint);
			}else {
				paint.setColor(colorDown);
				canvas.drawText(String.valueOf(a.unpack(lowI[i])), bottomRect.right - 4, bottomRect.top + step * 4 - 3,paint);
			}

			// 标注区底部中的收盘价标注设置颜色
			if (latestI[i] < latestSettlementI[i]) {
				paint.setColor(colorDown);
				canvas.save();
				canvas.drawText(String.valueOf(a.unpack(latestI[i])), bottomRect.right - 4, bottomRect.top + step * 5 - 3,paint);
				// 标注区底部中的涨幅标注
				canvas.drawText(a.unpack(changeI[i]) + "%", bottomRect.right - 4, bottomRect.top + step * 8 - 3, paint);
				canvas.restore();
			} else if(latestI[i] > latestSettlementI[i]) {
				paint.setColor(colorUp);
				canvas.save();
				canvas.drawText(String.valueOf(a.unpack(latestI[i])), bottomRect.right - 4, bottomRect.top + step * 5 - 3,paint);
				// 标注区底部中的涨幅标注
				canvas.drawText(a.unpack(changeI[i]) + "%", bottomRect.right - 4, bottomRect.top + step * 8 - 3, paint);
				canvas.restore();
			}else if(latestI[i] == latestSettlementI[i]){
				paint.setColor(colorMa5);
				canvas.save();
				canvas.drawText(String.valueOf(a.unpack(latestI[i])), bottomRect.right - 4, bottomRect.top + step * 5 - 3,paint);
				// 标注区底部中的涨幅标注
				canvas.drawText(a.unpack(changeI[i]) + "%", bottomRect.right - 4, bottomRect.top + step * 8 - 3, paint);
				canvas.restore();
			}

			// 标注区底部中的开盘价标注设置颜色
			if (minutesI[i] < latestSettlementI[i]) {
				paint.setColor(colorDown);
				canvas.save();
				canvas.drawText(String.valueOf(a.unpack(minutesI[i])), bottomRect.right - 4, bottomRect.top + step * 2 - 3,paint);
				canvas.restore();
			} else if(minutesI[i] == latestSettlementI[i]){
				paint.setColor(colorMa5);
				canvas.save();
				canvas.drawText(String.valueOf(a.unpack(minutesI[i])), bottomRect.right - 4, bottomRect.top + step * 2 - 3,paint);
				canvas.restore();
			}else{
				paint.setColor(colorUp);
				canvas.save();
				canvas.drawText(String.valueOf(a.unpack(minutesI[i])), bottomRect.right - 4, bottomRect.top + step * 2 - 3,paint);
				canvas.restore();
			}
		}
	}

	/**
	 * 绘制带边框的背景
	 * 
	 * @param canvas
	 * @param rect
	 * @param flag
	 */
	public static void drawBackground(Canvas canvas, Rect rect, boolean flag) {
		// Draws nothing when flag is false. Otherwise the rect is filled with colorPanel and then
		// outlined in gray.
		Paint paint = new Paint();
		if (flag) {
			// 绘制背景 
			paint.setStyle(Style.FILL);
			// 颜色
			paint.setColor(colorPanel);
			// 设置标志
			paint.setFlags(Paint.ANTI_ALIAS_FLAG);
			// 抗锯齿
			paint.setAntiAlias(true);
			// 设置过滤位图
			paint.setFilterBitmap(true);

			canvas.save();
			canvas.drawRect(rect, paint);
			canvas.restore();

			// 设置边线的颜色
			paint.setColor(Color.GRAY);
			// 设置标志
			paint.setFlags(Paint.ANTI_ALIAS_FLAG);
			// 抗锯齿
			paint.setAntiAlias(true);
			// 设置过滤位图
			paint.setFilterBitmap(true);

			canvas.save();
			// 画分界线
			canvas.drawLine(1, rect.top + 1, rect.right - 1, // 上
					rect.top + 1, paint);
			canvas.drawLine(1, rect.top, 1, // 左
					rect.bottom, paint);
			canvas.drawLine(rect.right - 1, rect.top + 1, // 右
					rect.right - 1, rect.bottom, paint);
			canvas.drawLine(1, rect.bottom, // 下
					rect.right - 1, rect.bottom, paint);
			// 结束画
			canvas.restore();
		}
	}


	/**
	 * 画值栏(成交量那里)
	 * 
	 * @param canvas
	 * @param bottomRect
	 * @param volumeData
	 * @param i
	 */
	public static void drawValueBox(Canvas canvas, Rect bottomRect, int[] volumeData,
			int i) {
		// If buildSlice returns null (null array or i past the end), the check below skips all
		// drawing.
		Decimal a = new Decimal();
		// VOL-->Decimal
		a = buildSlice(i, volumeData);
		// Decimal-->string
		String string4 = String.valueOf(a);
		if (a != null) {
			// 取中间值
			DecimalMath.divideBy(a, 2);
			// Decimal-->string
			String stringForMidValueToDraw = String.valueOf(a);
			int xAdd = 4;
			Paint paint = new Paint();
			// 文字大小
			paint.setTextSize(textSizeSmall);
			// 设置标志
			paint.setFlags(Paint.ANTI_ALIAS_FLAG);
			// 抗锯齿
			paint.setAntiAlias(true);
			// 设置过滤位图
			paint.setFilterBitmap(true);
			// 颜色
			paint.setColor(colorUp);
			// 文字对齐
			paint.setTextAlign(Align.RIGHT);

			canvas.save();
			int topY = bottomRect.top;
			int topMove = bottomRect.height();
			int right = bottomRect.right;
			// Labels: the max at top+16, its half at the vertical middle + 5, and "0" at bottom -
			// 2, all right-aligned 4 px inside the right edge.
			int middleY = topY + topMove / 2;
			int bottomY = bottomRect.bottom;
			// top 量表的数值
			canvas.drawText(string4, right - xAdd, topY + 16, paint);

			canvas.drawText(String.valueOf(stringForMidValueToDraw), right - xAdd, middleY + 5, paint);
			// bottom
			canvas.drawText("0", right - xAdd, bottomY - 2, paint);
			canvas.restore();
		}
	}

	/**
	 * 画标题行(名称、价格、涨跌)
	 * 
	 * @param canvas
	 * @param str1
	 * @param str2
	 * @param valFirst
	 * @param valSec
	 * @param valThird
	 * @param flag
	 */
	public static void drawLegendRow(Canvas canvas, String str1, String str2, int valFirst, int valSec, int valThird, int flag) {
		// One Paint and one Decimal are reused for all parts. Each unpack result is turned into a
		// string before the next unpack, so the values do not mix.
		Paint paint = new Paint();
		Decimal firstDec = new Decimal();
		float str1Width = 0, str2Width = 0;

		// 画 str1
		if (null != str1) {
			paint.setTextSize(textSizeTitle);
			paint.setColor(colorTitleText);
			paint.setStyle(Style.FILL);
			// The measured widths let the next parts start right after this one. If str1 is null
			// its width stays 0.
			str1Width = paint.measureText(str1);

			canvas.save();
			// 坐标
			canvas.drawText(str1, 3, textBaseline - 8, paint);
			canvas.restore();
		}

		// 画 str2
		if (null != str2) {
			paint.setTextSize(textSizeValue);
			paint.setColor(colorPrevClose);
			paint.setStyle(Style.FILL);
			str2Width = paint.measureText(str2);

			canvas.save();
			// str2 starts 15 px after str1. Example: with str1 60 px wide it starts at x 75.
			canvas.drawText(str2, str1Width + 15, textBaseline - 8, paint);
			canvas.restore();
		}

		// 上涨
		if (flag == 0) {
			paint.setTextSize(textSizeValue);
			// 切换颜色
			paint.setColor(colorRise);
			paint.setStyle(Style.FILL);

			float firstWidthFly = paint.measureText(String.valueOf(firstDec.unpack(valFirst)));
			float firstWidthFly2 = paint.measureText(String.valueOf(firstDec.unpack(valSec)));

			// 间距
			int offset = 15;
			// 第一个数值的左边
			float redValueMargin = offset + str1Width + str2Width + offset;

			canvas.save();
			canvas.drawText(String.valueOf(firstDec.unpack(valFirst)), redValueMargin, textBaseline - 8, paint);
			// The widths were measured without the "+" prefix, so the next value's gap is narrower
			// by the width of "+".
			canvas.drawText("+" + firstDec.unpack(valSec), redValueMargin + firstWidthFly + offset, textBaseline - 8, paint);
			canvas.drawText("+" + String.valueOf(firstDec.unpack(valThird) + "%"), redValueMargin + firstWidthFly + offset + firstWidthFly2 + offset, textBaseline - 8, paint);
			canvas.restore();
		}
		// 下跌
		if (flag == 1) {
			paint.setTextSize(textSizeValue);
			paint.setColor(colorFall);
			paint.setStyle(Style.FILL);

			float firstWidthDown = paint.measureText(String.valueOf(firstDec.unpack(valFirst)));
			float firstWidthDown2 = paint.measureText(String.valueOf(firstDec.unpack(valSec)));

			int offset = 15;
			float greenValueMargin = offset + str1Width + str2Width + offset;

			canvas.save();
			canvas.drawText(String.valueOf(firstDec.unpack(valFirst)), greenValueMargin, textBaseline - 8, paint);
			canvas.drawText(String.valueOf(firstDec.unpack(valSec)), greenValueMargin + firstWidthDown + offset, textBaseline - 8, paint);
			canvas.drawText(String.valueOf(firstDec.unpack(valThird) + "%"), greenValueMargin + firstWidthDown + offset + firstWidthDown2 + offset, textBaseline - 8, paint);
			canvas.restore();
		}
		// 平盘
		if (flag == 2) {
			paint.setTextSize(textSizeValue);
			paint.setColor(colorFlat);
			paint.setStyle(Style.FILL);

			float firstWidthDown = paint.measureText(String.valueOf(firstDec.unpack(valFirst)));
			float firstWidthDown2 = paint.measureText(String.valueOf(firstDec.unpack(valSec)));

			int offset = 15;
			float greenValueMargin = offset + str1Width + str2Width + offset;

			canvas.save();
			canvas.drawText(String.valueOf(firstDec.unpack(valFirst)), greenValueMargin, textBaseline - 8, paint);
			canvas.drawText(String.valueOf(firstDec.unpack(valSec)), greenValueMargin + firstWidthDown + offset, textBaseline - 8, paint);

			canvas.drawText(String.valueOf(firstDec.unpack(valThird) + "%"), greenValueMargin + firstWidthDown + offset + firstWidthDown2 + offset, textBaseline - 8, paint);

			canvas.restore();
		}

	}

	/**
	 * 获取当前曲线的类型
	 * 
	 * @return
	 */
	public static short getLineStyle() {
		// Shared by every chart, since lineStyle is static.
		return lineStyle;
	}

	/**
	 * 设置当前曲线的类型
	 * 
	 * @param type
	 */
	public static void setLineStyle(short type) {
		lineStyle = type;
	}

	/**
	 * 计算两个按钮的区域
	 * 
	 * @param bottomRect
	 * @return
	 */
	public static Rect[] buildButtonRects(Rect bottomRect) {
		Rect[] array = null;
		array = new Rect[2];
		// 按钮边长
		int offset = bottomRect.width() / 8;
		// 前向按钮位置
		array[0] = new Rect(bottomRect.left + 5 * offset - 3, bottomRect.top + 3, 
				bottomRect.left + 6 * offset - 3, bottomRect.top + 3 + offset);
		// 后向按钮位置
		array[1] = new Rect(bottomRect.left + 7 * offset - 3, bottomRect.top + 3, 
				bottomRect.left + 8 * offset - 3,bottomRect.top + 3 + offset);
		return array;
	}

	/**
	 * 预测(计算5个点)
	 * 
	 * @param maxFluctuate
	 * @param minFluctuate
	 * @return
	 */
	public static String[] buildForecastStrings(Decimal maxFluctuate, Decimal minFluctuate) {
		// Returns null if either bound is null. Otherwise it returns five strings: the points one
		// sixth, two sixths and so on up to five sixths of the way from min to max, each with two
		// decimals.
		String a[] = null;
		float min = 0.0f;
		float max = 0.0f;

		if (maxFluctuate != null && minFluctuate != null) {
			a = new String[5];
			// Placeholders stay in place if parsing either bound throws; the catch below swallows
			// the exception.
			a[0] = "---";
			a[1] = "---";
			a[2] = "---";
			a[3] = "---";
			a[4] = "---";
			try {
				// Parses the bounds from their toString text, so the result depends on that text
				// being a plain number. Float precision applies.
				max = Float.valueOf(maxFluctuate.toString());
				min = Float.valueOf(minFluctuate.toString());
				float base = min;
				// 开始是最小值,最大最小值平分六等份
				min += (max - base) / 6;
				a[0] = new DecimalFormat("0.00").format(min);
				// 第二个点
				min += (max - base) / 6;
				a[1] = new DecimalFormat("0.00").format(min);
				// 第三个点
				min += (max - base) / 6;
				a[2] = new DecimalFormat("0.00").format(min);
				// 第四个点
				min += (max - base) / 6;
				a[3] = new DecimalFormat("0.00").format(min);
				// 第五个点
				min += (max - base) / 6;
				a[4] = new DecimalFormat("0.00").format(min);
			} catch (Exception e) {
			}
		}
		return a;
	}

	/**
	 * KDJ 等指标坐标刻度的绘制 画左边矩形中的指标标注(最大值和中间值)
	 * 
	 * @param canvas
	 * @param paint
	 * @param topRect
	 * @param topValueForStringToDraw
	 */
	public static void drawLeftAxisLabels(Canvas canvas, Paint paint, Rect topRect, Decimal topValueForStringToDraw) {
		new Decimal();
		// Like drawRightAxisLabels but on the left, outside the rect: the full value at top+12 and
		// its half at the middle +5, with no bottom label. The caller's Decimal is left holding
		// what divideBy stored.
		String stringForTopValueToDraw = String.valueOf(topValueForStringToDraw);
		DecimalMath.divideBy(topValueForStringToDraw, 2);
		int x = 4;

		// 填充
		paint.setStyle(Style.FILL);
		// 向右对齐
		paint.setTextAlign(Align.RIGHT);
		paint.setTextSize(textSizeAxisLabel);

		paint.setColor(colorUp);

		canvas.save();
		int top = topRect.top;
		int heightMove = topRect.height();
		int left = topRect.left;
		// 正中间
		int middle = top + heightMove / 2;
		int xForTopValue = left - x;
		// 画左上角的数值
		canvas.drawText(stringForTopValueToDraw, xForTopValue, top + 12, paint);
		// 画左侧中间的数值
		canvas.drawText(String.valueOf(topValueForStringToDraw), xForTopValue, middle+5, paint);

		canvas.restore();
	}

	/**
	 * 画矩形右边的刻度标注
	 * 
	 * @param canvas
	 * @param paint
	 * @param topRect
	 * @param maxFluctuate
	 * @param minFluctuate
	 */
	public static void drawMidAxisLabels(Canvas canvas, Paint paint, Rect topRect,Decimal maxFluctuate, Decimal minFluctuate) {
		// Max and min strings are captured before accumulate and divideBy change maxFluctuate,
		// which is then read back as the midpoint. Unlike drawPriceAxisLabels, the text size is
		// not set here, so the caller's Paint size is used.
		String string4 = String.valueOf(maxFluctuate);
		String string2 = String.valueOf(minFluctuate);
		DecimalMath.accumulate(maxFluctuate, minFluctuate);
		DecimalMath.divideBy(maxFluctuate, 2);
		String string3 = String.valueOf(maxFluctuate);
		int yOffset = 4;
		paint.setStyle(Style.FILL);
		paint.setTextAlign(Align.RIGHT);
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setColor(colorUp);

		canvas.save();
		int drawYSetting = topRect.top;
		int heightOffset = topRect.height();
		// Despite its name, drawXLeft holds the right edge; labels are right-aligned 4 px inside
		// it.
		int drawXLeft = topRect.right;
		int middleY = drawYSetting + heightOffset / 2;
		int bottomY = topRect.bottom;
		int offset0 = drawXLeft - yOffset;
		int offset1 = drawYSetting + 16;
		int offset3 = bottomY;
		// 画布写入文字(右上角)
		canvas.drawText(string4, offset0, offset1, paint);
		// 画布写入文字(右侧中间)
		canvas.drawText(string3, offset0, middleY + 5, paint);
		// 画布写入文字(右下角)
		canvas.drawText(string2, offset0, offset3, paint);
		canvas.restore();
	}

	/**
	 * 画下边矩形中的左边刻度标注
	 * 
	 * @param canvas
	 * @param paint
	 * @param topRect
	 * @param interestRate
	 * @param inflationRate
	 */
	public static void drawBottomAxisLabels(Canvas canvas, Paint paint, Rect topRect,Decimal interestRate, Decimal inflationRate) {
		// Draws max, midpoint and min right-aligned 4 px left of topRect, at top+12, the middle +5
		// and the bottom edge. interestRate is changed in place by the accumulate and divideBy
		// steps used to get the midpoint.
		String string4 = String.valueOf(interestRate);
		String string2 = String.valueOf(inflationRate);
		DecimalMath.accumulate(interestRate, inflationRate);
		DecimalMath.divideBy(interestRate, 2);
		String string3 = String.valueOf(interestRate);
		int yOffset = 4;
		// 字体的对齐方式
		paint.setStyle(Style.FILL);
		paint.setTextAlign(Align.RIGHT);
		paint.setTextSize(textSizeAxisLabel);

		paint.setColor(colorUp);

		canvas.save();
		int drawXSetting = topRect.top;
		int heightOffset = topRect.height();
		int drawXLeft = topRect.left;
		int middleY = drawXSetting + heightOffset / 2;
		int drawXRight = topRect.bottom;
		int firstHeight = drawXLeft - yOffset;
		int secondHeight = drawXSetting + 12;
		int finalHeight = drawXRight;
		// 画文字
		canvas.drawText(string4, firstHeight, secondHeight, paint);
		// 画文字
		canvas.drawText(string3, firstHeight, middleY + 5, paint);
		// 画文字
		canvas.drawText(string2, firstHeight, finalHeight, paint);
		canvas.restore();
	}

	/**
	 * 画上边矩形中的左边刻度标注
	 * 
	 * @param canvas
	 * @param paint
	 * @param topRect
	 * @param interestRate
	 * @param inflationRate
	 */
	public static void drawTopAxisLabels(Canvas canvas, Paint paint, Rect topRect,Decimal interestRate, Decimal inflationRate) {
		// Draws at the same positions as drawBottomAxisLabels, with the same text size and colour.
		// The first Decimal is again changed by the midpoint steps.
		String string4 = String.valueOf(interestRate);
		String string2 = String.valueOf(inflationRate);
		DecimalMath.accumulate(interestRate, inflationRate);
		DecimalMath.divideBy(interestRate, 2);
		String string3 = String.valueOf(interestRate);
		int yOffset = 4;
		// 字体对齐
		paint.setStyle(Style.FILL);
		// Align 对齐的
		paint.setTextAlign(Align.RIGHT);
		paint.setTextSize(textSizeAxisLabel);

		paint.setColor(colorUp);

		canvas.save();
		int drawXSetting = topRect.top;
		int heightOffset = topRect.height();
		int drawXLeft = topRect.left;
		int middleY = drawXSetting + heightOffset / 2;
		int drawXRight = topRect.bottom;
		// The names are swapped here: firstHeight is the bottom edge, secondHeight the x position
		// and thirdHeight the top baseline.
		int firstHeight = drawXRight;
		int secondHeight = drawXLeft - yOffset;
		int thirdHeight = drawXSetting + 12;
		// 画文字
		canvas.drawText(string4, secondHeight, thirdHeight, paint); // 最上面
		// 画文字
		canvas.drawText(string3, secondHeight, middleY + 5, paint);
		// 画文字
		canvas.drawText(string2, secondHeight, firstHeight, paint); // 最下方
		canvas.restore();
	}
}
