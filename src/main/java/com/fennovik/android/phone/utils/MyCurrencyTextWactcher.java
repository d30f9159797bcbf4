/*
 * Adds nothing to AmountTextWatcher and behaves exactly like it.
 */
package com.fennovik.android.phone.utils;

/**
 * 还款金额输入, 与金额输入相同: 小数点后最多两位.
 */
public class MyCurrencyTextWactcher extends AmountTextWatcher {

	public MyCurrencyTextWactcher() {
	}
}
