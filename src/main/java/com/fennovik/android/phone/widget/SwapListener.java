/*
 * Gets the long-pressed row's position and the row where the finger was lifted, which always
 * differ.
 */
package com.fennovik.android.phone.widget;

/**
 * TouchInterceptor 中两行交换位置
 */
public interface SwapListener {
	void onSwap(int from, int to);
}
