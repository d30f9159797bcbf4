/*
 * Draws a five-bar chart of balance, available, market value, asset and profit figures that
 * callers pass in as text. setData only stores the strings and requests a redraw. onDraw parses
 * them and scales every bar against the larger of market value and asset, so that one bar reaches
 * the full chart height. It then lays the bars out in width/11 columns, prints the five values in
 * a colour-keyed column on the left, puts a label above each bar and adds a centred total-asset
 * line under the axis.
 */
package com.fennovik.android.phone.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

/**
 * <p>资产分布等信息的柱状图</p>
 * 
 * <p>包括余额、可用、市值、资产、盈亏等数据</p>
 */
public final class AccountAssetView extends View {
  /** 数据存在标志，无数据时画0*/
  private boolean hasData = false;

  /** 画笔，柱状图画笔 */
  private Paint barPaint = new Paint();
  /** 画笔，标签文字画笔 */
  private Paint textPaint = new Paint();
  /** 画笔，总计文字画笔 */
  private Paint totalPaint = new Paint();

  /******************************************************************
   * 图上需要显示的数据
  ******************************************************************/
  /** 初始化数据 */
  String initialText = "0";
  /** 余额 */
  String balanceText = "0";
  /** 可用 */
  String availableText = "0";
  /** 市值 */
  String marketText = "0";
  /** 资产 */
  String assetText = "0";
  /** 盈亏 */
  String profitText = "0";
  
  // -------------------------------------------------------------------------------------------------------------------
  /** 余额的颜色 */
  public static int barColor1 = AssetStyle.balanceColor;
  /** 可用的颜色 */
  public static int barColor2 = AssetStyle.availableColor;
  /** 市值的颜色 */
  public static int barColor3 = AssetStyle.marketColor;
  /** 资产的颜色 */
  public static int barColor4 = AssetStyle.assetColor;
  /** 正收益的颜色 */
  public static int positiveColor = AssetStyle.profitColor;
  /** 背景颜色 */
  private int backgroundColor = AssetStyle.backgroundColor;
  /** 标签字体大小 */
  private static int labelTextSize = AssetStyle.labelTextSize;
  /** 数值字体大小 */
  private static int valueTextSize = AssetStyle.valueTextSize;

  // -------------------------------------------------------------------------------------------------------------------
  /* 对应需显示的数据 */
  /** 余额 */
  private float balanceValue;
  /** 可用 */
  private float availableValue;
  /** 市值 */
  private float marketValue;
  /** 资产 */
  private float assetValue;
  /** 盈亏 */
  private float profitValue;

  //余额的高度，x坐标位置，y坐标位置
  private int balanceHeight, balanceX, balanceY;;
  //可用的高度，x坐标位置，y坐标位置
  private int availableHeight, availableX, availableY;
  //市值的高度，x坐标位置，y坐标位置
  private int marketHeight, marketX, marketY;
  //资产的高度，x坐标位置，y坐标位置
  private int assetHeight, assetX, assetY;
  //盈亏的高度，x坐标位置，y坐标位置
  private int profitHeight, profitX, profitY;

  /** 柱状图的实际最大高度 */
  private int chartHeight;

  //5个数据对应的矩形对象
  private Rect balanceBar, availableBar, marketBar, assetBar, profitBar;

  /** 构造方法 */
  public AccountAssetView(Context context) {
    super(context);
  }

  /** 设置显示数据 */
  public final void setData(boolean hasData,
      String balanceText, String availableText, String marketText, String assetText, 
      String profitText) {
    // The texts are kept as given and parsed only in onDraw, so whenever hasData is true each must
    // be a valid float string or Float.parseFloat will throw during drawing; invalidate()
    // schedules that redraw.
    this.hasData = hasData;
    this.balanceText = balanceText;
    this.availableText = availableText;
    this.marketText = marketText;
    this.assetText = assetText;
    this.profitText = profitText;
    invalidate();
  }

  @Override
  protected final void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // 设置整个大背景颜色
    canvas.drawColor(backgroundColor);
    
