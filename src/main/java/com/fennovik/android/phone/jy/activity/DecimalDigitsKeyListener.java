/*
 * Restricts typing to unsigned decimal numbers, because DigitsKeyListener(false, true) accepts
 * digits and a decimal point but no sign.
 */
package com.fennovik.android.phone.jy.activity;

import android.text.Editable;
import android.text.method.DigitsKeyListener;
import android.view.KeyEvent;
import android.view.View;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class DecimalDigitsKeyListener extends DigitsKeyListener {

	final JY_TurnBackToSale_Activity activity;

	DecimalDigitsKeyListener(JY_TurnBackToSale_Activity activity) {
		super(false, true);
		this.activity = activity;
	}

	@Override
	public final boolean onKeyUp(View view, Editable content,
			int keyCode, KeyEvent event) {
		// Each key release counts as user activity for the trade timeout before the normal digit
		// handling runs.
		TradeTimeoutConfig.markActivity();
		boolean result = super.onKeyUp(view, content, keyCode,
				event);
		return result;
	}
}
