/*
 * Calls onLoad on the trade activity when the risk disclosure is refused, ignoring which button
 * was pressed.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

/**
 * 不接受风险揭示书: 清空表单, 同时解除风险提示的锁定.
 */
final class RiskWarningCancelListener implements DialogInterface.OnClickListener {
	final JYTradeActivity activity;

	RiskWarningCancelListener(JYTradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Everything the refusal does happens inside onLoad.
		activity.onLoad();
	}
}
