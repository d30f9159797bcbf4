/*
 * Draws a quote detail panel in two halves. onDraw gives the upper half to drawQuoteInfo, which
 * lays out a ten-row, two-column grid of labelled quote values, and the lower half to
 * drawTradeList, which lists trade ticks. Either setData overload copies a quote packet into
 * Decimal fields, int series and the four-row quoteLevels matrix, then invalidates so onDraw
 * repaints from that shared state. Prices are coloured by comparing them with prevClose through
 * priceColorIndex. A vertical drag in the lower half switches scrollMode between showing the
 * newest and the oldest ticks.
 */
package com.fennovik.android.phone.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fennovik.android.phone.utils.ChartUtils;
import com.fennovik.common.number.Decimal;
import com.fennovik.common.number.DecimalMath;
import com.fennovik.common.packet.RequestInfo;
import com.fennovik.common.packet.TradeConfig;

/**
 * 行情明细页面的图形化显示
 */
public class MingXiView extends View {
	private int viewHeight, viewWidth;
	private float touchX, touchY;
	private boolean downInLower, downInUpper;
	/**
	 * Both rectangles are rebuilt in every onDraw, and onTouchEvent hit-tests against the ones
	 * from the latest draw.
	 */
	private Rect upperRect, lowerRect;
	
	/**
	 * The Decimal fields start non-null, so drawQuoteInfo can call toString on them before
	 * setData runs.
	 */
	private Decimal latestPrice = new Decimal(); // 现价
	/**
	 * prices, changeRates and amounts are int series read at index lastIndex - 1 in drawQuoteInfo.
	 */
	private int[] prices; // 均价序列
	private Decimal averagePrice = new Decimal(); // 今开
	private Decimal prevClose = new Decimal(); // 昨收
	private Decimal changeAmount = new Decimal(); // 涨跌
	private int[] changeRates; // 涨幅序列
	private String changeRateText; // 换手
	private Decimal totalVolume = new Decimal(); // 总手
	private Decimal amplitude = new Decimal(); // 振幅
	private int[] amounts; // 现手序列
	private Decimal totalAmount = new Decimal(); // 总额
	private String openValueText; // 总市值
	private Decimal volumeRatio = new Decimal(); // 量比
	private Decimal outerVolume = new Decimal(); // 外盘
	private int[] extraValues;
	private Decimal innerVolume = new Decimal(); // 内盘
	private String totalValueText; // 流通
	private Decimal highPrice = new Decimal(); // 最高
	private Decimal lowPrice = new Decimal(); // 最低
	private Decimal limitUpPrice = new Decimal(); // 涨停
	private Decimal limitDownPrice = new Decimal(); // 跌停

	/** 最新数据的序号，取数组下标时减1 */
	private int lastIndex = 0;
	/** 显示模式，0 表示显示最新的成交记录，1 表示显示最早的成交记录 */
	private int scrollMode = 0;

	private static int neutralColor = QuoteStyle.flatColor; // 不涨不跌
	private static int upColor = QuoteStyle.riseColor; // 上涨
	private static int downColor = QuoteStyle.fallColor; // 下跌
	private static int labelColor = QuoteStyle.labelColor; // 标签颜色
	private static int lineColor = QuoteStyle.gridColor; // 线颜色
	private static int lineWidth = QuoteStyle.gridWidth; // 线宽度
	private static int textSize = QuoteStyle.textSize; // 文字大小
	
	/** 数据类型 */
	int dataType = 1;
	
	/** 交易品种状态 */
	int tradeStatus;
	
	/** 画笔 */
	private Paint linePaint;

	// 成交明细数据，共4行：第0行存放时间，第1行存放类型（'B'表示买），第2行存放价格，第3行存放成交量。
	private int[][] quoteLevels;

	/** 是否由简化数据设置 */
	private boolean summaryOnly = false;
	
	public MingXiView(Context context) {
		super(context);
		// Both constructors need this because every draw method strokes with linePaint.
		initPaint();
	}

	public MingXiView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	/**
	 * 根据实际价格和昨收价格，得出颜色编号
	 * @return 0表示不涨不跌，1表示上涨，2表示下跌
	 */
	private static int priceColorIndex(Decimal price, Decimal prevClose){
		// Comparison results other than 1 and -1, such as 0 for equal values, map to 0. The index
		// selects a paint in the draw methods' arrays, where 0 is the white paint, 1 uses upColor
		// and 2 uses downColor.
		switch(DecimalMath.compareDecimals(price, prevClose)){
		case 1:
			return 1;
		case -1:
			return 2;
		default:
			return 0;
		}
	}
	
