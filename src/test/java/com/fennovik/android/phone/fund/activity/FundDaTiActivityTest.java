/*
 * Robolectric test of the risk questionnaire page, opened from the fund home at position 10. It
 * checks that the questions and options loaded from the stub server contain no duplicates. It
 * checks that the page is white with black text. It then answers with the last option on each
 * question, moving between questions with the page's buttons, and submits. The rating is computed
 * by the server and shown in a message dialog.
 */
package com.fennovik.android.phone.fund.activity;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.ScreenWait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundDaTiActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/**
	 * From the fund home, 风险测评答题 loads the server's questionnaire into page 2011, each option shown once; answering both
	 * questions with their highest option scores (going back to the first question
	 * and on again with 上一题 and 下一题) scores 10, which the server rates 积极型. The page is light, so its black
	 * option texts can be read.
	 */
	@Test
	public void questionnaireIsRatedByTheServer() {
		FundDaTiActivity quiz = FundWait.open(FundWait.home(), R.id.acct_balance_list, 10, FundDaTiActivity.class);
		// uniqueIds holds the question ids, so two entries means no question was added twice.
		assertEquals(2, quiz.uniqueIds.size());
		// Three radio children show that the options were not duplicated when the question was
		// drawn.
		assertEquals(3, quiz.optionGroup.getChildCount());
		// The background checked belongs to the option group's grandparent, the container that the
		// options sit on.
		assertEquals(Color.WHITE, ((ColorDrawable) ((View) quiz.optionGroup.getParent().getParent()).getBackground()).getColor());
		assertEquals(Color.BLACK, quiz.optionViews.get(0).getCurrentTextColor());
		assertEquals(Color.BLACK, ((TextView) quiz.findViewById(R.id.optionfund_datijuan_questiontext)).getCurrentTextColor());
		// Option index 2 is the last of the three and is checked on the question shown before each
		// move, so every question keeps an answer.
		quiz.optionGroup.check(quiz.optionViews.get(2).getId());
		quiz.prevButton.performClick();
		quiz.optionGroup.check(quiz.optionViews.get(2).getId());
		quiz.nextButton.performClick();
		assertEquals(1, FundWait.shownButtons(quiz, "下一题"));
		quiz.prevButton.performClick();
		// lastButton sends the answers, and the rating comes back as the message dialog's text.
		quiz.lastButton.performClick();

		ScreenWait.until(() -> FundWait.messageDialogText().startsWith("积极型"));
		assertEquals("积极型（得分10）", FundWait.messageDialogText());
	}
}
