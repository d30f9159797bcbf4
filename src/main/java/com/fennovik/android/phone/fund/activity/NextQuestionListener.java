/*
 * Moves the quiz one question forward. It refuses to leave a question that has no answer. It then
 * rebuilds the option buttons for the new question through showOptions, re-checks the stored
 * answer, sets the visibility of prevButton, nextButton and lastButton, and updates the counter
 * and title. It shares currentIndex, optionViews, optionGroup and the question list with
 * PrevQuestionListener and AnswerCheckedListener.
 */
package com.fennovik.android.phone.fund.activity;

import android.view.View;
import android.widget.RadioButton;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

import java.util.ArrayList;

import custom.android.util.ToastUtil;

final class NextQuestionListener implements View.OnClickListener {
	final FundDaTiActivity activity;
	private NextQuestionListener(final FundDaTiActivity activity1) {
		this.activity = activity1;
	}
	// Constructor called from the activity; the extra argument is not used.
	NextQuestionListener(final FundDaTiActivity activity1, final byte marker) {
		this(activity1);
	}
	@Override
	public final void onClick(View v) {
		TradeTimeoutConfig.markActivity();
		// Already on the last question: the index is clamped and nothing else changes. Example:
		// with 10 questions, an index of 9 returns at once.
		if (activity.currentIndex >= activity.uniqueIds.size() - 1) {
			activity.currentIndex = activity.uniqueIds.size() - 1;
			return;
		}
		if (activity.currentIndex < 0) {
			activity.currentIndex = 0;
		}

		// answer must be non-null here; an empty string means unanswered.
		if (activity.questions.get(activity.currentIndex).answer.equals("")) {
			ToastUtil.show(activity, "请选择相应的答案！");
			return;
		}

		// The old buttons are dropped so that the positional optionViews.get calls below, and
		// AnswerCheckedListener, see only the new question's buttons.
		activity.optionViews = new ArrayList<RadioButton>();
		activity.optionGroup.removeAllViews();
		activity.currentIndex++;

		if (activity.currentIndex == 0) {
			if (FundDaTiActivity.allAnswered(activity, activity.uniqueIds
					.size())) {
				activity.lastButton.setVisibility(View.VISIBLE);
			} else {
				activity.lastButton.setVisibility(View.GONE);
				activity.nextButton.setVisibility(View.GONE);
			}
		} else if (activity.currentIndex == activity.uniqueIds.size() - 1) {
			// Example: with 10 questions, moving from index 8 to 9 lands here and shows
			// lastButton.
			activity.lastButton.setVisibility(View.VISIBLE);
			activity.prevButton.setVisibility(View.GONE);

		} else {
			if (FundDaTiActivity.allAnswered(activity, activity.uniqueIds
					.size())) {
				activity.lastButton.setVisibility(View.VISIBLE);
			} else {
				activity.lastButton.setVisibility(View.GONE);
			}
			activity.nextButton.setVisibility(View.VISIBLE);
			activity.prevButton.setVisibility(View.VISIBLE);

		}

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
		// The counter is 1-based: index 2 of 10 questions shows 第3/10题.
		activity.questionNoText.setText("第" + (activity.currentIndex + 1) + "/"
				+ activity.uniqueIds.size() + "题");
		activity.questionTitleText.setText(activity.questions
				.get(activity.currentIndex).category
				+ "."
				+ activity.questions.get(activity.currentIndex).title);
	}
}