	/** 初始化画笔 */
	private void initPaint() {
		linePaint = new Paint();
		linePaint.setColor(lineColor);
		linePaint.setStrokeWidth(lineWidth);
		linePaint.setAntiAlias(true);
		linePaint.setFilterBitmap(true);
		this.setLongClickable(true);
	}
	
	/** 绘制外边框 */
	private void drawFrame(Canvas canvas, Rect r){
		canvas.save();
		// 上边线
		canvas.drawLine(r.left, r.top, r.right, r.top, linePaint);
		// 下边线
		canvas.drawLine(r.left, r.bottom, r.right, r.bottom, linePaint);
		// 左边线
		canvas.drawLine(r.left, r.top, r.left, r.bottom, linePaint);
		// 右边线
		canvas.drawLine(r.right, r.top, r.right, r.bottom, linePaint);
		canvas.restore();
	}
	
	/** 绘制行情信息 */
	private void drawQuoteInfo(Canvas canvas, Rect r){
		// 初始化画笔
		Paint[] textPaint = new Paint[] { new Paint(), new Paint(),
				new Paint(), new Paint() };
		textPaint[0].setAntiAlias(true);
		textPaint[0].setFilterBitmap(true);
		textPaint[1].setAntiAlias(true);
		textPaint[1].setFilterBitmap(true);
		textPaint[2].setAntiAlias(true);
		textPaint[2].setFilterBitmap(true);
		textPaint[3].setAntiAlias(true);
		textPaint[3].setFilterBitmap(true);

		// The panel is split into ten rows whose baselines are measured from y = 0, which matches
		// upperRect because its top is 0. Example: height 300 gives lineHeight 30 and baselines
		// 31, 61 … 301.
		int lineHeight = r.height() / 10;
		int infoX = r.width() / 2;
		int leftX = r.left + 5;
		// Label columns start 5 px in from the left edge and 5 px past the middle.
		int rightX = infoX + leftX;
		int[] labelY = {
				lineHeight + 1,
				2 * lineHeight + 1,
				3 * lineHeight + 1,
				4 * lineHeight + 1,
				5 * lineHeight + 1,
				6 * lineHeight + 1,
				7 * lineHeight + 1,
				8 * lineHeight + 1,
				9 * lineHeight + 1,
				10 * lineHeight + 1
		};
		
		// Separators just below rows 3, 6 and 8 group the ten rows into blocks of three, three,
		// two and two.
		float[] lineArray = ChartUtils.horizontalLine(r.left, lineHeight * 3 + 4, r);
		float[] lineArray1 = ChartUtils.horizontalLine(r.left, lineHeight * 6 + 4, r);
		float[] lineArray2 = ChartUtils.horizontalLine(r.left, lineHeight * 8 + 4, r);
		canvas.save();
		canvas.drawLines(lineArray, linePaint);
		canvas.drawLines(lineArray1, linePaint);
		canvas.drawLines(lineArray2, linePaint);
		canvas.restore();

		// 标签列表，第0列
		String[] labels1 = new String[] { "现价:", "涨跌:", "今开:", "总手:", "换手:", "总额:",
				"内盘:", "总市值:", "最高:", "涨停:" };
		// 标签列表，第1列
		String[] labels2 = new String[] { "均价:", "涨幅:", "昨收:", "现手:", "振幅:", "量比:",
				"外盘:", "流通:", "最低:", "跌停:" };
		// 画标签
		textPaint[0].setColor(Color.WHITE);
		textPaint[0].setTextSize(textSize);
		
		for (int i = 0; i <= 9; i++) {
			canvas.drawText(labels1[i], leftX, labelY[i], textPaint[0]);
			canvas.drawText(labels2[i], rightX, labelY[i], textPaint[0]);
		}

		// 画数值
		textPaint[1].setTextSize(textSize);
		textPaint[2].setTextSize(textSize);
		textPaint[3].setTextSize(textSize);
		textPaint[0].setTextSize(textSize);
		// textPaint[0] stays white, [1] takes the rise colour and [2] the fall colour, matching
		// priceColorIndex; [3] is coloured later.
		textPaint[1].setColor(upColor);
		textPaint[2].setColor(downColor);
		
		// 数值列的x坐标
		int pos = r.width() / 4 - 20;
		// Value columns start 20 px left of the quarter and three-quarter marks. Example: width
		// 400 puts labels at 5 and 205 and values at 80 and 280.
		int pos1 = r.width() / 4 * 3 - 20;
		
		/*
		 * 行情信息的值部分
		 * */
		if(tradeStatus == 1){
			// 状态为1时各项数值均显示为---
			canvas.save();
			// With status 1, every value cell in both columns shows --- in a new white paint at
			// its default text size, and nothing further is drawn.
			Paint p = new Paint();  
			p.setColor(Color.WHITE);
			for(int i=0; i<=9; i++){
				canvas.drawText("---".toString(), pos, labelY[i], p);  
				canvas.drawText("---".toString(), pos1, labelY[i], p);  
			}
			canvas.restore();  
			return;
		}

		// The current price is coloured by its comparison with the previous close.
		int price_status = priceColorIndex(latestPrice, prevClose);
		// 现价
		canvas.drawText(latestPrice.toString(), pos, labelY[0], textPaint[price_status]);

		// The change amount reuses the current price's comparison, so the two share a colour.
		price_status = priceColorIndex(latestPrice, prevClose);
		// 涨跌
		canvas.drawText(changeAmount.toString(), pos, labelY[1], textPaint[price_status]);
		
		price_status = priceColorIndex(averagePrice, prevClose);
		// 今开
		canvas.drawText(averagePrice.toString(), pos, labelY[2], textPaint[price_status]);

		Decimal decimal = new Decimal();
		// lastIndex counts from 1, so the latest point is at lastIndex - 1; when prices is set,
		// lastIndex must lie between 1 and the length of prices, changeRates and amounts.
		int tempLastIndex = lastIndex - 1;
		// Without the average-price series only the first three left-column values are drawn, and
		// every other value cell stays empty.
		if(prices != null){
			price_status = priceColorIndex(decimal.unpack(prices[tempLastIndex]), prevClose);
			// 均价
			canvas.drawText(decimal.unpack(prices[tempLastIndex]).toString(), pos1, labelY[0], textPaint[price_status]);

			price_status = priceColorIndex(latestPrice, prevClose);
			// 涨幅
			canvas.drawText(decimal.unpack(changeRates[tempLastIndex]).toStringWithSuffix("%"), pos1, labelY[1], textPaint[price_status]);

			// 昨收
			canvas.drawText(prevClose.toString(), pos1, labelY[2], textPaint[0]);

			// Volume, turnover and amount figures use the neutral colour whatever the price
			// direction.
			textPaint[3].setColor(neutralColor);
			// 总手
			canvas.drawText(totalVolume.toString(), pos, labelY[3], textPaint[3]);
			// 换手
			if(changeRateText != null && !changeRateText.equals("") && !changeRateText.equals("---")){
				// Turnover text that is non-empty and not --- gets a % sign appended; null, empty
				// or --- text prints as ---.
				canvas.drawText(changeRateText.toString() + "%", pos, labelY[4], textPaint[3]);
			}else {
				canvas.drawText("---", pos, labelY[4], textPaint[3]);
			}
			// 总额
			canvas.drawText(totalAmount.toString(), pos, labelY[5], textPaint[3]);

			// 现手
			canvas.drawText(decimal.unpack(amounts[tempLastIndex]).toString(), pos1, labelY[3], textPaint[3]);
			// 振幅
			canvas.drawText(amplitude.toStringWithSuffix("%"), pos1, labelY[4], textPaint[3]);
			// 量比
			textPaint[3].setColor(neutralColor);
			canvas.drawText(volumeRatio.toString(), pos1, labelY[5], textPaint[3]);

			// 内盘
			canvas.drawText(innerVolume.toString(), pos, labelY[6], textPaint[2]);
			// 总市值
			canvas.drawText(openValueText != null ? openValueText : "---", pos, labelY[7], textPaint[3]);
			// 流通
			canvas.drawText(totalValueText != null ? totalValueText : "---", pos1, labelY[7], textPaint[3]);

			// 外盘
			canvas.drawText(outerVolume.toString(), pos1, labelY[6], textPaint[1]);

			// Highs and lows are compared with the previous close, while the limit prices and the
			// outer and inner volumes always use the fixed rise or fall paints.
			price_status = priceColorIndex(highPrice, prevClose);
			// 最高
			canvas.drawText(highPrice.toString(), pos, labelY[8], textPaint[price_status]);
			// 涨停
			canvas.drawText(limitUpPrice.toString(), pos, labelY[9], textPaint[1]);

			price_status = priceColorIndex(lowPrice, prevClose);
			// 最低
			canvas.drawText(lowPrice.toString(), pos1, labelY[8], textPaint[price_status]);
			// 跌停
			canvas.drawText(limitDownPrice.toString(), pos1, labelY[9], textPaint[2]);
		}
	}
	
