/*
 * Robolectric tests of the fund home. They check the size and order of the function list and that
 * 基金申购 starts the purchase page. They also check that the navigation tab's popup grid starts the
 * recently viewed page. The stub server is started before each test.
 */
package com.fennovik.android.phone.fund.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.HQNewBrowseActivity;
import com.fennovik.android.phone.activity.ScreenWait;
import com.fennovik.android.phone.jy.activity.TradeWait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundHomeActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/** The fund home 2000 that the fund login opens lists the fund functions; with the fund account open, 基金申购 opens page 2003. */
	@Test
	public void homeListsFunctionsAndOpensPurchase() {
		FundHomeActivity activity = FundWait.home();

		ListView list = (ListView) activity.findViewById(R.id.acct_balance_list);
		// Eleven rows are expected, and the other tests open pages by these positions, so a change
		// in order breaks them too.
		assertEquals(11, list.getAdapter().getCount());
		assertEquals("基金申购", FundWait.rowText(list, 1));
		// FundWait.tap returns the class name of the started activity.
		assertEquals(FundSGActivity.class.getName(), FundWait.tap(activity, list, 1));
	}

	/** The home's tab 导航 opens its menu (最近浏览, 服务信息, 涨跌排行, 资讯中心); 最近浏览 opens the recently viewed stocks (page 102). */
	@Test
	public void navigationOpensRecentlyViewed() {
		FundHomeActivity activity = FundWait.home();
		activity.findViewById(R.id.market_tab_text).performClick();
		// The menu lives in a popup window, so it is found through the application's latest popup
		// and not through the activity's views.
		GridView menu = (GridView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.boce_grid_view);
		// Position 1 must be 服务信息, which shows the grid keeps its order, with 最近浏览 at position 0.
		assertEquals("服务信息", TradeWait.texts(menu.getAdapter().getView(1, null, menu)).trim());
		menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
		// The item click posts its work to the main looper, so the looper is idled before the
		// started intent is read.
		shadowOf(Looper.getMainLooper()).idle();
		ScreenWait.assertOpens(HQNewBrowseActivity.class, shadowOf(activity).getNextStartedActivity());
	}
}
