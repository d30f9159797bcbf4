/*
 * Routes its view's click to JinCaiRenShengActivity.onBackKey, so the button shares the activity's
 * back handling.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

/**
 * 返回键的监听
 * 
 * 
 */
final class JinCaiRenShengFirstClickListener implements View.OnClickListener {
	final JinCaiRenShengActivity activity;

	JinCaiRenShengFirstClickListener(JinCaiRenShengActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.onBackKey();
	}
}
