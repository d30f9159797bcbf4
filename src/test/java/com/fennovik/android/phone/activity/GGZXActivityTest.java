/*
 * Opens the news column screen with its column and type chosen through AppState.ExtraBundle. It
 * checks the listed titles, then taps one to reach the article.
 */
package com.fennovik.android.phone.activity;

import static org.junit.Assert.assertEquals;

import com.fennovik.android.phone.AppState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class GGZXActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/** The shared bundle outlives one test's application: leave it as a fresh start finds it. */
	@After
	public void clearSharedBundle() {
		AppState.ExtraBundle.clear();
	}

	/** A news column lists its articles; tapping one shows its text under its title. */
	@Test
	public void columnListsArticlesAndTapOpensTheArticle() {
		// Both keys are set before the activity is built, so the screen starts with this column
		// and type.
		AppState.ExtraBundle.putString("XX_RESOURCE_KEY", "要闻");
		AppState.ExtraBundle.putString("CS_NEWS_TYPE", "1");
		GGZXActivity activity = Robolectric.buildActivity(GGZXActivity.class).setup().get();
		ScreenWait.until(() -> activity.currentState.rows.length > 0);

		assertEquals(3, activity.currentState.adapter.getCount());
		assertEquals("两市成交额连续三日超万亿", activity.titles[1]);

		// Position 1 is the second article, whose title the titles array already holds.
		activity.currentState.listView.performItemClick(null, 1, 0);
		// Depth 1 with a single row means the article answer has replaced the list.
		ScreenWait.until(() -> activity.currentState.depth == 1 && activity.currentState.rows.length == 1);

		assertEquals("两市成交额连续三日超万亿", activity.titleText.getText().toString());
		assertEquals("沪深两市成交额连续第三个交易日超过一万亿元，银行与白酒板块领涨。", activity.currentState.rows[0][2]);
	}
}