	/** 绘制成交列表 */
	private void drawTradeList(Canvas canvas, Rect r){
		Paint[] paints = new Paint[]{ new Paint(), new Paint(), new Paint(), new Paint(), new Paint() };
		for(int i=0; i<paints.length; i++){
			paints[i].setAntiAlias(true);
			paints[i].setFilterBitmap(true);
			paints[i].setTextSize(textSize);
		}
		
		// One eighth of the panel height is kept for the header row, whose baseline sits 5 px
		// above the separator.
		int stepHeight = r.height() / 8;
		float[] lineArray = ChartUtils.horizontalLine(r.left, r.top + stepHeight, r);
		// 画一条横线
		canvas.drawLines(lineArray, linePaint);

		// 计算位置
		int posX = r.left + 5;
		int cx = r.width() / 3;
		int posX2 = cx + posX;
		int posY = r.top + stepHeight - 5;
		
		// 画第一行标题
		paints[0].setColor(Color.WHITE);
		canvas.drawText("时间", posX, posY, paints[0]);
		canvas.drawText("价格", posX2, posY, paints[0]);
		
		paints[4].setColor(Color.WHITE);
		paints[4].setTextAlign(Align.RIGHT);
		// Volume is right-aligned 10 px from the right edge; paints[4] is used only for this
		// header.
		int posX4 = r.right - 10;
		canvas.drawText("成交量", posX4, posY, paints[4]);

		// Until setData has run there is no tick data, so only the header is drawn.
		if(quoteLevels == null || quoteLevels[0] == null ){
			return;
		}

		int itemCount = quoteLevels[0].length; // 实际的内容条数
		final int rowHeight = 20;
		// Rows are 20 px apart, and the count is what fits below the header less 2 px. Example:
		// height 300 gives stepHeight 37 and maxItemCount (300 - 37 - 2) / 20 = 13.
		final int maxItemCount = ( r.height() - stepHeight - 2 ) / rowHeight; // 最大可显示的内容行数，一行是20像素

		paints[1].setColor(upColor);
		paints[2].setColor(downColor);

		paints[3].setTextAlign(Align.RIGHT);
		int rowPos = 0;

		// When every tick fits, all are drawn; a count of 0 leaves just the header.
		if(itemCount <= maxItemCount ){
			if(itemCount == 0){
				return;
			}

			int startY = stepHeight + r.top + rowHeight;

			for(int i=0; i<itemCount; i++){
				rowPos = startY + (rowHeight * i); // 画的位置
				// Rows run in reverse array order, so entry itemCount - 1 sits on the top row.
				int actualPosition = itemCount - i - 1; // 实际的取数位置
				canvas.drawText(ChartUtils.formatTime(quoteLevels[0][actualPosition]), posX, rowPos, paints[0]);
				Decimal tempDecimal = new Decimal(quoteLevels[2][actualPosition]);
				// The price is compared with the previous close, and an equal price uses the white
				// paints[0].
				int priceColor = priceColorIndex(tempDecimal, prevClose);
				canvas.drawText(tempDecimal.toString(), posX2, rowPos, paints[priceColor]);

				// The type row stores a character code; only 'B' colours the volume with upColor,
				// and any other code uses downColor.
				final String type = String.valueOf((char)quoteLevels[1][actualPosition]);
				tempDecimal = new Decimal(quoteLevels[3][actualPosition]);
				paints[3].setColor(type.equals("B")?upColor:downColor);
				canvas.drawText(tempDecimal.toString(), posX4, rowPos, paints[3]);
			}
		}else {
			int startY = stepHeight + r.top + rowHeight;

			// With more ticks than rows, scrollMode chooses which end is shown. Example: 20 ticks
			// and 13 rows: mode 0 shows entries 19 down to 7, mode 1 shows 12 down to 0.
			if(scrollMode == 0){
				// i runs through maxItemCount steps only to produce display rows 0 to maxItemCount
				// - 1, newest entry first.
				int minRow = itemCount - maxItemCount;

				for(int i=minRow; i<itemCount; i++){
					int baseRow = i - minRow; // 显示的行号
					rowPos = startY + (baseRow * rowHeight);
					int actualPosition = itemCount - baseRow - 1; // 实际的数据位置
					
					canvas.drawText(ChartUtils.formatTime(quoteLevels[0][actualPosition]), posX, rowPos, paints[0]);
					Decimal tempDecimal = new Decimal(quoteLevels[2][actualPosition]);
					int priceColor = priceColorIndex(tempDecimal, prevClose);
					canvas.drawText(tempDecimal.toString(), posX2, rowPos, paints[priceColor]);

					final String type = String.valueOf((char)quoteLevels[1][actualPosition]);
					tempDecimal = new Decimal(quoteLevels[3][actualPosition]);
					paints[3].setColor(type.equals("B")?upColor:downColor);
					canvas.drawText(tempDecimal.toString(), posX4, rowPos, paints[3]);
				}
			}else {
				// 画前maxItemCount行
				for(int i=0; i<maxItemCount; i++){
					rowPos = startY + (i * rowHeight);
					// These are the oldest maxItemCount entries, still ordered with the highest
					// index on top.
					int actualPosition = maxItemCount - i - 1; // 实际的数据位置
					
					canvas.drawText(ChartUtils.formatTime(quoteLevels[0][actualPosition]), posX, rowPos, paints[0]);
					Decimal tempDecimal = new Decimal(quoteLevels[2][actualPosition]);
					int priceColor = priceColorIndex(tempDecimal, prevClose);
					canvas.drawText(tempDecimal.toString(), posX2, rowPos, paints[priceColor]);

					final String type = String.valueOf((char)quoteLevels[1][actualPosition]);
					tempDecimal = new Decimal(quoteLevels[3][actualPosition]);
					paints[3].setColor(type.equals("B")?upColor:downColor);
					canvas.drawText(tempDecimal.toString(), posX4, rowPos, paints[3]);
				}
			}
		}
	}
	
