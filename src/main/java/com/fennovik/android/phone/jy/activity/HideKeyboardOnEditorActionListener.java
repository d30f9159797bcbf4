/*
 * Hides the soft keyboard when the editor action is Done or Go, using the quantity field's window
 * token. It returns false for every action, so the event is never marked as consumed and default
 * handling still runs.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * 键盘上完成按钮的事件处理器:隐藏输入键盘。
 */
final class HideKeyboardOnEditorActionListener implements TextView.OnEditorActionListener{
	final JY_RZRQ_ZJHQActivity activity;
	HideKeyboardOnEditorActionListener(JY_RZRQ_ZJHQActivity activity){
		this.activity=activity;
	}
	
	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		
		if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
			InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

			inputManager.hideSoftInputFromWindow(
					activity.quantityEdit.getWindowToken(), 0);
		}

		return false;
	}
}
