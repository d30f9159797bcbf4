/*
 * Text watcher on JYXGMMActivity input that only refreshes the trade timeout clock after each
 * edit, so typing counts as user activity; the other two callbacks do nothing.
 */
package com.fennovik.android.phone.jy.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class JYXGMMPasswordWatcher implements TextWatcher {
final JYXGMMActivity activity;

JYXGMMPasswordWatcher(JYXGMMActivity aAct){
	activity = aAct;
}

@Override
public final void afterTextChanged(Editable msg) {
	TradeTimeoutConfig.markActivity();
}

@Override
public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
}

@Override
public final void onTextChanged(CharSequence s, int start, int before, int count) {
}
}
