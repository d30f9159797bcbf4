/*
 * Robolectric tests of the margin order and deal queries and the order cancel page for account
 * 10021. @Before logs in and places two stub orders: an open buy of 300 and a filled sale of 1000.
 * Each test then reads these back through the query pages or cancels through the cancel helper.
 * @After clears the session and the query date keys left in AppState.ExtraBundle.
 */
package com.fennovik.android.phone.jy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.ListView;

import com.fennovik.android.phone.activity.ScreenWait;
import com.fennovik.android.phone.fund.activity.FundWait;
import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.SessionManager;

import custom.android.widget.ScrollListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;


import stubs.Accounts;

/** Margin orders and deals of the day (pages 1232 to 1235) and the order cancel 1248 of margin account 10021. */
@RunWith(RobolectricTestRunner.class)
public class JY_RZRQ_OrderQueryTest {
	/**
	 * The open order is kept, so tests can match its number in the cancel dialog and read its
	 * status afterwards.
	 */
	private Accounts.Order open;

	@Before
	public void marginLogin() throws Exception {
		TradeWait.marginLogin("10021", "246810");
		// These two orders are entries 0 and 1 of the account's order list; the orders placed in
		// cancelledMarginOrdersLeaveNoDebt follow as 2, 3 and 4.
		open = Accounts.get("10021").order("600000", true, 7.00, 300); // below the last price: stays open
		Accounts.get("10021").order("600000", false, 7.90, 1000); // at or under the last price: filled
	}

	@After
	public void clear() {
		SessionManager.reset();
		AppState.ExtraBundle.remove("JY_WTCX_START_DATE");
		AppState.ExtraBundle.remove("JY_WTCX_END_DATE");
	}

	/** The query forms (today by default) open the lists, which show the open order and the deal. */
	@Test
	public void ordersAndDealsOfToday() {
		JY_RZRQ_WTCXActivity orderForm = Robolectric.buildActivity(JY_RZRQ_WTCXActivity.class).setup().get();
		// The query form shows one 确定 button, its query button.
		assertEquals(1, FundWait.shownButtons(orderForm, "确定")); // the query button alone
		orderForm.findViewById(2131362037).performClick();
		JY_RZRQ_WTCXListActivity orders = Robolectric.buildActivity(JY_RZRQ_WTCXListActivity.class, TradeWait.next(orderForm)).setup().get();
		ListView orderList = ((ScrollListView) orders.findViewById(R.id.lv_result)).getListView();
		// Both orders of the day are listed, and the open buy of 300 comes first with status 已报.
		ScreenWait.until(() -> orderList.getAdapter() != null && orderList.getAdapter().getCount() == 2);
		String row = TradeWait.texts(orderList.getAdapter().getView(0, null, orderList));
		assertTrue(row, row.contains("浦发银行") && row.contains("300") && row.contains("已报"));

		JY_RZRQ_CJCXActivity dealForm = Robolectric.buildActivity(JY_RZRQ_CJCXActivity.class).setup().get();
		dealForm.findViewById(R.id.jy_btn_cjcx_query).performClick();
		JY_RZRQ_CJCXListActivity deals = Robolectric.buildActivity(JY_RZRQ_CJCXListActivity.class, TradeWait.next(dealForm)).setup().get();
		ListView dealList = ((ScrollListView) deals.findViewById(R.id.jy_wtcx_resultListView)).getListView();
		ScreenWait.until(() -> dealList.getAdapter() != null && dealList.getAdapter().getCount() == 1);
		row = TradeWait.texts(dealList.getAdapter().getView(0, null, dealList));
		// Only the filled sale is a deal, so the deal list holds one row.
		assertTrue(row, row.contains("卖出") && row.contains("1000"));
	}

	/** A start date picked a week back on 1232 shows on its button, and 1233 lists the orders of the range. */
	@Test
	public void ordersOfDateRange() {
		JY_RZRQ_WTCXActivity orderForm = Robolectric.buildActivity(JY_RZRQ_WTCXActivity.class).setup().get();
		Button start = (Button) orderForm.findViewById(R.id.startDate);
		// pickWeekAgo returns the date it picked. Calendar.MONTH counts from 0, hence the +1, and
		// no part is zero-padded: month index 2 and day 5 show as 3 and 5.
		java.util.Calendar from = TradeWait.pickWeekAgo(start);
		assertEquals(from.get(java.util.Calendar.YEAR) + "-" + (from.get(java.util.Calendar.MONTH) + 1) + "-"
				+ from.get(java.util.Calendar.DATE), start.getText().toString());
		orderForm.findViewById(2131362037).performClick();
		JY_RZRQ_WTCXListActivity orders = Robolectric.buildActivity(JY_RZRQ_WTCXListActivity.class, TradeWait.next(orderForm)).setup().get();
		ListView orderList = ((ScrollListView) orders.findViewById(R.id.lv_result)).getListView();
		ScreenWait.until(() -> orderList.getAdapter() != null && orderList.getAdapter().getCount() == 2);
		String row = TradeWait.texts(orderList.getAdapter().getView(0, null, orderList));
		assertTrue(row, row.contains("浦发银行") && row.contains("300"));
	}

