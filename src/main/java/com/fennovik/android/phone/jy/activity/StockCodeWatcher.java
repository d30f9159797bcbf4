/*
 * TextWatcher that calls submitBuyOrder on JYTradeActivityNew after every edit, but only once the
 * activity's stockCode field is non-empty; the edited text itself is not read.
 */
package com.fennovik.android.phone.jy.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.fennovik.common.util.TextUtils2;

final class StockCodeWatcher implements TextWatcher {

	StockCodeWatcher(JYTradeActivityNew activity1) {
		activity = activity1;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		if (!TextUtils2.isEmpty(activity.stockCode))
			activity.submitBuyOrder();
	}

	@Override
	public final void beforeTextChanged(CharSequence charsequence, int i,
			int j, int k) {
	}

	@Override
	public final void onTextChanged(CharSequence charsequence, int i, int j,
			int k) {
	}

	final JYTradeActivityNew activity;
}
