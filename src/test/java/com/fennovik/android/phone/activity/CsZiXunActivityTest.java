/*
 * Opens CsZiXunActivity against the StubServer and waits for its grouped news. It then taps a row
 * and waits for the one-row level that holds the article.
 */
package com.fennovik.android.phone.activity;

import static org.junit.Assert.assertEquals;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CsZiXunActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/** The information centre groups the news by column; tapping a news item shows its text. */
	@Test
	public void columnsGroupTheNewsAndTapShowsTheArticle() {
		CsZiXunActivity activity = Robolectric.buildActivity(CsZiXunActivity.class).setup().get();
		ScreenWait.until(() -> activity.groupAdapter != null);
		assertEquals(4, activity.groupAdapter.getGroupCount());
		// The activity keeps its group data in the groups array; the third group's third cell is
		// checked here.
		assertEquals("公告", activity.groups[2][2]);

		// 各组都已展开，每组三条：第三组（公告）的第一条在第 9 行
		activity.expandableList.performItemClick(null, 9, 0);
		// Level 1 with a single row means the article answer has replaced the news list.
		ScreenWait.until(() -> activity.currentLevel.level == 1 && activity.currentLevel.rows.length == 1);

		assertEquals("浦发银行关于董事会决议的公告", activity.levelTitleText.getText().toString());
		assertEquals("董事会审议通过了关于发行金融债券的议案。", activity.currentLevel.rows[0][2]);
	}
}
