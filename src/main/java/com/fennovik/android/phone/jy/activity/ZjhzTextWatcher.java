/*
 * Text watcher for JY_DKHDYH_ZJHZActivity that calls TradeTimeoutConfig.markRefresh after every
 * change to the watched text. The before-change and during-change callbacks do nothing.
 */
package com.fennovik.android.phone.jy.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

/**
 * 输入监听器
 */
/* 转入转出 */
final class ZjhzTextWatcher implements TextWatcher {
	final JY_DKHDYH_ZJHZActivity activity;

	private ZjhzTextWatcher(JY_DKHDYH_ZJHZActivity activity) {
		this.activity = activity;
	}

	// 额外参数仅用于区分私有构造方法
	ZjhzTextWatcher(JY_DKHDYH_ZJHZActivity activity, byte b) {
		this(activity);
	}

	@Override
	public void afterTextChanged(Editable s) {
		TradeTimeoutConfig.markRefresh();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}
}
