/*
 * Drives the quoted transfer pages through Robolectric for account 10001, which is logged in
 * before every test; SessionManager is reset after each one. Each test builds a page, taps a list
 * row or button, then builds the next page from the Intent that TradeWait.next returns, so the
 * pages chain the way a user walks them. Orders are checked twice: on screen, through dialog or
 * list text, and in the Accounts stub, whose holdings and orders must change with what the pages
 * sent. orderFrom holds the shared path from a 1091 menu row through the trade page to the answer
 * dialog.
 */
package com.fennovik.android.phone.jy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.SessionManager;
import com.fennovik.android.phone.activity.ScreenWait;

import custom.android.widget.ScrollListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.Accounts;


/** Quoted transfer pages after the trade login of account 10001: home 1091, intention orders 1219, more 1220. */
@RunWith(RobolectricTestRunner.class)
public class JY_BJZR_PagesTest {

	@Before
	public void loggedIn() throws Exception {
		TradeWait.tradeLogin("10001", "123456");
	}

	@After
	public void stopSessionCheck() {
		SessionManager.reset();
	}

	/** Page 1091 lists the quoted transfer menu; its last item opens the intention orders 1219. */
	@Test
	public void homeOpensIntentionOrders() {
		JY_BJZR_MoreActivity more = Robolectric.buildActivity(JY_BJZR_MoreActivity.class).setup().get();
		// The more page only launches here: openActivity with 1091 starts the home page, and the
		// Intent it yields is handed to the home activity built next.
		more.openActivity(1091, null, -1, false);
		JY_BJZR_HomeActivity home = Robolectric.buildActivity(JY_BJZR_HomeActivity.class, TradeWait.next(more)).setup().get();
		ListView menu = (ListView) home.findViewById(R.id.bjzr_home_listview);
		// There are seven menu rows, so position 6 is the last one, the intention orders entry.
		assertEquals(7, menu.getAdapter().getCount());
		assertTrue(TradeWait.texts(menu.getAdapter().getView(6, null, menu)).contains("意向单查询"));
		// Position and id are both passed as 6, the same row whose text was checked above.
		menu.performItemClick(menu.getAdapter().getView(6, null, menu), 6, 6);
		ScreenWait.assertOpens(JY_BJZR_YXDCXActivity.class, TradeWait.next(home));
		// The home page leaves bjzr_home under JY_MM in the shared ExtraBundle. The next test puts
		// it there itself because it builds 1219 directly.
		assertEquals("bjzr_home", AppState.ExtraBundle.getString("JY_MM"));
	}

	/** 1219 lists the market's intention orders; a sell intention opens the trade page, which asks for the price and buys against it. */
	@Test
	public void intentionOrdersListAndOpenTrade() throws Exception {
		// Puts the marker the home page would leave, since 1219 is built here without passing
		// through 1091.
		AppState.ExtraBundle.putString("JY_MM", "bjzr_home");
		JY_BJZR_YXDCXActivity page = Robolectric.buildActivity(JY_BJZR_YXDCXActivity.class).setup().get();
		ListView list = ((ScrollListView) page.findViewById(R.id.bjzr_yxdcx_result_list)).getListView();
		// The adapter is null until the rows arrive, so it is checked before the count. The two
		// rows are the market's intention orders.
		ScreenWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		String row = TradeWait.texts(list.getAdapter().getView(0, null, list));
		assertTrue(row, row.contains("430101") && row.contains("华创科技") && row.contains("意向卖出") && row.contains("881001"));
		// Tapping the first row, a sell intention, rewrites JY_MM in ExtraBundle as the int 12 and
		// adds the stock code and the intention's number 881001 for the trade page.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		Intent next = TradeWait.next(page);
		assertEquals(12, AppState.ExtraBundle.getInt("JY_MM"));
		assertEquals("430101", AppState.ExtraBundle.getString("HQ_STOCKCODE"));
		assertEquals("881001", AppState.ExtraBundle.getString("JY_YDBH"));

		JYTradeActivity trade = Robolectric.buildActivity(JYTradeActivity.class, next).setup().get();
		assertEquals("请输入委托价格", ((EditText) trade.findViewById(R.id.trade_wtjg_edit)).getHint().toString());
		// Buys 2000 at 3.15 against the sell intention. Success is read from the stub account's
		// holdings rather than from the screen.
		TradeWait.order(trade, R.id.trade_wtjg_edit, R.id.trade_wthl_edit, R.id.trade_confirm_btn, "3.15", "2000");
		Accounts.Account account = Accounts.get("10001");
		ScreenWait.until(() -> account.holdings.containsKey("430101"));
		assertEquals(2000, account.holdings.get("430101").qty);
		ScreenWait.settle(); // the page's answer reaches this test
	}

