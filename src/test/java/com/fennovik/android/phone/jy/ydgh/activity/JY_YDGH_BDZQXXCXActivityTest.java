/*
 * Checks that the pledge repo home menu leads to the pledgeable securities list, and that the list
 * fills for the logged-in account. The menu is tapped through performItemClick with the row's own
 * view. The started intent is taken from the activity or the application, and the list screen is
 * then built from that very intent, so it sees what the home passed on.
 */
package com.fennovik.android.phone.jy.ydgh.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.SessionManager;
import com.fennovik.android.phone.activity.ScreenWait;
import com.fennovik.android.phone.jy.activity.TradeWait;

import custom.android.widget.ScrollListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Pledge repo home 1121 and its securities 1124 after the trade login of account 10001. */
@RunWith(RobolectricTestRunner.class)
public class JY_YDGH_BDZQXXCXActivityTest {

	@Before
	public void loggedIn() throws Exception {
		TradeWait.tradeLogin("10001", "123456");
	}

	@After
	public void stopSessionCheck() {
		SessionManager.reset();
	}

	/** The home menu opens 1124, which lists the pledgeable securities with their ratio and the shares the account has. */
	@Test
	public void listsPledgeSecurities() {
		JY_YDGH_HomeActivity home = Robolectric.buildActivity(JY_YDGH_HomeActivity.class).setup().get();
		ListView menu = (ListView) home.findViewById(R.id.lvHome);
		menu.performItemClick(menu.getAdapter().getView(1, null, menu), 1, 1);
		Intent next = shadowOf(home).getNextStartedActivity();
		// The start may be recorded on the activity or on the application, depending on which
		// context made it; the second lookup covers the latter.
		if (next == null) {
			next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		}
		ScreenWait.assertOpens(JY_YDGH_BDZQXXCXActivity.class, next);

		JY_YDGH_BDZQXXCXActivity page = Robolectric.buildActivity(JY_YDGH_BDZQXXCXActivity.class, next).setup().get();
		ListView list = ((ScrollListView) page.findViewById(R.id.JYSLV1)).getListView();
		ScreenWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
		String row = TradeWait.texts(list.getAdapter().getView(0, null, list));
		// Checked with contains, so the fields may appear in any order in the row's text.
		assertTrue(row, row.contains("600000") && row.contains("浦发银行") && row.contains("50") && row.contains("10000"));
	}
}
