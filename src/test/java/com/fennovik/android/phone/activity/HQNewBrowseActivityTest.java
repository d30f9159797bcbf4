package com.fennovik.android.phone.activity;

import static org.junit.Assert.assertEquals;

import com.fennovik.common.android.base.stockcode.RecentBrowseCodes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HQNewBrowseActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/** The loading dialog is shared by all screens: leave none open for the next test. */
	@After
	public void closeLoadingDialog() {
		com.fennovik.android.phone.activity.KdsBaseActivity.dismissLoadingDialog();
	}

	/** Page 102 lists the recently browsed stock with the quote server's name. */
	@Test
	public void recentlyBrowsedStockIsListed() {
		RecentBrowseCodes.getInstance().clear();
		RecentBrowseCodes.getInstance().addCode("600036");
		HQNewBrowseActivity activity = Robolectric.buildActivity(HQNewBrowseActivity.class).create().start().resume().get();

		ScreenWait.until(() -> activity.rows.length > 0);
		assertEquals(1, activity.rows.length);
		assertEquals("招商银行", activity.rows[0][0]);
	}
}
