package com.fennovik.android.phone.activity;

import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.fennovik.android.phone.AppState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HQStockDataInfoActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/** The loading dialog is shared by all screens: leave none open for the next test. */
	@After
	public void closeLoadingDialog() {
		com.fennovik.android.phone.activity.KdsBaseActivity.dismissLoadingDialog();
	}

	/** Page 111 for a code: the title shows the name that the quote server answers for it. */
	@Test
	public void stockDetailShowsTheQuotedName() {
		AppState.ExtraBundle.clear();
		AppState.ExtraBundle.putString("HQ_STOCKCODE", "600519");
		AppState.ExtraBundle.putShort("HQ_MARKETID", (short) 1);
		AppState.ExtraBundle.putShort("HQ_STOCKTYPE", (short) 1);
		HQStockDataInfoActivity activity = Robolectric.buildActivity(HQStockDataInfoActivity.class).create().start().resume().get();

		long end = System.currentTimeMillis() + 30000;
		while (!activity.stockNameView.getText().toString().contains("贵州茅台")) {
			assertTrue("no quote shown in time", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(activity.stockNameView.getText().toString().endsWith("600519"));
	}
}
