/*
 * Editor action handler that hides the soft keyboard when the action is Done or Go. It always uses
 * amountEdit's window token, whichever TextView fired the action.
 */
package com.fennovik.android.phone.jy.dkhdyh.activity;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

final class YzzEditorActionListener implements TextView.OnEditorActionListener{
	
	final MyJY_DKHDYH_YZZActivity activity;
	
	YzzEditorActionListener(MyJY_DKHDYH_YZZActivity activity) {
		this.activity = activity;
	}
	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if(actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO){
			//隐藏软键盘
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
			// Flag 0 means no extra hide conditions apply.
			imm.hideSoftInputFromWindow(activity.amountEdit.getWindowToken(), 0);
		}
		// Returning false reports the action as not consumed, so the TextView still runs its
		// default handling as well.
		return false;
	}

}