	/** A start date picked a week back makes 1235 a history query of the range; it lists the deal of today. */
	@Test
	public void dealsOfDateRange() {
		JY_RZRQ_CJCXActivity dealForm = Robolectric.buildActivity(JY_RZRQ_CJCXActivity.class).setup().get();
		TradeWait.pickWeekAgo(dealForm.findViewById(R.id.jy_btn_cjcx_startdate));
		dealForm.findViewById(R.id.jy_btn_cjcx_query).performClick();
		JY_RZRQ_CJCXListActivity deals = Robolectric.buildActivity(JY_RZRQ_CJCXListActivity.class, TradeWait.next(dealForm)).setup().get();
		// A start date before today turns the deal list into a history query.
		assertTrue(deals.historyMode);
		ListView dealList = ((ScrollListView) deals.findViewById(R.id.jy_wtcx_resultListView)).getListView();
		ScreenWait.until(() -> dealList.getAdapter() != null && dealList.getAdapter().getCount() == 1);
		String row = TradeWait.texts(dealList.getAdapter().getView(0, null, dealList));
		assertTrue(row, row.contains("浦发银行") && row.contains("卖出") && row.contains("1000"));
	}

	/** Page 1248 lists the open order alone; the confirmed cancel of the picked row cancels it. */
	@Test
	public void cancelPickedOrder() {
		// The cancel page lists only the open order, so one row with row 0 picked cancels it.
		assertEquals("撤单成功", cancel(1, 0, open.no));
		assertEquals("已撤", open.status);
	}

	/** 全撤 on a 1248 list shown before its order was cancelled is refused; 撤单 with no row picked then says there is nothing to cancel. */
	@Test
	public void refusedCancelAllLeavesCancelButtonWorking() {
		// The stale page loads its single row before the cancel below, so it still shows an order
		// the server no longer holds as open.
		JY_RZRQ_WTCDActivity stale = Robolectric.buildActivity(JY_RZRQ_WTCDActivity.class).setup().get();
		ListView list = ((ScrollListView) stale.findViewById(2131361833)).getListView();
		ScreenWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		assertEquals("撤单成功", cancel(1, 0, open.no));
		stale.findViewById(R.id.jy_wtcx_btn_all).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The answer is the first dialog after the confirmation that is not a progress dialog.
		ScreenWait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("该委托不能撤单", shadowOf(refused).getMessage().toString());
		refused.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// After the refusal nothing is picked, so 撤单 reports a toast instead of opening a
		// confirmation.
		stale.findViewById(R.id.jy_wtcx_btn_dc).performClick();
		assertEquals("无满足条件数据.....", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * A financed buy (融资买入) on 1244 below the last price and two short sales (融券卖出) above it stay open; cancelled on
	 * 1248, they leave no debt on 1236.
	 */
	@Test
	public void cancelledMarginOrdersLeaveNoDebt() throws Exception {
		for (String price : new String[] {"7.10", "8.50", "8.60"}) {
			// Mode 18 places the financed buy at 7.10 and mode 19 the short sales at 8.50 and
			// 8.60. All three prices are chosen to stay open.
			AppState.ExtraBundle.putInt("JY_MM", "7.10".equals(price) ? 18 : 19);
			MyJY_RZRQ_TradeActivity order = Robolectric.buildActivity(MyJY_RZRQ_TradeActivity.class).setup().get();
			shadowOf(android.os.Looper.getMainLooper()).idle();
			TradeWait.pickStock(order.stockInfoEdit, "600000");
			// The toast count is taken before ordering, so the wait needs a new toast rather than
			// one from the previous order.
			int toasts = ShadowToast.shownToastCount();
			TradeWait.order(order, 2131362063, 2131362070, 2131362104, price, "1000");
			ScreenWait.until(() -> ShadowToast.shownToastCount() > toasts
					&& String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("委托已提交"));
		}
		java.util.List<Accounts.Order> orders = Accounts.get("10021").orders;
		// The cancel list holds the three new orders plus the open buy from @Before, so it shrinks
		// from 4 to 3 to 2 rows, and row 1 is picked each time. The order numbers, taken from
		// order list entries 2 to 4, make the helper check that the picked row is the expected
		// order.
		assertEquals("撤单成功", cancel(4, 1, orders.get(2).no));
		assertEquals("撤单成功", cancel(3, 1, orders.get(3).no)); // the earlier short sale gives its own shares back
		assertEquals("撤单成功", cancel(2, 1, orders.get(4).no));

		MyJY_RZRQ_ZCFZCXActivity assets = Robolectric.buildActivity(MyJY_RZRQ_ZCFZCXActivity.class).setup().get();
		ScreenWait.until(() -> assets.valueView1.getText().length() > 0);
		String shown = TradeWait.texts(assets.getWindow().getDecorView());
		// With all three orders cancelled, the total, short-sale and financing debts all read
		// 0.00.
		assertTrue(shown, shown.contains("总负债 0.00") && shown.contains("融券负债 0.00") && shown.contains("融资负债 0.00"));
	}

	/** On page 1248 listing rows orders, picks the row given, taps 撤单 and confirms (its text naming the order no): the answer's message. */
	private static String cancel(int rows, int row, String no) {
		// A fresh page is built for each call, so it reflects every earlier cancel.
		JY_RZRQ_WTCDActivity page = Robolectric.buildActivity(JY_RZRQ_WTCDActivity.class).setup().get();
		ListView list = ((ScrollListView) page.findViewById(2131361833)).getListView();
		// The wait passes only at exactly rows rows, so a list left with a cancelled order never
		// satisfies it.
		ScreenWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
		// The cancel page shows no 确定 button.
		assertEquals(0, FundWait.shownButtons(page, "确定"));
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		page.findViewById(R.id.jy_wtcx_btn_dc).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog == null || dialog instanceof ProgressDialog) {
			fail("no confirmation shown");
		}
		// The confirmation must name the expected order number; this catches a pick of the wrong
		// row.
		assertTrue(shadowOf(dialog).getMessage().toString().contains(no));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ScreenWait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		// The answer dialog's message is returned for the caller to compare.
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}
}
