/*
 * Removes every non-digit character after each change.
 */
package com.fennovik.android.phone.utils;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 股数输入: 只留数字.
 */
public class QuantityTextWatcher implements TextWatcher {

	public QuantityTextWatcher() {
	}

	@Override
	public void afterTextChanged(Editable editable) {
		// Scanning from the end keeps earlier indexes valid after a delete; each delete re-enters
		// afterTextChanged and may shorten the text, so i is checked against the current length.
		for (int i = editable.length() - 1; i >= 0; i--) {
			if (i < editable.length() && !Character.isDigit(editable.charAt(i)))
				editable.delete(i, i + 1);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