    // Without data every value is forced to 0 and the stored texts are not parsed.
    if(hasData){
    	balanceValue = Float.parseFloat(balanceText);
    	availableValue = Float.parseFloat(availableText);
    	marketValue = Float.parseFloat(marketText);
    	assetValue = Float.parseFloat(assetText);
    	profitValue = Float.parseFloat(profitText);
    }else {
    	balanceValue = 0;
    	availableValue = 0;
    	marketValue = 0;
    	assetValue = 0;
    	profitValue = 0;
    }

    // 计算图表的最大高度
    chartHeight = this.getHeight() - 40 - 40;
    // 计算比例
    if(marketValue > assetValue){
    	// The larger of market value and asset fills the whole chartHeight. Example: height 280
    	// gives chartHeight 200; with market 500 and asset 1000 the else branch runs, radio is
    	// 0.2, asset gets 200 px and a balance of 300 gets 60 px.
    	float radio = chartHeight / marketValue;
    	// Any product under 1 px, including a negative value such as a loss, is drawn as a 1-px
    	// bar.
    	balanceHeight = balanceValue * radio < 1?1:(int)(balanceValue * radio);
    	availableHeight = availableValue * radio < 1?1:(int)(availableValue * radio);
    	marketHeight = marketValue * radio < 1?1:(int)(marketValue * radio);
    	assetHeight = assetValue * radio < 1?1:(int)(assetValue * radio);
    	profitHeight = profitValue * radio < 1?1:(int)(profitValue * radio);
    }else {
    	// With no data both values are 0, so radio is Infinity and each product is NaN; the < 1
    	// test fails and the cast gives a height of 0.
    	float radio = chartHeight / assetValue;
    	balanceHeight = balanceValue * radio < 1?1:(int)(balanceValue * radio);
    	availableHeight = availableValue * radio < 1?1:(int)(availableValue * radio);
    	marketHeight = marketValue * radio < 1?1:(int)(marketValue * radio);
    	assetHeight = assetValue * radio < 1?1:(int)(assetValue * radio);
    	profitHeight = profitValue * radio < 1?1:(int)(profitValue * radio);
    }

    /* 基本参数 */
    int unitWidth, top, bottom;

    // 图的宽度
    unitWidth = this.getWidth()/11;
    // 图表上方的留白
    top = 40;
    // 数据的起始底点坐标
    bottom = (this.getHeight() - 40 );
      
    //各个柱状图顶的x坐标位置
    balanceX = unitWidth * 3; 
    // Each bar is one unitWidth wide with a 20 px gap before the next. Example: width 440 gives
    // unitWidth 40, so the bars span 120–160, 180–220, 240–280, 300–340 and 360–400.
    availableX = unitWidth * 4 + 20;
    marketX = unitWidth * 5 + 40;
    assetX = unitWidth * 6 + 60;
    profitX = unitWidth * 7 + 80;
    
    //各自y坐标位置 
    balanceY = chartHeight - balanceHeight + top;// 余额
    // chartHeight + top equals bottom, so each bar's top sits its height above the baseline at
    // getHeight() - 40.
    availableY = chartHeight - availableHeight + top;// 可用
    marketY = chartHeight - marketHeight + top; // 市值
    assetY = chartHeight - assetHeight + top; // 资产
    profitY = chartHeight - profitHeight + top; // 盈亏

    // 5个数据对应绘制的矩形
    balanceBar = new Rect(balanceX, balanceY, unitWidth * 4, bottom);
    // All bars share the same bottom, which is also where the x axis is drawn.
    availableBar = new Rect(availableX, availableY, unitWidth * 5 + 20, bottom);
    marketBar = new Rect(marketX, marketY, unitWidth * 6 + 40, bottom);
    assetBar = new Rect(assetX, assetY, unitWidth * 7 + 60, bottom);
    profitBar = new Rect(profitX, profitY, unitWidth * 8 + 80, bottom);

    // 5个数据对应绘制填充颜色的画笔
    canvas.save();

