/*
 * Limits search input to ASCII digits and letters through NumberKeyListener, while reporting a
 * plain text input type so a letter keyboard is offered.
 */
package com.fennovik.android.phone.stocksearch;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * 搜索框只接受代码和拼音首字母
 */
final class SearchKeyListener extends NumberKeyListener {
	private static final char[] ACCEPTED = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

	final SearchPopup owner;

	SearchKeyListener(SearchPopup owner) {
		this.owner = owner;
	}

	@Override
	protected char[] getAcceptedChars() {
		return ACCEPTED;
	}

	@Override
	public int getInputType() {
		return InputType.TYPE_CLASS_TEXT;
	}
}
