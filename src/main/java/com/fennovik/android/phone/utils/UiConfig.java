/*
 * One mutable static pageStyle shared by the whole process.
 */
package com.fennovik.android.phone.utils;

/**
 * 界面样式配置。
 */
public final class UiConfig {

	/** 交易页面样式，0 为默认样式 */
	public static int pageStyle = 0;

	private UiConfig() {
	}
}