	/** 定价买入 of 1091 places an order at the typed price below the last one: the page tells its number and 1040 lists it open. */
	@Test
	public void fixedPriceBuyIsPlaced() throws Exception {
		String answer = orderFrom(2, "430101", "3.05", "1000");
		// The first order of 10001 carries the contract number that the answer dialog must quote.
		Accounts.Order order = Accounts.get("10001").orders.get(0);
		assertEquals("委托已提交，合同号：" + order.no, answer);
		JYWTCXActivity query = Robolectric.buildActivity(JYWTCXActivity.class).setup().get();
		String row = TradeWait.onlyOrderRow(query);
		// The trailing spaces keep a value from matching as the start of a longer one, so 1000
		// cannot match within 10000.
		assertTrue(row, row.contains("430101 ") && row.contains("1000 ") && row.contains("已报 "));
	}

	/** 意向买入 of 1091 declares an intention, which 1219 then lists after the market's two. */
	@Test
	public void intentionBuyIsListed() throws Exception {
		// Row 0 of 1091 is the intention buy: 3000 of 430102 at 5.50.
		String answer = orderFrom(0, "430102", "5.50", "3000");
		assertTrue(answer, answer.startsWith("委托已提交，合同号："));
		AppState.ExtraBundle.putString("JY_MM", "bjzr_home");
		JY_BJZR_YXDCXActivity page = Robolectric.buildActivity(JY_BJZR_YXDCXActivity.class).setup().get();
		ListView list = ((ScrollListView) page.findViewById(R.id.bjzr_yxdcx_result_list)).getListView();
		// Three rows are expected: the market's two plus the intention just declared, which is
		// looked for at index 2.
		ScreenWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
		String row = TradeWait.texts(list.getAdapter().getView(2, null, list));
		assertTrue(row, row.contains("430102 东岳新材 意向买入 3000 5.50 "));
	}

	/** Opens item of 1091, picks code on the trade page it opens, orders quantity at price and returns the answer shown. */
	private static String orderFrom(int item, String code, String price, String quantity) {
		// Built without an Intent from another page, unlike the chained pages in
		// homeOpensIntentionOrders.
		JY_BJZR_HomeActivity home = Robolectric.buildActivity(JY_BJZR_HomeActivity.class).setup().get();
		ListView menu = (ListView) home.findViewById(R.id.bjzr_home_listview);
		menu.performItemClick(menu.getAdapter().getView(item, null, menu), item, item);
		JYTradeActivity trade = Robolectric.buildActivity(JYTradeActivity.class, TradeWait.next(home)).setup().get();
		TradeWait.pickStock(trade.findViewById(R.id.trade_stock_code_edit), code);
		TradeWait.order(trade, R.id.trade_wtjg_edit, R.id.trade_wthl_edit, R.id.trade_confirm_btn, price, quantity);
		// The latest dialog after ordering is the confirmation. It is kept so the wait below can
		// tell the answer apart from it.
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		// ProgressDialog is a subclass of AlertDialog, so the busy indicator can also be the
		// latest dialog and is excluded. The first other new dialog is the page's answer.
		ScreenWait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/** The title button 更多 of 1091 opens 1220, which opens the password change 1090 from its second item. */
	@Test
	public void moreOpensPasswordChange() {
		JY_BJZR_HomeActivity home = Robolectric.buildActivity(JY_BJZR_HomeActivity.class).setup().get();
		assertEquals("更多", home.rightButton.getText().toString());
		home.rightButton.performClick();
		JY_BJZR_MoreActivity more = Robolectric.buildActivity(JY_BJZR_MoreActivity.class, TradeWait.next(home)).setup().get();
		// 1220 reuses the home list's view id; position 1 is its second item.
		ListView menu = (ListView) more.findViewById(R.id.bjzr_home_listview);
		menu.performItemClick(menu.getAdapter().getView(1, null, menu), 1, 1);
		ScreenWait.assertOpens(JYXGMMActivity.class, TradeWait.next(more));
	}
}
