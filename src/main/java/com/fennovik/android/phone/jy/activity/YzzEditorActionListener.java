/*
 * Hides the soft keyboard when the Done or Go action is sent from the editor, using the amount
 * field's window token.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

final class YzzEditorActionListener implements TextView.OnEditorActionListener {
	@Override
	public final boolean onEditorAction(TextView v, int actionId,
			KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE
				|| actionId == EditorInfo.IME_ACTION_GO) {
			InputMethodManager imm = ((InputMethodManager) activity.getSystemService("input_method"));
			imm.hideSoftInputFromWindow(activity.amountEdit
					.getWindowToken(), 0);
		}
		// Returning false leaves the action unconsumed, so the editor's default handling still
		// runs after the keyboard is hidden.
		return false;
	}

	YzzEditorActionListener(JY_DKHDYH_YZZActivity myactivity) {
	    this.activity = myactivity;
	}
	
	final  JY_DKHDYH_YZZActivity activity;
	
}
