/*
 * Starts the StubServer, opens the index list screen and waits for its first row. The shared
 * loading dialog is closed after each test.
 */
package com.fennovik.android.phone.activity;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HQDaPanActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/** The loading dialog is shared by all screens: leave none open for the next test. */
	@After
	public void closeLoadingDialog() {
		com.fennovik.android.phone.activity.KdsBaseActivity.dismissLoadingDialog();
	}

	/** Page 106 lists the indices, by default the one that rose most first. */
	@Test
	public void indicesAreListedByChange() {
		// Built with create, start and resume only, so the list loads without the visible step
		// that setup would add.
		HQDaPanActivity activity = Robolectric.buildActivity(HQDaPanActivity.class).create().start().resume().get();

		ScreenWait.until(() -> activity.rows.length > 0);
		assertEquals("上证指数", activity.rows[0][0]);
		assertEquals("999999", activity.rows[0][1]);
	}
}
