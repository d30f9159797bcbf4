/*
 * When the keyboard sends Done from a field, hides the soft keyboard for amountEdit.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class JYYZZEditorActionListener implements TextView.OnEditorActionListener {
final JYYZZActivity activity;

JYYZZEditorActionListener(JYYZZActivity aAct){
	activity = aAct;
}

@Override
public final boolean onEditorAction(final TextView view, final int actionId,final KeyEvent event) {
	if(actionId == EditorInfo.IME_ACTION_DONE){
		activity.hideSoftKeyboard(activity.amountEdit);
	}
	// Returning false leaves the action unconsumed, so the default handling still runs.
	return false;
}
}
