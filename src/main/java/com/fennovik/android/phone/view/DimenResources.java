/*
 * dimen1 to dimen9 start at 0 until assigned, while FONT_SIZE_1 to FONT_SIZE_9 are compile-time
 * constants rising by 2, from 12 to 28.
 */
package com.fennovik.android.phone.view;

/**
 * 列表尺寸（dimen1..9 启动时由 AppInitializer 从资源读入）与正文字号（sp）
 */
public class DimenResources {
	public static int dimen1, dimen2, dimen3, dimen4, dimen5, dimen6, dimen7, dimen8, dimen9;

	public static final int FONT_SIZE_1 = 12;
	public static final int FONT_SIZE_2 = 14;
	public static final int FONT_SIZE_3 = 16;
	public static final int FONT_SIZE_4 = 18;
	public static final int FONT_SIZE_5 = 20;
	public static final int FONT_SIZE_6 = 22;
	public static final int FONT_SIZE_7 = 24;
	public static final int FONT_SIZE_8 = 26;
	public static final int FONT_SIZE_9 = 28;
}
