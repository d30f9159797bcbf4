/*
 * Text watcher for JY_RZRQ_ZZYActivity that counts each finished edit as user activity by calling
 * markRefresh in afterTextChanged; the other two callbacks do nothing.
 */
package com.fennovik.android.phone.jy.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

/**
 * JY_RZRQ_ZZYActivity 输入框文本变化事件处理
 */
final class ZzyTextWatcher2 implements TextWatcher {
	final JY_RZRQ_ZZYActivity activity;

	private ZzyTextWatcher2(JY_RZRQ_ZZYActivity activity) {
		this.activity = activity;
	}

	/**
	 * The byte argument is ignored and only selects this constructor, which forwards to the
	 * private one.
	 */
	ZzyTextWatcher2(JY_RZRQ_ZZYActivity activity, byte b) {
		this(activity);
	}

	@Override
	public final void afterTextChanged(Editable s) {
		TradeTimeoutConfig.markRefresh();
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
