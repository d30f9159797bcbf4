/*
 * Drives the stock search dialog under Robolectric against the stub server, from the quote page's
 * title button through to the next quote page. Screens exchange the chosen stock through the
 * static AppState.ExtraBundle, which the test fills before opening the quote page and reads after
 * the row tap; ConfigCache holds the watchlist.
 */
package com.fennovik.android.phone.stocksearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.HQStockDataInfoActivity;
import com.fennovik.android.phone.activity.MainTabActivity;
import com.fennovik.android.phone.activity.ScreenWait;
import com.fennovik.common.android.base.stockcode.ConfigCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StockSearchDialogTest {

	@Before
	public void startServer() throws Exception {
		// Started before each test so the screens' requests get answers.
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/**
	 * The main screen fetches the code table at the start; on page 111 the title's button 搜索 opens the
	 * search, where the typed pinyin initials list the matching stock, its add button puts it on the
	 * watchlist, and a tap on it opens its page 111.
	 */
	@Test
	public void typedPinyinListsMatchingStocks() throws InterruptedException {
		Robolectric.buildActivity(MainTabActivity.class).setup();
		// Clearing first keeps keys left by earlier screens out, so the quote page opens with just
		// the three keys set below.
		AppState.ExtraBundle.clear();
		AppState.ExtraBundle.putString("HQ_STOCKCODE", "600519");
		AppState.ExtraBundle.putShort("HQ_MARKETID", (short) 1);
		AppState.ExtraBundle.putShort("HQ_STOCKTYPE", (short) 1);
		HQStockDataInfoActivity activity = Robolectric.buildActivity(HQStockDataInfoActivity.class).setup().get();
		ScreenWait.labelled(activity.getWindow().getDecorView(), "搜索").performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		EditText input = dialog.findViewById(R.id.searchText);
		ListView list = dialog.findViewById(R.id.list);
		// The initials are typed only while the list is empty, so each poll retries until the
		// search yields rows, then leaves the input alone so the single-row count below holds.
		ScreenWait.until(() -> {
			boolean found = list.getAdapter().getCount() > 0;
			if (!found) {
				input.setText("pfyh");
			}
			return found;
		});

		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("600000", ((TextView) row.findViewById(R.id.searchResultItemStockCode)).getText().toString());
		assertEquals("浦发银行", ((TextView) row.findViewById(R.id.searchResultItemStockName)).getText().toString());

		// The row's add button puts the stock on the watchlist.
		ConfigCache.getInstance().clear();
		// Clearing before and after the click shows that this click alone stored 600000 and leaves
		// no entry behind.
		row.findViewById(R.id.searchResultItemAdd).performClick();
		assertTrue(ConfigCache.getInstance().contains("600000"));
		ConfigCache.getInstance().clear();

		list.performItemClick(row, 0, 0);
		Intent next = shadowOf(activity).getNextStartedActivity();
		ScreenWait.assertOpens(HQStockDataInfoActivity.class, next);
		// The tap must replace the 600519 set above with the chosen code in the shared bundle.
		assertEquals("600000", AppState.ExtraBundle.getString("HQ_STOCKCODE"));
		// Lets answers still pending finish within this test.
		ScreenWait.settle();
	}
}
