/*
 * Process-wide mutable chart styling: the numbered chartSize and chartColor fields start at 0
 * until assigned, and the named fields carry literal defaults. All of them are public static and
 * non-final, so an assignment changes every chart drawn afterwards. Views read them either at
 * construction or at draw time: HQTitle reads its text sizes in the constructor, and KLine reads
 * colorBackground and textSizeAxis in the constructor, so a later change misses views that already
 * exist. KLine's candle and label colors are read in onDraw, so they update on the next redraw.
 */
package com.fennovik.android.phone.view;

import android.graphics.Color;

/**
 * 走势图、K线图的尺寸与颜色（启动时由 AppInitializer 从资源读入）
 */
public class ChartTheme {
	/**
	 * The gaps in the chartSize numbering, such as 14 to 16, 29 to 34 and 40 to 49, are exactly
	 * the numbers used by the chartColor fields below.
	 */
	public static int chartSize1;
	public static int chartSize2;
	public static int chartSize3;
	public static int chartSize4;
	public static int chartSize5;
	public static int chartSize6;
	public static int chartSize7;
	public static int chartSize8;
	public static int chartSize9;
	public static int chartSize10;
	public static int chartSize11;
	public static int chartSize12;
	public static int chartSize13;
	public static int chartSize17;
	public static int chartSize18;
	public static int chartSize19;
	public static int chartSize20;
	public static int chartSize21;
	public static int chartSize22;
	public static int chartSize23;
	public static int chartSize24;
	public static int chartSize25;
	public static int chartSize26;
	public static int chartSize27;
	public static int chartSize28;
	public static int chartSize35;
	public static int chartSize36;
	public static int chartSize37;
	public static int chartSize39;
	public static int chartSize50;
	public static int chartSize51;
	public static int chartSize52;
	public static int chartSize53;
	public static int chartSize54;
	public static int chartSize55;
	public static int chartSize56;
	public static int chartSize57;
	public static int chartSize58;
	public static int chartColor14;
	public static int chartColor15;
	public static int chartColor16;
	public static int chartColor29;
	public static int chartColor30;
	public static int chartColor31;
	public static int chartColor32;
	public static int chartColor33;
	public static int chartColor34;
	public static int chartColor38;
	public static int chartColor40;
	public static int chartColor41;
	public static int chartColor42;
	public static int chartColor43;
	public static int chartColor44;
	public static int chartColor45;
	public static int chartColor46;
	public static int chartColor47;
	public static int chartColor48;
	public static int chartColor49;

	/**
	 * upColor, downColor and lossColor repeat the red and green defaults; KLine paints with
	 * colorUp and colorDown, not with these.
	 */
	public static int upColor = Color.RED;
	public static int downColor = Color.GREEN;
	public static int lossColor = Color.GREEN;

	// 弹出菜单位置
	public static int POPUP_Y_OFFSET = 60;
	/**
	 * Despite their upper-case names, these offsets are mutable like the rest.
	 */
	public static int TOP_OFFSET = 50;
	public static int BOTTOM_OFFSET = 60;
	public static int RIGHT_MARGIN = 10;

	// 图形面板
	public static int colorMa5 = Color.WHITE;
	public static int colorMa10 = Color.YELLOW;
	public static int colorMa30 = Color.MAGENTA;
	/**
	 * KLine paints bars with close at or above open in colorUp and falling bars in colorDown.
	 */
	public static int colorUp = Color.RED;
	public static int colorDown = Color.GREEN;
	/**
	 * HQTitle colors both its texts with colorRise, colorFall or colorFlat, chosen by the sign of
	 * the change.
	 */
	public static int colorRise = Color.RED;
	public static int colorFall = Color.GREEN;
	public static int colorFlat = Color.WHITE;
	public static int colorPanel = Color.BLACK;
	/**
	 * KLine sets colorBackground as its view background once, in its constructor.
	 */
	public static int colorBackground = Color.BLACK;
	public static int colorAxis = Color.DKGRAY;
	public static int colorBorder = Color.DKGRAY;
	public static int colorSeparator = Color.DKGRAY;
	/**
	 * KLine draws its max and min labels in colorLabel.
	 */
	public static int colorLabel = Color.LTGRAY;
	public static int colorCross = Color.WHITE;
	public static int colorAccent = Color.CYAN;
	public static int colorTitleBar = Color.DKGRAY;
	public static int colorTitleText = Color.WHITE;
	public static int colorTimeBar = Color.DKGRAY;
	public static int colorTimeLabel = Color.LTGRAY;
	public static int colorPrevClose = Color.WHITE;

	public static int strokeWidth = 1;
	public static int strokeWidthThin = 1;
	public static int strokeWidthThick = 2;
	public static int textSizeLabel = 16;
	/**
	 * KLine uses textSizeAxis both as its paint text size and as the baseline y of the top label,
	 * so changing it also moves that label.
	 */
	public static int textSizeAxis = 14;
	public static int textSizeAxisLabel = 14;
	public static int textSizeSmall = 12;
	/**
	 * HQTitle passes textSizeTitle and textSizeValue to TextView.setTextSize, which reads them as
	 * sp.
	 */
	public static int textSizeTitle = 18;
	public static int textSizeValue = 16;
	public static int textBaseline = 4;
	public static int rowOffset = 2;
	public static int columnOffset = 2;
	public static int lineLeftX = 2;
	public static int chartHeight = 200;
	public static int gapSize = 2;
	public static int gridStep = 4;
}
