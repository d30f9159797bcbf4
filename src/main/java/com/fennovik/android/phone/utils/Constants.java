/*
 * Holds one shared int constant, DEFAULT_VALUE, equal to 0.
 */
package com.fennovik.android.phone.utils;

/**
 * 公用常量。
 */
public final class Constants {

	/** 默认值 */
	public static final int DEFAULT_VALUE = 0;

	private Constants() {
	}
}
