package com.fennovik.android.phone.jy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.HQShiChangActivity;
import com.fennovik.android.phone.activity.ScreenWait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class JY_RZRQ_HomeActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/** Page 1230: the margin home's second entry (担保品买入) opens the margin order page (1244). */
	@Test
	public void menuItemOpensItsPage() {
		JY_RZRQ_HomeActivity activity = Robolectric.buildActivity(JY_RZRQ_HomeActivity.class).setup().get();
		ListView menu = (ListView) activity.findViewById(R.id.jyHome_bjzr_listView);
		menu.performItemClick(menu.getChildAt(1), 1, 1);
		shadowOf(Looper.getMainLooper()).idle();

		Intent next = shadowOf(activity).getNextStartedActivity();
		if (next == null) {
			next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		}
		assertNotNull("no page opened", next);
		ScreenWait.assertOpens(MyJY_RZRQ_TradeActivity.class, next);
	}

	/** The tab 导航 opens the navigation menu; its 涨跌排行 asks for a market and opens that market's list (page 107). */
	@Test
	public void navigationRankingsOpenMarketList() {
		JY_RZRQ_HomeActivity activity = Robolectric.buildActivity(JY_RZRQ_HomeActivity.class).setup().get();
		activity.findViewById(R.id.market_tab_text).performClick();
		GridView menu = (GridView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.boce_grid_view);
		assertEquals("涨跌排行", TradeWait.texts(menu.getAdapter().getView(1, null, menu)).trim());
		menu.performItemClick(menu.getAdapter().getView(1, null, menu), 1, 1);
		AlertDialog markets = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("市场", shadowOf(markets).getTitle().toString());
		ListView rows = markets.getListView();
		rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertNotNull("no page opened", next);
		ScreenWait.assertOpens(HQShiChangActivity.class, next);
	}
}
