/*
 * Each test fills the shared bundle with a code, market and type, builds the stock detail screen
 * against the stub server and waits for the server's answers. The tests cover the F10 information
 * page opened from the menu, the name shown in the title, the 加自选 button that writes the
 * watchlist, and a code the search finds that the code table does not hold.
 */
package com.fennovik.android.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.popup.NavigationPopup;
import com.fennovik.common.android.base.stockcode.ConfigCache;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import static org.robolectric.Shadows.shadowOf;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HQStockDataInfoActivityTest {

	@Before
	public void startServer() throws Exception {
		// Every test here depends on answers from the stub server, so it is started before each
		// one.
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/** Answers still on their way are taken in by this test, not a later one; the loading dialog is shared by all screens. */
	@After
	public void closeLoadingDialog() throws InterruptedException {
		ScreenWait.settle();
	}

	/**
	 * Menu F10 opens the stock's information page: its F10 sections, then its news under the head
	 * 个股资讯; a section opens its text, a news item its article.
	 */
	@Test
	public void informationPageListsF10AndTheStocksNews() {
		// The detail screen reads these three keys when it is created; clearing first drops keys
		// left by other tests. The market and type are stored as shorts, so the casts are needed.
		AppState.ExtraBundle.clear();
		AppState.ExtraBundle.putString("HQ_STOCKCODE", "600519");
		AppState.ExtraBundle.putShort("HQ_MARKETID", (short) 1);
		AppState.ExtraBundle.putShort("HQ_STOCKTYPE", (short) 1);
		HQStockDataInfoActivity activity = Robolectric.buildActivity(HQStockDataInfoActivity.class).create().start().resume().get();
		// The popup is built with one empty entry and id 0 only so the listener has a menu to work
		// with.
		NavigationPopup menu = new NavigationPopup(activity, new String[] { "" }, new int[] { 0 });
		// Position 2 with id 2 is the entry the test treats as F10. The parent and view are passed
		// as null.
		new StockInfoMenuItemClickListener(activity, menu).onItemClick(null, null, 2, 2);

		// currentInfo stays null until the information answer arrives, so the lists below are read
		// only after this wait.
		ScreenWait.until(() -> activity.currentInfo != null);
		// The names come in order: the two F10 sections, then the news head, then each news title.
		assertEquals(Arrays.asList("公司概况", "财务分析", "个股资讯", "贵州茅台：年度经销商大会召开"),
				Arrays.asList(activity.currentInfo.names));
		// The page shown first already carries the news titles.
		assertTrue(f10Html(activity).contains("贵州茅台：年度经销商大会召开"));

		// Index 0 is the first section, 公司概况; the wait ends once its text is loaded.
		activity.openMenuItem(0);
		ScreenWait.until(() -> f10Html(activity).contains("贵州茅台酒股份有限公司"));
		// Index 3 is the news item, which loads the article text.
		activity.openMenuItem(3);
		ScreenWait.until(() -> f10Html(activity).contains("公司召开年度经销商大会"));
	}

	private static String f10Html(HQStockDataInfoActivity activity) {
		// Reads the HTML of the last loadDataWithBaseURL call on the web view.
		ShadowWebView.LoadDataWithBaseURL page = shadowOf(activity.f10WebView).getLastLoadDataWithBaseURL();
		// Before any load this returns an empty string, so the wait predicates keep polling
		// instead of throwing.
		return page == null ? "" : page.data;
	}

	/** Page 111 for a code: the title shows the name that the quote server answers for it. */
	@Test
	public void stockDetailShowsTheQuotedName() {
		AppState.ExtraBundle.clear();
		AppState.ExtraBundle.putString("HQ_STOCKCODE", "600519");
		AppState.ExtraBundle.putShort("HQ_MARKETID", (short) 1);
		AppState.ExtraBundle.putShort("HQ_STOCKTYPE", (short) 1);
		HQStockDataInfoActivity activity = Robolectric.buildActivity(HQStockDataInfoActivity.class).create().start().resume().get();

		// The name arrives from the server after the screen resumes, so the test waits for it and
		// only then checks that the code ends the title.
		ScreenWait.until(() -> activity.stockNameView.getText().toString().contains("贵州茅台"));
		assertTrue(activity.stockNameView.getText().toString().endsWith("600519"));
	}

	/** The stock bar's button labelled 加自选 on page 111 puts the stock on the watchlist. */
	@Test
	public void titleBarAddsTheStockToTheWatchlist() {
		// Clears the watchlist cache so that getCodes holds only the code added here.
		ConfigCache.getInstance().clear();
		AppState.ExtraBundle.clear();
		AppState.ExtraBundle.putString("HQ_STOCKCODE", "600036");
		AppState.ExtraBundle.putShort("HQ_MARKETID", (short) 1);
		AppState.ExtraBundle.putShort("HQ_STOCKTYPE", (short) 1);
		HQStockDataInfoActivity activity = Robolectric.buildActivity(HQStockDataInfoActivity.class).create().start().resume().get();
		TextView add = null;
		// Keeps the last visible TextView labelled 加自选. If none matches, add stays null and the
		// click below throws, which fails the test.
		for (int i = 0; i < activity.stockBar.getChildCount(); i++) {
			View view = activity.stockBar.getChildAt(i);
			if (view.getVisibility() == View.VISIBLE && view instanceof TextView && "加自选".equals(((TextView) view).getText().toString())) {
				add = (TextView) view;
			}
		}
		add.performClick();
		// With the cache cleared first, the watchlist holds exactly this one code.
		assertEquals("600036", ConfigCache.getInstance().getCodes());
		// Clears the cache again so that later tests start with an empty watchlist.
		ConfigCache.getInstance().clear();
	}

	/**
	 * A six-digit code that the code table doesn't hold still lists in a list's search; its tap opens
	 * page 111, whose title shows the code with no name ("null" before it) until the server names it.
	 */
	@Test
	public void unlistedCodeFromTheSearch() {
		Robolectric.buildActivity(MainTabActivity.class).setup();
		HQDaPanActivity list = Robolectric.buildActivity(HQDaPanActivity.class).setup().get();
		// The search entry is the view in the title bar labelled 搜索; tapping it shows the search
		// dialog, which becomes the latest dialog.
		ScreenWait.labelled(list.titleView, "搜索").performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.searchText)).setText("123456");
		ListView found = dialog.findViewById(R.id.list);
		// Row 0 is the typed code, even though the code table does not list it.
		found.performItemClick(found.getAdapter().getView(0, null, found), 0, 0);
		HQStockDataInfoActivity page = Robolectric.buildActivity(HQStockDataInfoActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
		// After trimming, the title holds the code alone, because the name has not come back yet.
		assertEquals("123456", page.stockNameView.getText().toString().trim());
	}
}
