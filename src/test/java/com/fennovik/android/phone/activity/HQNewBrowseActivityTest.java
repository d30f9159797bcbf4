/*
 * Opens the Hong Kong list and then the market list, taps the first row of each and builds the
 * detail screen that each tap asks for. It then checks that the browse-history screen lists both
 * names in the same order.
 */
package com.fennovik.android.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.fennovik.android.phone.AppState;

import com.fennovik.common.android.base.stockcode.RecentBrowseCodes;

import java.util.List;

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
		// Each test needs the stub server running, because every screen here loads its rows and
		// names from it.
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/** Answers still on their way are taken in by this test, not a later one; the loading dialog is shared by all screens. */
	@After
	public void closeLoadingDialog() throws InterruptedException {
		ScreenWait.settle();
	}

	/** Page 102 lists the stocks browsed on page 111 by the quote server's names: a Hong Kong stock (a five-digit code) from page 201, then an A share from page 107. */
	@Test
	public void browsedHongKongStockStaysListed() {
		// Clears the browsed codes and the shared extras, so nothing left by an earlier test shows
		// in the history.
		RecentBrowseCodes.getInstance().clear();
		AppState.ExtraBundle.clear();
		// HQGangGuActivity reads this key from the shared bundle, so it must be put before the
		// loop builds that screen.
		AppState.ExtraBundle.putInt("HQ_GANGGU_TYPE", 0x101);
		// The order of this list fixes the order of the expected names in the final assertion.
		for (Class<? extends HQListActivity> screen : List.of(HQGangGuActivity.class, HQShiChangActivity.class)) {
			HQListActivity list = Robolectric.buildActivity(screen).setup().get();
			// Waits until the rows arrive from the server; row 0 has no view before then.
			ScreenWait.until(() -> list.rows != null && list.rows.length > 0);
			ListView rows = list.listView.getListView();
			rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
			// Robolectric only records the started intent, so the detail screen is built by hand
			// from that intent, as the app would open it.
			Robolectric.buildActivity(HQStockDataInfoActivity.class, shadowOf(list).getNextStartedActivity()).setup();
		}
		HQNewBrowseActivity activity = Robolectric.buildActivity(HQNewBrowseActivity.class).setup().get();
		ScreenWait.until(() -> activity.rows.length > 0);
		// If only one row exists, the joined text is the first name alone, so a short history
		// fails the comparison instead of throwing an index error.
		assertEquals("腾讯控股 贵州茅台", activity.rows[0][0] + (activity.rows.length > 1 ? " " + activity.rows[1][0] : ""));
	}
}
