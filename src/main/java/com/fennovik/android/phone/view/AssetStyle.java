/*
 * Mutable static style values: the numbered fields start at 0 until assigned, while the named
 * colors and text sizes carry literal defaults that any code may overwrite.
 */
package com.fennovik.android.phone.view;

import android.graphics.Color;

/**
 * 资产图的颜色与尺寸（color1..6、dimen1..2 启动时由 AppInitializer 从资源读入）
 */
public class AssetStyle {
	public static int color1, color2, color3, color4, color5, color6;
	public static int dimen1, dimen2;

	public static int backgroundColor = Color.WHITE;
	public static int labelTextSize = 14;
	public static int valueTextSize = 16;
	public static int balanceColor = Color.rgb(0x33, 0x99, 0xff);
	public static int availableColor = Color.rgb(0xff, 0x99, 0x33);
	public static int marketColor = Color.rgb(0x99, 0x66, 0xcc);
	public static int assetColor = Color.rgb(0x66, 0xcc, 0x66);
	public static int profitColor = Color.RED;
}
