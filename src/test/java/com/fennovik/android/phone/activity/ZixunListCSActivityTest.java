/*
 * Walks ZixunListCSActivity two levels down against StubServer and back with onBackKey.
 * currentLevel is the level on screen: 0 lists columns, 1 a column's articles and 2 an article. In
 * its data rows, index 2 holds the title or text.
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
public class ZixunListCSActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/** Column, then article, one level each; back returns to the column's list. */
	@Test
	public void drillsDownToAnArticleAndBackToTheColumn() {
		ZixunListCSActivity activity = Robolectric.buildActivity(ZixunListCSActivity.class).setup().get();
		// Waits for the column list before tapping it.
		ScreenWait.until(() -> activity.currentLevel.data.length > 0);

		// performItemClick with a null view only runs the list's click listener for that position.
		activity.currentLevel.listView.performItemClick(null, 4, 0); // 个股
		ScreenWait.until(() -> activity.currentLevel.level == 1 && activity.currentLevel.data.length > 0);
		assertEquals(3, activity.currentLevel.data.length);
		assertEquals("平安银行零售业务转型稳步推进", activity.currentLevel.data[1][2]);

		// Position 1 is the article whose title data[1][2] held above, and the title bar must show
		// it.
		activity.currentLevel.listView.performItemClick(null, 1, 0);
		ScreenWait.until(() -> activity.currentLevel.level == 2 && activity.currentLevel.data.length > 0);
		assertEquals("平安银行零售业务转型稳步推进", activity.titleText2.getText().toString());
		assertEquals("平安银行零售贷款余额保持增长，资产质量总体稳定。", activity.currentLevel.data[0][2]);

		// The level and its three rows are checked at once, with no wait, after the back key.
		activity.onBackKey();
		assertEquals(1, activity.currentLevel.level);
		assertEquals(3, activity.currentLevel.data.length);
	}
}
