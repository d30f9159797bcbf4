/*
 * Keyboard action handler that hides the soft keyboard when the IME reports Done or Go; any other
 * action is ignored.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

final class ZzyEditorActionListener implements TextView.OnEditorActionListener
{
	final JY_DKHDYH_ZZYActivity	activity;

	ZzyEditorActionListener(final JY_DKHDYH_ZZYActivity _activity)
	{
		this.activity = _activity;
	}

	@Override
	public final boolean
	onEditorAction(final TextView view, final int actionId, final KeyEvent event)
	{
		if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO)
		{
			final InputMethodManager imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			// The window token always comes from amountEdit, whichever view raised the action.
			imm.hideSoftInputFromWindow(activity.amountEdit.getWindowToken(), 0);// 收键盘
		}
		// Returning false leaves the action unconsumed, so the framework's default handling for it
		// still runs.
		return false;
	}
}
