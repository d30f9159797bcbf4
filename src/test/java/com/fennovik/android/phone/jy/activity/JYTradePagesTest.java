/*
 * Drives the trade pages that need only a logged-in account: the home grid, asset and holdings
 * queries, order query and cancel, password change, bank transfer home and statement pages. Before
 * each test, @Before starts the server stub on its default port, runs Accounts.reset and marks
 * 10001 logged in directly, so no test goes through the login page. Each test builds one page with
 * Robolectric, acts on it, and checks what it shows or which page it starts through TradeWait.next
 * and ScreenWait.assertOpens. The order query's start date is dropped after each test.
 */
package com.fennovik.android.phone.jy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import custom.android.widget.ScrollListView;
import com.fennovik.android.phone.activity.ScreenWait;
import com.fennovik.common.trade.config.LoginSession;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;


import stubs.Accounts;
import stubs.StubServer;

/** Trade pages that need a logged-in account (account 10001 / 123456 of the stand-in's book). */
@RunWith(RobolectricTestRunner.class)
public class JYTradePagesTest {

	@Before
	public void loggedIn() throws Exception {
		// The pages under test send their requests to this server.
		StubServer.start(StubServer.DEFAULT_PORT);
		// Runs before every test, so each starts from the same book, with the password 123456 that
		// passwordChangeIsApplied replaces.
		Accounts.reset();
		// The session is set directly instead of through page 1001, so each test starts on the
		// page it checks.
		LoginSession.setPrimaryAccount("10001", "123456");
		LoginSession.markLoggedIn();
	}

	/** The order query keeps its range in the app's shared bundle: later tests start from today again. */
	@After
	public void dropDateRanges() {
		// Without this, a range picked in orderQueryListsHistoryOfRange would still be in force
		// for a later order query.
		AppState.preferences.remove("JY_WTCX_START_DATE");
	}

	/**
	 * Page 1000: the trade home lists the trade functions; the first opens the asset query 1010. Its title
	 * button 退出 asks whether to leave trading.
	 */
	@Test
	public void homeOpensAssetQuery() throws Exception {
		JYHomeActivity activity = Robolectric.buildActivity(JYHomeActivity.class).setup().get();
		assertEquals("退出", activity.rightButton.getText().toString());
		activity.rightButton.performClick();
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您确定要退出交易吗？", shadowOf(exit).getMessage().toString());
		// The negative button keeps the user in trading, so the page stays for the grid below.
		exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		GridView grid = (GridView) activity.findViewById(R.id.MoreGV);
		assertEquals(12, grid.getAdapter().getCount());
		// Item 0 is clicked with a view built from the adapter, as the page is not made visible.
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		ScreenWait.assertOpens(JYZCCXActivity.class, TradeWait.next(activity));
		ScreenWait.settle(); // the page's answer reaches this test
	}

	/**
	 * Page 1010: the asset query shows the account's cash from the server under its labels; its tab 资产图表 shows them as a chart in
	 * their place, under which the tab 资产明细 stays on the screen to bring them back.
	 */
	@Test
	public void assetQueryShowsCash() throws Exception {
		// visible() is needed for the isShown checks below.
		JYZCCXActivity activity = Robolectric.buildActivity(JYZCCXActivity.class).setup().visible().get();
		TextView balance = (TextView) activity.findViewById(R.id.zc_code_id);
		// The balance comes from the server; 200000.00 is 10001's cash in the book.
		ScreenWait.until(() -> "200000.00".equals(balance.getText().toString()));
		String shown = TradeWait.texts(activity.findViewById(R.id.jy_zccx_header_layout));
		// The header reads each label before its figure.
		assertTrue(shown, shown.startsWith("余额 200000.00 可用 200000.00 市值 ") && shown.contains(" 资产 ") && shown.contains(" 盈亏 "));
		TextView figures = (TextView) activity.findViewById(R.id.jy_zccx_current);
		TextView chart = (TextView) activity.findViewById(R.id.jy_zccx_history);
		assertEquals("资产明细 资产图表 退出", figures.getText() + " " + chart.getText() + " " + activity.rightButton.getText());
		// Tapping the chart tab hides the figures, while the first child of the detail layout,
		// with the tabs, stays shown.
		TradeWait.tap(chart);
		assertFalse(balance.isShown());
		assertTrue(((android.view.ViewGroup) activity.findViewById(R.id.jy_zccx_detail_layout)).getChildAt(0).isShown());
		// Tapping 资产明细 brings the figures back.
		TradeWait.tap(figures);
		assertTrue(balance.isShown());
		ScreenWait.settle(); // the page's other answers reach this test
	}