	/** 设置行情数据 */
	public final void setData(RequestInfo info){
		// A null packet leaves the previous data and display unchanged, with no redraw.
		if(info == null){
			return;
		}
		
		dataType = info.getDataType();
		tradeStatus = info.tradeStatus;
		lastIndex = info.lastIndex;
		
		latestPrice = new Decimal(info.latestPrice); // 现价
		// Series arrays are stored by reference rather than copied, while scalar values are
		// wrapped in new Decimal objects.
		prices = info.averagePrices;
		
		changeAmount = new Decimal(info.changeAmount); // 涨跌
		changeRates = info.changeRates;

		averagePrice = new Decimal(info.openPrice); // 今开
		prevClose = new Decimal(info.prevClose); // 昨收
		totalVolume = new Decimal(info.totalVolume); // 总手
		amounts = info.currentVolumes;
		amplitude = new Decimal(info.amplitude); // 振幅
		extraValues = info.extraValues;
		
		totalAmount = new Decimal(info.totalAmount);
		volumeRatio = new Decimal(info.volumeRatio); // 量比
		outerVolume = new Decimal(info.outerVolume); // 外盘
		innerVolume = new Decimal(info.innerVolume); // 内盘
		
		highPrice = new Decimal(info.highPrice); // 最高
		lowPrice = new Decimal(info.lowPrice); // 最低
		limitUpPrice = new Decimal(info.limitUpPrice);
		limitDownPrice = new Decimal(info.limitDownPrice);
		
		// Types 0 and 1 take the packet's ready-made texts; higher types format the numeric fields
		// through Decimal.
		if(dataType <= 1){
			changeRateText = info.turnoverRateText;
			openValueText = info.totalMarketValueText;
			totalValueText = info.floatMarketValueText;
		}else if(dataType >= 2){
			changeRateText = String.valueOf(new Decimal(info.turnoverRate));
			openValueText = String.valueOf(new Decimal(info.totalMarketValue));
		    totalValueText = String.valueOf(new Decimal(info.floatMarketValue));
		}
		
		// The four tick arrays become rows 0 to 3 of a fresh matrix with tickCount columns, so
		// each info array must hold at least tickCount entries; a count of 0 gives empty rows and
		// a header-only trade list.
		short fiveDataCount = info.tickCount;  // 成交明细的条数
		quoteLevels = new int[4][fiveDataCount];
		for(int i=0; i<fiveDataCount; i++){
			quoteLevels[0][i] = info.tickTimes[i];
			quoteLevels[1][i] = info.tickTypes[i];
			quoteLevels[2][i] = info.tickPrices[i];
			quoteLevels[3][i] = info.tickVolumes[i];
		}
		
		// invalidate() schedules onDraw to repaint both halves from the new fields.
		invalidate();
	}
	
