/*
 * Moves the quiz one question back. Unlike NextQuestionListener, it does not require the current
 * question to be answered. It decrements currentIndex first and stops at the first question with
 * the index held at 0. Otherwise it rebuilds the option buttons through showOptions, re-checks the
 * stored answer, sets button visibility, and refreshes the counter and title.
 */
package com.fennovik.android.phone.fund.activity;

import android.view.View;
import android.widget.RadioButton;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

import java.util.ArrayList;

final class PrevQuestionListener implements View.OnClickListener {
	final FundDaTiActivity activity;
	private PrevQuestionListener(final FundDaTiActivity activity1) {
		this.activity = activity1;
	}
	// Constructor called from the activity; the extra argument is not used.
	PrevQuestionListener(final FundDaTiActivity activity1, final byte marker) {
		this(activity1);
	}
	@Override
	public final void onClick(View v) {
		TradeTimeoutConfig.markActivity();
		activity.currentIndex--;
		// Example: from index 0 the decrement gives -1, which is put back to 0, and the screen is
		// left unchanged.
		if (activity.currentIndex < 0) {
			activity.currentIndex = 0;
			return;
		}
		// The old buttons are removed first so that optionViews.get(n) below refers to the new
		// question's options in order.
		activity.optionGroup.removeAllViews();
		activity.optionViews = new ArrayList<RadioButton>();
		FundDaTiActivity.showOptions(activity, activity.currentIndex);
		// Restore the answer already chosen for this question
		if (activity.questions.get(activity.currentIndex).answer.endsWith("1")) {
			activity.optionGroup.check(activity.optionViews.get(0).getId());
		} else if (activity.questions.get(activity.currentIndex).answer
				.endsWith("2")) {
			activity.optionGroup.check(activity.optionViews.get(1).getId());
		} else if (activity.questions.get(activity.currentIndex).answer
				.endsWith("3")) {
			activity.optionGroup.check(activity.optionViews.get(2).getId());
		} else if (activity.questions.get(activity.currentIndex).answer
				.endsWith("4")) {
			activity.optionGroup.check(activity.optionViews.get(3).getId());
		} else if (activity.questions.get(activity.currentIndex).answer
				.endsWith("5")) {
			activity.optionGroup.check(activity.optionViews.get(4).getId());
		}

		// At index 0, lastButton shows only when every question has an answer; the next-question
		// button, hidden on the last question, shows again.
		if (activity.currentIndex == 0) {
			activity.prevButton.setVisibility(View.VISIBLE);
			if (FundDaTiActivity.allAnswered(activity, activity.uniqueIds
					.size())) {
				activity.lastButton.setVisibility(View.VISIBLE);
				activity.nextButton.setVisibility(View.GONE);
			} else {
				activity.lastButton.setVisibility(View.GONE);
			}

		} else if (activity.currentIndex == activity.uniqueIds.size() - 1) {
			activity.lastButton.setVisibility(View.VISIBLE);
			activity.prevButton.setVisibility(View.GONE);

		} else {
			// A middle question offers both directions, and lastButton follows allAnswered.
			activity.nextButton.setVisibility(View.VISIBLE);
			activity.prevButton.setVisibility(View.VISIBLE);
			if (FundDaTiActivity.allAnswered(activity, activity.uniqueIds
					.size())) {
				activity.lastButton.setVisibility(View.VISIBLE);
			} else {
				activity.lastButton.setVisibility(View.GONE);
			}
		}

		// The counter is 1-based: moving back from index 3 to 2 with 10 questions shows 第3/10题.
		activity.questionNoText.setText("第" + (activity.currentIndex + 1) + "/"
				+ activity.uniqueIds.size() + "题");
		activity.questionTitleText.setText(activity.questions
				.get(activity.currentIndex).category
				+ "."
				+ activity.questions.get(activity.currentIndex).title);
	}
}