	/** Page 1010: a 盈亏 of 0.00 (account 10031 holds no shares), drawn black, reads on what it stands on, not black on the dark page. */
	@Test
	public void zeroProfitReadable() throws Exception {
		// The account is switched before the page is built, so its first request is for 10031.
		LoginSession.setPrimaryAccount("10031", "135790");
		JYZCCXActivity activity = Robolectric.buildActivity(JYZCCXActivity.class).setup().visible().get();
		TextView profit = (TextView) activity.findViewById(R.id.zc_rate_id);
		ScreenWait.until(() -> "0.00".equals(profit.getText().toString()));
		// Walks up from the field to the first view painted with a fully opaque solid colour,
		// which is what shows behind the text.
		android.view.View under = profit; // the nearest view behind it with a solid colour
		while (!(under.getBackground() instanceof ColorDrawable) || Color.alpha(((ColorDrawable) under.getBackground()).getColor()) < 255) {
			under = (android.view.View) under.getParent();
		}
		// The ratio is taken larger over smaller, each side plus 0.05, so black text on a
		// near-black background comes out near 1 and fails.
		float text = Color.luminance(profit.getCurrentTextColor()), back = Color.luminance(((ColorDrawable) under.getBackground()).getColor());
		assertTrue((Math.max(text, back) + 0.05) / (Math.min(text, back) + 0.05) >= 4.5); // contrast ratio of readable text
		ScreenWait.settle(); // the page's other answers reach this test
	}

	/** Page 1100: "修改密码" in the more list opens the password change 1090. */
	@Test
	public void moreOpensPasswordChange() {
		JYMoreActivity activity = Robolectric.buildActivity(JYMoreActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.bjzr_home_listview);
		assertEquals(5, list.getAdapter().getCount());
		// The entry at position 1 of the five is 修改密码.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		ScreenWait.assertOpens(JYXGMMActivity.class, TradeWait.next(activity));
	}

	/** Page 1090: the old password, typed under its label, is checked by the server and the new one replaces it. */
	@Test
	public void passwordChangeIsApplied() throws Exception {
		JYXGMMActivity activity = Robolectric.buildActivity(JYXGMMActivity.class).setup().get();
		// The parent of the old password field holds the whole form, labels and fields alike.
		String form = TradeWait.texts((android.view.View) activity.findViewById(R.id.old_pwd_edit).getParent());
		// Empty fields give empty texts, hence the double space after each field's label.
		assertEquals("密码类型 交易密码 原密码  新密码  确认新密码  确定 ", form); // each field under its label
		((EditText) activity.findViewById(R.id.old_pwd_edit)).setText("123456");
		((EditText) activity.findViewById(R.id.new_pwd_edit)).setText("888888");
		((EditText) activity.findViewById(R.id.confirm_pwd_edit)).setText("888888");
		activity.findViewById(R.id.jy_submit_button).performClick();
		// Waits past the progress dialog for the server's answer.
		ScreenWait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("交易密码已更改，请记住新密码并重新登录！", shadowOf(dialog).getMessage().toString());
		// Logging 10001 in with 888888 checks that the book took the new password.
		Accounts.login("10001", "888888");
	}

