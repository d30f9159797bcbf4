/*
 * Covers the quoted repo query and action pages under Robolectric, each test starting after
 * TradeWait logs in account 10001. Tests add repos to the Accounts data with repo(code, amount,
 * days, rate) and build the page from its class. They then wait for its ScrollListView adapter to
 * reach the expected row count and match the row text flattened by TradeWait.texts. Actions go
 * through a page button, the positive button of the latest AlertDialog and a toast, after which
 * the account's repos and cash are checked. The order query form reads its range from
 * AppState.ExtraBundle, so orderRow sets those keys before building it.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.android.phone.activity.ScreenWait;
import com.fennovik.android.phone.fund.activity.FundWait;
import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.SessionManager;
import com.fennovik.android.phone.jy.activity.TradeWait;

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

/** Quoted repo pages after the trade login of account 10001: products 1102, cancel 1103, early repurchase 1104, renewal 1105, order and deal queries 1106 to 1109, running repos 1110, collateral 1111. */
@RunWith(RobolectricTestRunner.class)
public class JY_BJHG_QueriesTest {

	@Before
	public void loggedIn() throws Exception {
		TradeWait.tradeLogin("10001", "123456");
	}

	@After
	public void stopSessionCheck() {
		SessionManager.reset();
	}

	/** The list shows each product of the server with its term and yearly rate. */
	@Test
	public void listsRepoProducts() {
		JY_BJHG_HGXXCXActivity page = Robolectric.buildActivity(JY_BJHG_HGXXCXActivity.class).setup().get();
		ListView list = ((ScrollListView) page.findViewById(R.id.jy_list_scrollListView)).getListView();
		// The server offers two products; row 1 is the 14-day one.
		ScreenWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		String row = TradeWait.texts(list.getAdapter().getView(1, null, list));
		// These are substring matches, so the code or the name alone would also satisfy "14".
		assertTrue(row, row.contains("205014") && row.contains("报价回购14天") && row.contains("14") && row.contains("2.80"));
	}

	/** 1110 lists the account's running repo with its maturity amount. */
	@Test
	public void listsRunningRepos() throws Exception {
		Accounts.Repo repo = Accounts.get("10001").repo("205014", 10000, 14, 2.80);
		JY_BJHG_WDQHGCXActivity page = Robolectric.buildActivity(JY_BJHG_WDQHGCXActivity.class).setup().get();
		ListView list = ((ScrollListView) page.findViewById(R.id.jy_wdgp_listview)).getListView();
		ScreenWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		String row = TradeWait.texts(list.getAdapter().getView(0, null, list));
		// 10010.74 matches 10000 plus 10000 × 2.80% × 14 / 365 ≈ 10.74 of interest.
		assertTrue(row, row.contains(repo.no) && row.contains("报价回购14天") && row.contains("10010.74"));
	}

	/** 1103 lists the repo bought today as an open order; its confirmed cancel gives the amount back, 1103 lists it no more, and 1108 lists it 已撤, for a range and for today. */
	@Test
	public void cancelsTodaysRepoOrder() throws Exception {
		Accounts.Repo repo = Accounts.get("10001").repo("205014", 10000, 14, 2.80);
		JY_BJHG_HGCDActivity page = Robolectric.buildActivity(JY_BJHG_HGCDActivity.class).setup().get();
		ListView list = ((ScrollListView) page.findViewById(R.id.jy_list_scrollListView)).getListView();
		ScreenWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		String row = TradeWait.texts(list.getAdapter().getView(0, null, list));
		// The row must start with the order time followed by the code, which fixes the first
		// columns of 1103.
		assertTrue(row, row.startsWith(repo.time + " 205014") && row.contains(repo.no) && row.contains("报价回购14天") && row.contains("已报"));
		// Selecting the row before the cancel button tells the page which order to cancel.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		page.findViewById(R.id.jy_trl_btnCxd).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ScreenWait.until(() -> ShadowToast.showedToast("撤单成功"));
		assertTrue(Accounts.get("10001").repos.isEmpty());
		// Cash back at the full 200000 shows that the 10000 held by the repo was returned.
		assertEquals(200000, Accounts.get("10001").cash, 1e-6);
		Robolectric.buildActivity(JY_BJHG_HGCDActivity.class, TradeWait.next(page)).setup(); // 1103 opened again lists it no more
		ScreenWait.until(() -> ShadowToast.showedToast("没有查询到相关记录"));
		// A range starting well before the repo's date still lists the cancelled order.
		row = orderRow("20200101", repo.date);
		assertTrue(row, row.contains(repo.no) && row.contains("已撤"));
		assertTrue(orderRow(repo.date, repo.date).contains("已撤")); // 1108 of today (its default dates) keeps it too
	}

