/*
 * Trims amount input in afterTextChanged; the other two callbacks do nothing.
 */
package com.fennovik.android.phone.utils;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 金额输入: 小数点后最多保留两位.
 */
public class AmountTextWatcher implements TextWatcher {

	public AmountTextWatcher() {
	}

	@Override
	public void afterTextChanged(Editable editable) {
		String s = editable.toString();
		int dot = s.indexOf('.');
		// Example: in 12.3456 the dot is at index 2 with four digits after it, so index 5 onward
		// is deleted, leaving 12.34; text without a dot is left as it is.
		if (dot != -1 && s.length() - dot - 1 > 2)
			editable.delete(dot + 3, s.length());
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
