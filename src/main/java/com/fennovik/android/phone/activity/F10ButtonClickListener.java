/*
 * Handles a tap on an F10 button: the button is highlighted, then the first string of its tag is
 * sent to requestContent, so the tag must be a String array.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.Button;

final class F10ButtonClickListener implements View.OnClickListener {
	final F10Activity activity;

	private F10ButtonClickListener(F10Activity arg1) {
		activity = arg1;
	}

	F10ButtonClickListener(F10Activity arg1, byte unused) {
		this(arg1);
	}

	@Override
	public final void onClick(View arg0) {
		activity.highlightButton((Button) arg0);

		String[] tag = (String[]) arg0.getTag();
		activity.requestContent(tag[0]);
	}
}
