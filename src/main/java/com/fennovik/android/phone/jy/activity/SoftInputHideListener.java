package com.fennovik.android.phone.jy.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * Hides the soft keyboard when the Done or Go editor action is triggered
 * on the amount field.
 */
final class SoftInputHideListener implements TextView.OnEditorActionListener {
	final MyJY_RZRQ_ZJHKActivity activity;

	SoftInputHideListener(MyJY_RZRQ_ZJHKActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Only Done and Go hide the keyboard; any other action id returns false at once.
		if ((actionId != EditorInfo.IME_ACTION_DONE) && (actionId != EditorInfo.IME_ACTION_GO)) {
			return false; // let the system handle other actions
		}
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.amountEdit.getWindowToken(), 0);
		// False is returned even after hiding, so the action stays unconsumed and the editor's
		// default handling still runs.
		return false;
	}
}
