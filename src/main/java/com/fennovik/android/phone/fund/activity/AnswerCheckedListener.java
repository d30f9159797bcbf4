/*
 * Records the user's choice on the quiz screen. Each radio-button change is matched by view id
 * against the activity's current option buttons, and the button's position (0 to 4) is stored as
 * the current question's answer, written as the text "1" to "5". The navigation listeners read
 * this same digit back to re-check the button. Once allAnswered holds for every question,
 * lastButton is made visible.
 */
package com.fennovik.android.phone.fund.activity;

import android.view.View;
import android.widget.RadioGroup;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class AnswerCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final FundDaTiActivity activity;
	private AnswerCheckedListener(final FundDaTiActivity activity1) {
		this.activity = activity1;
	}
	// Constructor called from the activity; the extra argument is not used.
	AnswerCheckedListener(final FundDaTiActivity activity1, final byte marker) {
		this(activity1);
	}
	@Override
	public final void onCheckedChanged(final RadioGroup group, final int checkedId) {
		TradeTimeoutConfig.markActivity();
		// Example: checking the third button, optionViews.get(2), stores "3" on the question at
		// currentIndex.
		if (checkedId == (activity.optionViews.get(0)).getId()) {
			activity.questions.get(activity.currentIndex).answer = "1";
		} else if ((checkedId == (activity.optionViews.get(1)).getId())) {
			activity.questions.get(activity.currentIndex).answer = "2";
		} else if ((checkedId == (activity.optionViews.get(2)).getId())) {
			activity.questions.get(activity.currentIndex).answer = "3";
		} else if ((checkedId == (activity.optionViews.get(3)).getId())) {
			activity.questions.get(activity.currentIndex).answer = "4";
		} else if ((checkedId == (activity.optionViews.get(4)).getId())) {
			activity.questions.get(activity.currentIndex).answer = "5";
		}
		// This method never hides lastButton; it only shows it, once allAnswered holds.
		if (FundDaTiActivity.allAnswered(activity,
						activity.uniqueIds.size())) {
			activity.lastButton.setVisibility(View.VISIBLE);
		}
	}
}
