/*
 * Exercises the web-view news screen against a stub server started before each test. The activity
 * loads HTML into its WebView, and the assertions read back the last HTML handed to
 * loadDataWithBaseURL through the helper page. Following a link is simulated by calling the
 * WebViewClient's shouldOverrideUrlLoading directly, with a column index as the URL. The back key
 * is expected to return to the column page. After each test, outstanding work is let settle and
 * the shared bundle is cleared.
 */
package com.fennovik.android.phone.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.table.ColumnData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ZixunWebViewActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/** The shared bundle outlives one test's application: leave it as a fresh start finds it, the page's answers taken in. */
	@After
	public void clearSharedBundle() throws InterruptedException {
		// Settling first lets any reply still in flight write into the bundle before it is
		// cleared, so nothing it writes reaches the next test.
		ScreenWait.settle();
		AppState.ExtraBundle.clear();
	}

	private static String page(ZixunWebViewActivity activity) {
		// Only content loaded through loadDataWithBaseURL is seen here; data holds the HTML string
		// that was passed in.
		return shadowOf(activity.webView).getLastLoadDataWithBaseURL().data;
	}

	/** Page 4000 shows the news columns; following a column link shows that column's news. */
	@Test
	public void columnsPageLeadsToTheColumnsNews() {
		// The key is removed so no resource chosen in an earlier test is carried into this start.
		AppState.ExtraBundle.remove("XX_RESOURCE_KEY");
		ZixunWebViewActivity activity = Robolectric.buildActivity(ZixunWebViewActivity.class).setup().get();
		ScreenWait.until(() -> activity.currentPage != null);
		assertTrue(page(activity).contains("公告"));

		ColumnData columns = activity.currentPage;
		// The link is the column's position in names; if 公告 were missing, indexOf would give -1
		// and "-1" would be sent as the URL.
		int column = java.util.Arrays.asList(columns.names).indexOf("公告");
		shadowOf(activity.webView).getWebViewClient().shouldOverrideUrlLoading(activity.webView, String.valueOf(column));
		// The wait is on identity: currentPage is replaced by a new object once the column's reply
		// arrives, so the saved reference marks the change.
		ScreenWait.until(() -> activity.currentPage != columns);
		assertTrue(page(activity).contains("浦发银行关于董事会决议的公告"));
		assertTrue(!page(activity).contains("央行开展逆回购操作"));

		// 返回键回到栏目页
		activity.onBackKey();
		assertTrue(page(activity).contains("央行开展逆回购操作"));
	}

	/** 资讯中心 from the home grid: the button beside 返回 reads 搜索, and opens the stock search. */
	@Test
	public void searchButtonOpensTheStockSearch() throws Exception {
		// HomeRoute.start and open reach this screen the way a user would, from the home grid,
		// which is how the 搜索 button comes to be shown.
		ZixunWebViewActivity activity = (ZixunWebViewActivity) HomeRoute.open(HomeRoute.start(), "资讯中心");
		ScreenWait.labelled(activity.getWindow().getDecorView(), "搜索").performClick();
		// The search opens in a dialog, so the field is looked up in the latest dialog and not in
		// the activity.
		EditText search = (EditText) ShadowDialog.getLatestDialog().findViewById(R.id.searchText);
		assertTrue(search.isShown());
	}
}
