/*
 * Drives the subscribed news home screen under Robolectric against a stub server on the default
 * port. The screen loads its column list from the server, a tap on row 4 must start GGZXActivity,
 * and the chosen column is passed on through the shared AppState.ExtraBundle rather than through
 * the intent, which is why the bundle is cleared after each test.
 */
package com.fennovik.android.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ZixunListCSHomeActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/** The shared bundle outlives one test's application: leave it as a fresh start finds it. */
	@After
	public void clearSharedBundle() {
		AppState.ExtraBundle.clear();
	}

	/** The subscribed news home lists the columns; tapping one opens the stock news page on it. */
	@Test
	public void columnRowOpensStockNewsOnThatColumn() {
		ZixunListCSHomeActivity activity = Robolectric.buildActivity(ZixunListCSHomeActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.list_view);
		// The list fills only once the server reply arrives, so the test polls until the adapter
		// has rows before it reads currentLevel.
		ScreenWait.until(() -> list.getAdapter().getCount() > 0);
		// Row 4 is checked first so the later tap is known to land on that column; the same label
		// is what the next screen receives.
		assertEquals("个股", activity.currentLevel.data[4][2]);

		// performItemClick with a null view, position 4 and id 0 calls the list's item-click
		// listener as a real tap on that row would.
		list.performItemClick(null, 4, 0);

		Intent next = shadowOf(activity).getNextStartedActivity();
		ScreenWait.assertOpens(GGZXActivity.class, next);
		// The label of the tapped row must be the one the bundle now holds, and CS_NEWS_TYPE must
		// be "1".
		assertEquals("个股", AppState.ExtraBundle.getString("XX_RESOURCE_KEY"));
		assertEquals("1", AppState.ExtraBundle.getString("CS_NEWS_TYPE"));
	}
}