	/** 简化版 */
	public final void setData(TradeConfig info){
		if(info == null){
			return;
		}
		// Once set, summaryOnly is never cleared. dataType, totalAmount and the three texts keep
		// whatever setData(RequestInfo) last stored.
		summaryOnly = true;
		
		tradeStatus = info.tradeStatus;
		lastIndex = info.lastIndex;
		
		latestPrice = new Decimal(info.latestPrice); // 现价
		prices = info.averagePrices;
		
		changeAmount = new Decimal(info.changeAmount); // 涨跌
		changeRates = info.changeRates;

		averagePrice = new Decimal(info.openPrice); // 今开
		prevClose = new Decimal(info.prevClose); // 昨收
		totalVolume = new Decimal(info.totalVolume); // 总手
		amounts = info.currentVolumes;
		amplitude = new Decimal(info.amplitude); // 振幅
		extraValues = info.extraValues;
		
		volumeRatio = new Decimal(info.volumeRatio); // 量比
		outerVolume = new Decimal(info.outerVolume); // 外盘
		innerVolume = new Decimal(info.innerVolume); // 内盘
		
		highPrice = new Decimal(info.highPrice); // 最高
		lowPrice = new Decimal(info.lowPrice); // 最低
		limitUpPrice = new Decimal(info.limitUpPrice);
		limitDownPrice = new Decimal(info.limitDownPrice);
		
		short fiveDataCount = info.tickCount;  // 成交明细的条数
		quoteLevels = new int[4][fiveDataCount];
		for(int i=0; i<fiveDataCount; i++){
			quoteLevels[0][i] = info.tickTimes[i];
			quoteLevels[1][i] = info.tickTypes[i];
			quoteLevels[2][i] = info.tickPrices[i];
			quoteLevels[3][i] = info.tickVolumes[i];
		}
		
		invalidate();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		viewHeight = getHeight();
		// Trimming one pixel from the width, and ending the lower rectangle one pixel above the
		// bottom, keeps the right and bottom frame lines inside the view.
		viewWidth = getWidth() - 1;
		// The halves meet at viewHeight / 2 and share that line as a border.
		upperRect = new Rect(0, 0, viewWidth, viewHeight / 2);
		lowerRect = new Rect(0, viewHeight / 2, viewWidth, viewHeight - 1);
		
		drawFrame(canvas, upperRect);
		drawFrame(canvas, lowerRect);
		drawQuoteInfo(canvas, upperRect);
		drawTradeList(canvas, lowerRect);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		touchX = event.getX();
		touchY = event.getY();
		switch(event.getAction()){
		case MotionEvent.ACTION_DOWN:
			// The half that received the press decides whether later moves may change scrollMode.
			downInLower = lowerRect.contains((int)touchX, (int)touchY);
			downInUpper = upperRect.contains((int)touchX, (int)touchY);
			break;
		case MotionEvent.ACTION_MOVE:
			if(downInLower){
				// 在下半部滑动时切换成交列表的显示模式
				float moveY = 0;
				// Only move events that carry batched history are compared, with the first
				// historical sample as the reference point.
				if(event.getHistorySize() > 0){
					moveY = event.getHistoricalY(0);
					
					// A downward drag of more than 10 px shows the oldest ticks (mode 1), an
					// upward drag of more than 10 px returns to the newest (mode 0), and smaller
					// moves change nothing.
					if(touchY - moveY > 10){
						scrollMode = 1;
						invalidate();
					}else if(moveY - touchY > 10){
						scrollMode = 0;
						invalidate();
					}
				}
			}
			if(summaryOnly){
				downInUpper = false;
			}
			break;
		}
		// Returning true for every event keeps the view receiving the rest of each gesture.
		return true;
	}
}
