/*
 * Copies each edit into stockCode. Reaching exactly six characters hides the keyboard and starts a
 * stock query, and longer text loses its last character.
 */
package com.fennovik.android.phone.jy.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 股票代码变化事件处理器。
 */
final class SixDigitTextWatcher implements TextWatcher{
	SixDigitTextWatcher(JY_RZRQ_ZJHQActivity activity){
		this.activity=activity;
	}
	
	final JY_RZRQ_ZJHQActivity activity;
	
	@Override
	public final void afterTextChanged(Editable s) {
		
		activity.stockCode = s.toString();
		if (activity.stockCode.length() == 6) {
			// 隐藏输入键盘
			activity.hideSoftKeyboard(activity.stockCodeEdit);

			JY_RZRQ_ZJHQActivity.queryStock(activity);
		}
		if (activity.stockCode.length() > 6) {
			// The delete re-enters afterTextChanged. A typed seventh digit is removed, and the
			// remaining six characters trigger the query again.
			s.delete(activity.stockCode.length() - 1, activity.stockCode.length());
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