	/**
	 * Page 1020: the holdings query lists the account's holdings with the server's names and quantities; 600000, bought below its
	 * price, stands red as a gain, as 1010 shows its 盈亏.
	 */
	@Test
	public void holdingsQueryListsHoldings() {
		JYCCCXActivity activity = Robolectric.buildActivity(JYCCCXActivity.class).setup().get();
		ListView list = ((ScrollListView) activity.findViewById(R.id.listView)).getListView();
		// At least three rows; the first is 600000.
		ScreenWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 3);
		android.view.View first = list.getAdapter().getView(0, null, list);
		String row = TradeWait.texts(first);
		// 10000 shares at a cost price of 7.500 and a last price of 7.950.
		assertTrue(row, row.startsWith("600000 浦发银行 10000 10000 7.500 7.950 "));
		java.util.ArrayList<android.view.View> code = new java.util.ArrayList<>();
		// Collects the row's views showing 600000, so the code's own text colour is checked.
		first.findViewsWithText(code, "600000", android.view.View.FIND_VIEWS_WITH_TEXT);
		// 7.950 is above the 7.500 paid, so the code is drawn in ChartTheme.upColor, the colour of
		// a gain.
		assertEquals(com.fennovik.android.phone.view.ChartTheme.upColor, ((TextView) code.get(0)).getCurrentTextColor());
	}

	/** Page 1020 after the login of account 10021: its warrant is listed at the warrant's price under 上海A股. */
	@Test
	public void holdingsQueryListsWarrant() throws Exception {
		// A trade login switches from the account set in @Before to 10021.
		TradeWait.tradeLogin("10021", "246810");
		JYCCCXActivity activity = Robolectric.buildActivity(JYCCCXActivity.class).setup().get();
		ListView list = ((ScrollListView) activity.findViewById(R.id.listView)).getListView();
		// Two holdings; the warrant is the second row.
		ScreenWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		String row = TradeWait.texts(list.getAdapter().getView(1, null, list));
		assertTrue(row, row.contains("580026") && row.contains("浦发CWB1") && row.contains("34560.00")
				&& row.contains("9060.00") && row.contains("上海A股"));
	}

	/** Page 1199: the bank transfer home lists the three transfers; "证券转银行" opens 1202. */
	@Test
	public void transferHomeOpensSecuritiesToBank() {
		JY_YZZZ_HomeActivity activity = Robolectric.buildActivity(JY_YZZZ_HomeActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.jy_yzzz_home_list);
		assertTrue(TradeWait.texts(list.getAdapter().getView(1, null, list)).contains("证券转银行"));
		// The entry at position 1 is 证券转银行.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		ScreenWait.assertOpens(JYZZYActivity.class, TradeWait.next(activity));
	}

	/** Page 1082: the statement page queries the chosen month in the statement list 1083. */
	@Test
	public void statementOpensList() {
		JY_DZD_Activity activity = Robolectric.buildActivity(JY_DZD_Activity.class).setup().get();
		activity.findViewById(R.id.jy_dzd_query_btn).performClick();
		ScreenWait.assertOpens(JY_DZD_ListActivity.class, TradeWait.next(activity));
	}

	/** Pages 1040/1041: the order query for today (showing only its own buttons) lists an open order of the account. */
	@Test
	public void orderQueryListsTodaysOrder() throws Exception {
		// A buy at 7.00, below 600000's last price of 7.950, stays open as 已报.
		Accounts.get("10001").order("600000", true, 7.00, 300);
		JYWTCXActivity query = Robolectric.buildActivity(JYWTCXActivity.class).setup().get();
		for (int other : new int[] { R.id.confirm_button, R.id.start_date_btn, R.id.end_date_btn }) {
			// This page hides them in its today view.
			assertFalse(query.findViewById(other).isShown()); // the fund order query's buttons
		}
		String row = TradeWait.onlyOrderRow(query);
		assertTrue(row, row.contains("600000") && row.contains("300") && row.contains("已报"));
	}

	/** Pages 1040/1041: a range from a week ago asks for the order history, listed under the order titles and markets. */
	@Test
	public void orderQueryListsHistoryOfRange() throws Exception {
		// Placed today, so it falls in a range starting a week ago.
		Accounts.get("10001").order("510050", true, 2.50, 3000);
		JYWTCXActivity query = Robolectric.buildActivity(JYWTCXActivity.class).setup().get();
		TradeWait.pickWeekAgo(query.findViewById(R.id.startDate));
		query.findViewById(R.id.date_range_button).performClick();
		ScreenWait.assertOpens(JYWTCXListActivity.class, TradeWait.next(query));
		// The list page is built on its own, after assertOpens checked that the query started it.
		JYWTCXListActivity activity = Robolectric.buildActivity(JYWTCXListActivity.class).setup().get();
		ScrollListView table = (ScrollListView) activity.findViewById(R.id.jy_wtcx_ygx_result_listview);
		ListView list = table.getListView();
		ScreenWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		String row = TradeWait.texts(list.getAdapter().getView(0, null, list));
		// texts follows each field with a space, so these checks match whole values.
		assertTrue(row, row.contains("510050 ") && row.contains("买入 ") && row.contains("已报 ") && row.contains("上海 ")
				&& row.contains("A100010001 "));
		String titles = TradeWait.texts(table);
		assertTrue(titles, titles.contains("委托时间 ") && titles.contains("证券代码 证券名称 买卖方向 委托价格 委托数量"));
	}

	/**
	 * Page 1030: only the open orders are listed, each field under its title; a checked one is cancelled after
	 * the confirmation and leaves the list, and cancelling it again from a list shown before is refused.
	 */
	@Test
	public void cancelOrderCancelsCheckedOrder() throws Exception {
		// Kept so its status can be read after the cancel.
		Accounts.Order order = Accounts.get("10001").order("600000", true, 7.00, 300);
		Accounts.get("10001").order("600000", true, 8.00, 100); // filled at once: nothing to cancel
		// This page loads its list before the cancel; its row is used later for a second cancel of
		// the same order.
		JYWTCDActivity before = Robolectric.buildActivity(JYWTCDActivity.class).setup().get();
		ListView stale = cancelList(before);
		// visible() lays out the rows, so the child count and screen positions below are real.
		JYWTCDActivity activity = Robolectric.buildActivity(JYWTCDActivity.class).setup().visible().get();
		assertEquals("退出", activity.rightButton.getText().toString()); // the title button asks whether to leave trading
		ListView list = cancelList(activity);
		// Only the open order appears, not the filled one.
		ScreenWait.until(() -> list.getChildCount() == 1);
		int[] title = new int[2];
		int[] code = new int[2];
		ScreenWait.labelled(activity.findViewById(R.id.wtcd_list), "证券代码").getLocationOnScreen(title);
		ScreenWait.labelled(list.getChildAt(0), "600000").getLocationOnScreen(code);
		// The title 证券代码 and the row's 600000 start at the same x, so the field sits under its
		// title.
		assertEquals(title[0], code[0]);
		confirmCancel(activity, list);
		// After the cancel the page reloads and finds no open order, which it reports in a toast.
		ScreenWait.until(() -> "没有可撤销的委托".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
		assertEquals(0, list.getAdapter().getCount());
		assertEquals("已撤", order.status);

		// The list loaded before still shows the cancelled order; confirming its cancel sends a
		// second request for it.
		AlertDialog confirm = confirmCancel(before, stale);
		ScreenWait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		assertEquals("该委托不能撤单", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	/** Page 1030: the box a user taps beside the second open order shows its check, and 撤单 cancels that order. */
	@Test
	public void tappedBoxCancelsItsOrder() throws Exception {
		// Two open orders: this buy at 7.00 and the sell of 000001 at 30.00 below.
		Accounts.get("10001").order("600000", true, 7.00, 300);
		Accounts.Order order = Accounts.get("10001").order("000001", false, 30.00, 100);
		JYWTCDActivity activity = Robolectric.buildActivity(JYWTCDActivity.class).setup().visible().get();
		ListView list = ((ScrollListView) activity.findViewById(R.id.wtcd_list)).getListView();
		ScreenWait.until(() -> list.getChildCount() == 2);
		// The box of the second row, 000001.
		CheckBox box = (CheckBox) list.getChildAt(1).findViewById(R.id.jysyl_many_cancellation_item_checkbox);
		TradeWait.tap(box);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the list takes a tap once its press has shown
		assertTrue(box.isChecked());
		activity.findViewById(R.id.wtcd_cancel_button).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		// Only the checked order is named in the confirmation.
		assertTrue(shadowOf(confirm).getMessage().toString().contains("000001"));
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ScreenWait.until(() -> "已撤".equals(order.status));
		ScreenWait.settle(); // the page's answer reaches this test
	}

	/** The cancel list of page 1030 once it shows the account's one open order. */
	private static ListView cancelList(JYWTCDActivity activity) {
		ListView list = ((ScrollListView) activity.findViewById(R.id.wtcd_list)).getListView();
		// Waits until exactly one row has arrived, the order still open.
		ScreenWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		assertTrue(TradeWait.texts(list.getAdapter().getView(0, null, list)).contains("已报"));
		return list;
	}

	/** Checks the first row (its box shows the check), taps 撤单 and confirms the order the dialog names; returns that dialog. */
	private static AlertDialog confirmCancel(JYWTCDActivity activity, ListView list) {
		// Clicking the row, not the box, must also check its box.
		list.performItemClick(list.getChildAt(0), 0, 0);
		assertTrue(((CheckBox) list.getChildAt(0).findViewById(R.id.jysyl_many_cancellation_item_checkbox)).isChecked());
		Button cancel = (Button) activity.findViewById(R.id.wtcd_cancel_button);
		assertEquals("撤单", cancel.getText().toString());
		cancel.performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(confirm).getMessage().toString().contains("600000"));
		// Confirming sends the cancel; the caller waits for the answer.
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		return confirm;
	}

}
