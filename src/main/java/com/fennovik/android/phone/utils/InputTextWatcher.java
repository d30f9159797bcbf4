/*
 * All three TextWatcher callbacks are empty, so attaching this watcher never changes the text.
 */
package com.fennovik.android.phone.utils;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 备注输入框的监听。
 */
public final class InputTextWatcher implements TextWatcher {

	public InputTextWatcher() {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
