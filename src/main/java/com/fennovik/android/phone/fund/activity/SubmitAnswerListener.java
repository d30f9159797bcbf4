/*
 * Submit button for the quiz. After recording the interaction, it checks only the question
 * currently shown: an empty answer brings up a toast asking for one, and otherwise it hands off to
 * FundDaTiActivity.submitAnswers.
 */
package com.fennovik.android.phone.fund.activity;

import android.view.View;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

import custom.android.util.ToastUtil;

final class SubmitAnswerListener implements View.OnClickListener {
	final FundDaTiActivity activity;
	private SubmitAnswerListener(final FundDaTiActivity activity1) {
		this.activity = activity1;
	}
	// Constructor called from the activity; the extra argument is not used.
	SubmitAnswerListener(final FundDaTiActivity activity1, final byte marker) {
		this(activity1);
	}
	@Override
	public final void onClick(View v) {
		TradeTimeoutConfig.markActivity();
		// answer must be non-null here; only an empty string is treated as unanswered, and other
		// questions are not rechecked.
		if (activity.questions.get(activity.currentIndex).answer.equals("")) {
			ToastUtil.show(activity, "请选择相应的答案！");
		} else {
			FundDaTiActivity.submitAnswers(activity);
		}
	}
}
