/*
 * Strips leading zeros from quantity input after each change.
 */
package com.fennovik.android.phone.utils;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 数量输入: 去掉开头多余的 0.
 */
public class NumberTextWatcher implements TextWatcher {

	public NumberTextWatcher() {
	}

	@Override
	public void afterTextChanged(Editable editable) {
		// Example: 007 becomes 7 and 00.5 becomes 0.5, while a lone 0 or 0.5 stays, because
		// deletion stops at length 1 or when a dot follows.
		while (editable.length() > 1 && editable.charAt(0) == '0' && editable.charAt(1) != '.')
			editable.delete(0, 1);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
