package com.fennovik.android.phone.fund.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.fennovik.android.phone.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundDaTiActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
		FundWait.loggedIn();
	}

	/**
	 * From the fund home, 风险测评答题 loads the server's questionnaire into page 2011; answering both
	 * questions with their highest option scores 10, which the server rates 积极型.
	 */
	@Test
	public void questionnaireIsRatedByTheServer() {
		FundHomeActivity home = Robolectric.buildActivity(FundHomeActivity.class).setup().get();
		ListView list = (ListView) home.findViewById(R.id.acct_balance_list);
		list.performItemClick(list.getAdapter().getView(10, null, list), 10, 0);
		Intent[] next = new Intent[1];
		FundWait.until(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null);
		assertEquals(FundDaTiActivity.class.getName(), next[0].getComponent().getClassName());

		FundDaTiActivity quiz = Robolectric.buildActivity(FundDaTiActivity.class).setup().get();
		assertEquals(2, quiz.uniqueIds.size());
		quiz.optionGroup.check(quiz.optionViews.get(2).getId());
		quiz.prevButton.performClick();
		quiz.optionGroup.check(quiz.optionViews.get(2).getId());
		quiz.lastButton.performClick();

		FundWait.until(() -> FundWait.messageDialogText().startsWith("积极型"));
		assertEquals("积极型（得分10）", FundWait.messageDialogText());
	}
}