    barPaint.setColor(barColor1);
    canvas.drawRect(balanceBar, barPaint); // 画余额的柱子

    barPaint.setColor(barColor2);
    canvas.drawRect(availableBar, barPaint); // 画可用的柱子

    barPaint.setColor(barColor3);
    canvas.drawRect(marketBar, barPaint); // 画市值的柱子

    barPaint.setColor(barColor4);
    canvas.drawRect(assetBar, barPaint); // 画资产的柱子
    
    // The colour comes from the text, not the parsed value: a leading '-' picks the loss colour,
    // only the exact strings "0", "0.0" and "0.00" count as zero and are black, and anything else,
    // such as "0.000", uses positiveColor.
    if(profitText.startsWith("-")){
      barPaint.setColor(ChartTheme.lossColor);
    }else if(profitText.equals("0") || profitText.equals("0.00") || profitText.equals("0.0")){
      barPaint.setColor(Color.BLACK);
    }else {
    	barPaint.setColor(positiveColor);
    }
    canvas.drawRect(profitBar, barPaint); // 画盈亏的柱子

    barPaint.setColor(Color.BLACK);
    // The axis spans the full view width at the shared bar bottom; barPaint is left black, and the
    // next onDraw sets every bar colour again before drawing.
    canvas.drawLine(0, balanceBar.bottom, this.getWidth(), balanceBar.bottom, barPaint); // 画X轴
    canvas.restore();

    /** 设置抗锯齿 */
    textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    textPaint.setAntiAlias(true);
    textPaint.setFilterBitmap(true);
    canvas.save();

    textPaint.setTextSize(valueTextSize);
    textPaint.setColor(barColor1); // 余额颜色
    // Values go in a column at x = 1 with baselines 30 px apart, from 50 to 170, each in its bar's
    // colour.
    canvas.drawText(balanceText, 1, 50, textPaint);
    textPaint.setColor(barColor2); // 可用颜色
    canvas.drawText(availableText, 1, 80, textPaint);
    textPaint.setColor(barColor3); // 市值颜色
    canvas.drawText(marketText, 1, 110, textPaint);
    textPaint.setColor(barColor4); // 资产颜色
    canvas.drawText(assetText, 1, 140, textPaint);
    if(profitText.startsWith("-")){
      textPaint.setColor(ChartTheme.lossColor);
    }else if(profitText.equals("0") || profitText.equals("0.00") || profitText.equals("0.0")){
      textPaint.setColor(Color.BLACK);
    }else {
    	textPaint.setColor(positiveColor);
    }
    canvas.drawText(profitText, 1, 170, textPaint);
    
    canvas.restore();
    // The value size set above stays on textPaint until here; the bar labels use labelTextSize.
    textPaint.setTextSize(labelTextSize);

    // 柱子上方的文字标签
    textPaint.setColor(Color.BLACK); // 标签颜色
    canvas.save();
    // Each label starts at its bar's left edge, 4 px above the bar's top, so it moves up and down
    // with the bar height.
    canvas.drawText("余额", balanceX, balanceY - 4, textPaint);
    canvas.drawText("可用", availableX, availableY - 4, textPaint);
    canvas.drawText("市值", marketX, marketY - 4, textPaint);
    canvas.drawText("资产", assetX, assetY - 4, textPaint);
    canvas.drawText("盈亏", profitX, profitY - 4, textPaint);
    canvas.restore();

    /** 设置总计显示画笔 */
    totalPaint.setTextAlign(Paint.Align.CENTER);	//居中 
    totalPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    totalPaint.setAntiAlias(true);
    totalPaint.setFilterBitmap(true);
    totalPaint.setTextSize(17);

    /** 总资产 */
    canvas.save();
    // Align.CENTER centres the text on the middle of the view, 20 px below the axis; no colour is
    // set on totalPaint, so it draws in the Paint default.
    canvas.drawText("总资产:" + assetText, this.getWidth()/2, balanceBar.bottom + 20, 
        totalPaint);
    canvas.restore();
  }
}
