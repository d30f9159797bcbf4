/*
 * Each screen is built by hand from the intent that JinCaiRenShengActivity started, obtained
 * through TradeWait.next. ScreenWait.until polls until answers from the StubServer reach the
 * activity's fields, and toasts are read through ShadowToast.
 */
package com.fennovik.android.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.ListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.jy.activity.TradeWait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ChanPinZhanShiActivityTest {

	/**
	 * Starts the server before each test so the service list and both pages have answers on the
	 * default port.
	 */
	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/**
	 * The products page (4004, 金彩人生's 产品展示 after a trade login) lists the products the stand-in
	 * has on show, each with a check box; all of them checked (全选) and subscribed (定制) show among
	 * the subscriptions of page 4005 (我已定制), where one is unsubscribed. Neither page has a menu of
	 * its own to show under 导航.
	 */
	@Test
	public void subscribedProductShowsOnTheCustomPage() throws Exception {
		TradeWait.tradeLogin("10001", "123456");
		JinCaiRenShengActivity services = (JinCaiRenShengActivity) HomeRoute.open(HomeRoute.start(), "金彩人生");
		ScreenWait.until(() -> services.adapter != null);
		// Row 0 of the service list starts the products page; the intent it records is taken by
		// TradeWait.next below.
		services.listView.performItemClick(null, 0, 0);
		ChanPinZhanShiActivity activity = Robolectric.buildActivity(ChanPinZhanShiActivity.class, TradeWait.next(services)).setup().get();
		assertNull(ScreenWait.labelled(activity.getWindow().getDecorView(), "导航"));
		ScreenWait.until(() -> activity.articlePacket != null);
		assertEquals(2, activity.listAdapter.getCount());
		assertEquals("金股组合", activity.itemList.get(0));
		assertEquals("基金优选", activity.itemList.get(1));

		activity.selectAllButton.performClick();
		// Once every box is checked, the button's label switches to 反选.
		assertEquals("反选", activity.selectAllButton.getText().toString());
		activity.findViewById(R.id.jingcai_select_done).performClick();
		ScreenWait.until(() -> "定制成功!".equals(ShadowToast.getTextOfLatestToast()));

		// Row 2 starts the subscriptions page, built only after the success toast so it loads with
		// the new subscriptions.
		services.listView.performItemClick(null, 2, 2);
		MyCustomActivity custom = Robolectric.buildActivity(MyCustomActivity.class, TradeWait.next(services)).setup().get();
		assertNull(ScreenWait.labelled(custom.getWindow().getDecorView(), "导航"));
		ScreenWait.until(() -> custom.newsList.contains("基金优选"));

		ListView subscribed = (ListView) custom.findViewById(R.id.jcrs_list);
		// The row is looked up by its text instead of a fixed position.
		int row = custom.newsList.indexOf("基金优选");
		// getView is given no view for reuse, so it builds a row of the test's own whose check box
		// is clicked. kid_9 is then clicked, and the wait expects the 退订成功! toast and the row gone
		// from newsList.
		subscribed.getAdapter().getView(row, null, subscribed).findViewById(R.id.systemsettings_editable_list_item_checkbox).performClick();
		custom.findViewById(R.id.kid_9).performClick();
		ScreenWait.until(() -> "退订成功!".equals(ShadowToast.getTextOfLatestToast()) && !custom.newsList.contains("基金优选"));
	}
}