	/**
	 * 1101's 成交查询 opens 1107 on today's dates, whose 查询 opens 1109 under the deal titles, the time second, and no
	 * bare ones; the repo ordered today is still an open order (已报 on 1108), no deal.
	 */
	@Test
	public void dealQueryOfTodayListsNoOpenOrder() throws Exception {
		// A repo ordered today counts as an open order, so a deal query for today finds nothing.
		Accounts.get("10001").repo("205001", 20000, 7, 2.50);
		JY_BJHG_CJCXActivity query = openDealQuery();
		query.findViewById(R.id.bcp_idBtnQuery).performClick();
		JY_BJHG_CJCXListActivity page = Robolectric.buildActivity(JY_BJHG_CJCXListActivity.class, TradeWait.next(query)).setup().get();
		ScreenWait.until(() -> ShadowToast.showedToast("没有查询到相关记录"));
		ScrollListView table = (ScrollListView) page.findViewById(R.id.jy_list_scrollListView);
		// The header is compared exactly, so column order, the trailing space and any extra title
		// all matter.
		assertEquals("成交日期 成交时间 产品代码 产品名称 买卖方向 年收益率(%) 成交数量 成交金额 成交编号 委托编号 股东代码 买卖标志 ",
				TradeWait.texts(table));
		assertEquals(0, table.getListView().getAdapter().getCount());
		// A deal result page must show neither a cancel nor an abort button.
		assertEquals(0, FundWait.shownButtons(page, "撤单") + FundWait.shownButtons(page, "取消"));
		assertTrue("still loading", !ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	/** 1104 lists the running repo; the confirmed early repurchase ends it and gives the amount back. */
	@Test
	public void earlyRepurchaseEndsRepo() throws Exception {
		Accounts.get("10001").repo("205001", 20000, 7, 2.50);
		earlyRepurchase();
		assertTrue(Accounts.get("10001").repos.isEmpty());
		// The 20000 held by the repo comes back in full, restoring 200000.
		assertEquals(200000, Accounts.get("10001").cash, 1e-6);
	}
	/** On 1104, picks the one running repo listed and ends it early with the confirmed 提前购回. */
	private static void earlyRepurchase() {
		JY_BJHG_TQGHActivity page = Robolectric.buildActivity(JY_BJHG_TQGHActivity.class).setup().get();
		ListView list = ((ScrollListView) page.findViewById(R.id.jy_wdgp_listview)).getListView();
		ScreenWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		// The row is selected first; left_button then acts on that selection.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		page.findViewById(R.id.left_button).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// ProgressDialog extends AlertDialog, so a loading dialog is ruled out as the
		// confirmation.
		if (dialog == null || dialog instanceof ProgressDialog) {
			fail("no confirmation shown");
		}
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ScreenWait.until(() -> ShadowToast.showedToast("提前购回操作成功！"));
	}

	/** 1103 "全撤" cancels every listed repo order of today after the confirmation. */
	@Test
	public void cancelAllCancelsListedRepoOrders() throws Exception {
		Accounts.get("10001").repo("205001", 20000, 7, 2.50);
		Accounts.get("10001").repo("205014", 10000, 14, 2.80);
		JY_BJHG_HGCDActivity page = Robolectric.buildActivity(JY_BJHG_HGCDActivity.class).setup().get();
		ListView list = ((ScrollListView) page.findViewById(R.id.jy_list_scrollListView)).getListView();
		ScreenWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		// No row is selected first, because this button acts on every listed order.
		page.findViewById(R.id.jy_trl_btnQxd).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您确定撤销全部委托吗？", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ScreenWait.until(() -> ShadowToast.showedToast("撤单成功"));
		assertTrue(Accounts.get("10001").repos.isEmpty());
		// Both repos, 20000 and 10000, are returned, restoring 200000.
		assertEquals(200000, Accounts.get("10001").cash, 1e-6);
	}

	/** 1106 hands the chosen range to page 1108, which lists the repo order of that range, open and not yet dealt. */
	@Test
	public void orderQueryListsRepoOrdersOfRange() throws Exception {
		Accounts.Repo repo = Accounts.get("10001").repo("205014", 10000, 14, 2.80);
		String row = orderRow("20200101", repo.date);
		assertTrue(row, row.contains("205014") && row.contains("10000.00") && row.contains("已报") && row.contains(repo.no)
				&& row.contains(repo.time) && row.contains(" 0.00 上海 ")); // nothing dealt yet: 成交金额 0.00
	}

	/** 1106 hands the range from start to end to 1108: the text of the one order row it lists. */
	private static String orderRow(String start, String end) {
		// The keys are set before the form is built so that it opens on this range.
		AppState.ExtraBundle.putString("JY_BJHG_WTCX_START_DATE", start);
		AppState.ExtraBundle.putString("JY_BJHG_WTCX_END_DATE", end);
		JY_BJHG_WTCXActivity query = Robolectric.buildActivity(JY_BJHG_WTCXActivity.class).setup().get();
		query.findViewById(R.id.jy_btn_query).performClick();
		// The activity's record is read once, without waiting, so the form must start 1108
		// straight from the click.
		Intent next = shadowOf(query).getNextStartedActivity();
		ScreenWait.assertOpens(JY_BJHG_WTCXListActivity.class, next);
		JY_BJHG_WTCXListActivity page = Robolectric.buildActivity(JY_BJHG_WTCXListActivity.class, next).setup().get();
		ListView list = ((ScrollListView) page.findViewById(R.id.jy_wdgp_listview)).getListView();
		ScreenWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		return TradeWait.texts(list.getAdapter().getView(0, null, list));
	}

	/** 1106 refuses a start date after the end date. */
	@Test
	public void orderQueryRefusesReversedRange() {
		// The start is one day after the end, so the form must show the refusal and start nothing.
		AppState.ExtraBundle.putString("JY_BJHG_WTCX_START_DATE", "20240302");
		AppState.ExtraBundle.putString("JY_BJHG_WTCX_END_DATE", "20240301");
		JY_BJHG_WTCXActivity query = Robolectric.buildActivity(JY_BJHG_WTCXActivity.class).setup().get();
		query.findViewById(R.id.jy_btn_query).performClick();
		assertEquals("开始日期不能大于结束日期！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertNull(shadowOf(query).getNextStartedActivity());
	}

	/**
	 * 1107: the start date picked in its dialog goes with 查询 to 1109, which lists the repo 10002 bought three days ago
	 * as a deal, also after its early repurchase on 1104.
	 */
	@Test
	public void dealQueryOfPickedRangeListsEarlierRepo() throws Exception {
		// This login replaces the 10001 session from @Before, so earlyRepurchase and the query
		// below act on 10002.
		TradeWait.tradeLogin("10002", "654321");
		earlyRepurchase();
		JY_BJHG_CJCXActivity query = openDealQuery();
		// A start a week back covers the deal made three days ago.
		java.util.Calendar from = TradeWait.pickWeekAgo(query.findViewById(R.id.bcp_idBtnStartDate));
		assertEquals(from.get(java.util.Calendar.YEAR) + "-" + (from.get(java.util.Calendar.MONTH) + 1) + "-" + from.get(java.util.Calendar.DATE),
				((TextView) query.findViewById(R.id.bcp_idBtnStartDate)).getText().toString());
		query.findViewById(R.id.bcp_idBtnQuery).performClick();
		JY_BJHG_CJCXListActivity page = Robolectric.buildActivity(JY_BJHG_CJCXListActivity.class, TradeWait.next(query)).setup().get();
		ScrollListView table = (ScrollListView) page.findViewById(R.id.jy_list_scrollListView);
		ListView list = table.getListView();
		ScreenWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		// Columns are found by their titles, and the row is split on the same single spaces; this
		// relies on no title or value containing a space.
		java.util.List<String> titles = java.util.Arrays.asList(TradeWait.texts(table).split(" "));
		String[] row = TradeWait.texts(list.getAdapter().getView(0, null, list)).split(" ");
		// Three days back, formatted as yyyyMMdd by BASIC_ISO_DATE, is the date of the repo 10002
		// holds.
		assertEquals(java.time.LocalDate.now().minusDays(3).format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE) + " 报价回购14天 30000.00 30000.00",
				row[titles.indexOf("成交日期")] + " " + row[titles.indexOf("证券名称")] + " " + row[titles.indexOf("成交数量")] + " " + row[titles.indexOf("成交金额")]);
	}
	/** 1111 lists the bonds pledged for the running repo, enough at their conversion ratio to cover its amount. */
	@Test
	public void listsCollateralOfRunningRepo() throws Exception {
		Accounts.Repo repo = Accounts.get("10001").repo("205001", 20000, 7, 2.50);
		JY_BJHG_DYZYWCXActivity page = Robolectric.buildActivity(JY_BJHG_DYZYWCXActivity.class).setup().get();
		ListView list = ((ScrollListView) page.findViewById(R.id.jy_list_scrollListView)).getListView();
		// One repo of 20000 is backed by two collateral rows; row 0 is checked.
		ScreenWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		String row = TradeWait.texts(list.getAdapter().getView(0, null, list));
		assertTrue(row, row.contains(repo.no) && row.contains("019547") && row.contains("230") && row.contains("20679.30"));
		assertEquals(0, FundWait.shownButtons(page, "撤单") + FundWait.shownButtons(page, "取消"));
		assertTrue("still loading", !ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}
	/** 1105: the confirmed change of the selected repo turns its renewal at maturity on. */
	@Test
	public void renewalChangeTurnsRenewalOn() throws Exception {
		Accounts.Repo repo = Accounts.get("10001").repo("205001", 20000, 7, 2.50);
		JY_BJHG_XZBGActivity page = Robolectric.buildActivity(JY_BJHG_XZBGActivity.class).setup().get();
		ListView list = ((ScrollListView) page.findViewById(R.id.bjhg_xzbg_result_list)).getListView();
		ScreenWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		// A new 205001 repo starts without renewal, so the row shows 不续作 before the change.
		assertTrue(TradeWait.texts(list.getAdapter().getView(0, null, list)).contains("不续作"));
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		page.findViewById(R.id.left_button).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(dialog).getMessage().toString().contains(repo.no));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The wait ends when the reloaded row no longer contains 不续作; testing for "续作" alone would
		// pass already, since it is part of "不续作".
		ScreenWait.until(() -> list.getAdapter().getCount() == 1
				&& !TradeWait.texts(list.getAdapter().getView(0, null, list)).contains("不续作"));
		assertTrue(TradeWait.texts(list.getAdapter().getView(0, null, list)).contains("续作"));
	}

	/** 1105: a product that cannot renew refuses the change with the server's text. */
	@Test
	public void renewalChangeRefusedForProductWithoutRenewal() throws Exception {
		// A repo in 205014, the product this test expects to refuse the change.
		Accounts.get("10001").repo("205014", 10000, 14, 2.80);
		JY_BJHG_XZBGActivity page = Robolectric.buildActivity(JY_BJHG_XZBGActivity.class).setup().get();
		ListView list = ((ScrollListView) page.findViewById(R.id.bjhg_xzbg_result_list)).getListView();
		ScreenWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		page.findViewById(R.id.left_button).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The refusal comes as a new alert dialog, so the latest one is polled until its message
		// equals the server's text.
		ScreenWait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "该产品不能变更续作".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
	}

	/** 1101's 成交查询: the query page 1107 it opens. */
	private static JY_BJHG_CJCXActivity openDealQuery() {
		JY_BJHG_Activity home = Robolectric.buildActivity(JY_BJHG_Activity.class).setup().get();
		ListView menu = (ListView) home.findViewById(R.id.listView);
		// Entry 5 of the home menu is 成交查询.
		menu.performItemClick(menu.getAdapter().getView(5, null, menu), 5, 5);
		return Robolectric.buildActivity(JY_BJHG_CJCXActivity.class, TradeWait.next(home)).setup().get();
	}
}
