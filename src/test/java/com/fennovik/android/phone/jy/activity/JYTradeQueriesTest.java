/*
 * Checks the query and bank transfer pages after a trade login as 10001 on page 1001, against
 * entries put into the stubs.Accounts book. Most tests first place orders or transfers in the
 * book, then build a query page, pick dates with TradeWait and read its result list through
 * firstRow. Dialogs are confirmed through answerTo, which waits past the progress dialog for the
 * answer. afterBankList reaches the bank transfer page through the home grid, so the page starts
 * with the account's bank list. assertEmptied clears the toast record before tapping, so it reads
 * the new toast.
 */
package com.fennovik.android.phone.jy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.SessionManager;
import com.fennovik.android.phone.activity.ScreenWait;
import com.fennovik.android.phone.jy.dkhdyh.activity.MyJY_DKHDYH_YHYEActivity;

import custom.android.widget.ScrollListView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.Accounts;
import stubs.Market;

/** Query pages after a trade login on page 1001 as account 10001 of the stand-in's book. */
@RunWith(RobolectricTestRunner.class)
public class JYTradeQueriesTest {

	@Before
	public void loggedIn() throws Exception {
		// Each test starts logged in as 10001, whose cash in the book is 200000.
		TradeWait.tradeLogin("10001", "123456");
	}

	@After
	public void stopSessionCheck() {
		// Resets the session begun in @Before.
		SessionManager.reset();
		AppState.bundle.remove("JY_CJCX_START_DATE"); // the deal query starts from today again
	}

	/** Pages 1050/1051: the deal query for today lists the account's filled sell. */
	@Test
	public void dealQueryListsTodaysDeal() throws Exception {
		// A sell at the last price is filled at once, so it is a deal of today.
		Accounts.get("10001").order("600000", false, Market.last("600000"), 400);
		JYCJCXActivity query = Robolectric.buildActivity(JYCJCXActivity.class).setup().get();
		// With no date picked the query covers today and starts 1051.
		query.findViewById(R.id.queryBtn).performClick();
		assertEquals(JYCJCXListActivity.class.getName(), TradeWait.next(query).getComponent().getClassName());
		JYCJCXListActivity activity = Robolectric.buildActivity(JYCJCXListActivity.class).setup().get();
		// One deal: the sell of 400.
		String row = firstRow((ScrollListView) activity.findViewById(R.id.cjcxlist_listView), 1);
		assertTrue(row, row.contains("600000") && row.contains("400") && row.contains("卖出"));
	}

	/** Pages 1050/1052: a range from a week ago lists the account's deals of the range under the deal titles. */
	@Test
	public void pastDealsListDealsOfRange() throws Exception {
		// A buy at the last price is filled, giving a deal whose contract number is order.no.
		Accounts.Order order = Accounts.get("10001").order("600000", true, Market.last("600000"), 300);
		JYCJCXActivity query = Robolectric.buildActivity(JYCJCXActivity.class).setup().get();
		// A start a week ago makes the query start the history list 1052 instead of today's 1051.
		TradeWait.pickWeekAgo(query.findViewById(R.id.startDateBtn));
		query.findViewById(R.id.queryBtn).performClick();
		ScreenWait.assertOpens(JYLSCJCXListActivity.class, TradeWait.next(query));
		JYLSCJCXListActivity activity = Robolectric.buildActivity(JYLSCJCXListActivity.class).setup().get();
		ScrollListView table = (ScrollListView) activity.findViewById(R.id.cjcxlist_listView);
		String row = firstRow(table, 1);
		assertTrue(row, row.contains(order.no) && row.contains("300") && row.contains("买入"));
		assertTrue(TradeWait.texts(table).contains("成交时间 证券代码 证券名称 买卖方向 成交价格"));
	}

	/**
	 * Page 1060: the fund flow of the default date range lists a bank transfer of today in place of the form, and the title
	 * button 重查 goes back to the form, where it reads 退出; a range picked on the date buttons that ends
	 * yesterday lists none.
	 */
	@Test
	public void fundFlowListsTransfer() throws Exception {
		// true moves 1000 from the bank into securities: 200000 + 1000 = 201000.00 afterwards.
		Accounts.get("10001").transfer(true, 1000);
		JYZJLSActivity activity = Robolectric.buildActivity(JYZJLSActivity.class).setup().get();
		assertEquals("退出", activity.rightButton.getText().toString());
		// The query puts the result list in place of the form on the same page.
		activity.findViewById(R.id.jy_zjls_query).performClick();
		String row = firstRow((ScrollListView) activity.findViewById(R.id.jy_zjls_resultlist), 1);
		assertTrue(row, row.contains("银行转证券") && row.contains("1000.00") && row.contains("201000.00"));
		// While the result shows, the title button reads 重查 and leads back.
		assertEquals("重查", activity.rightButton.getText().toString());
		assertTrue(activity.findViewById(R.id.jy_zjls_resultlist).isShown() && !activity.findViewById(R.id.jy_zjls_query).isShown());
		activity.rightButton.performClick(); // back to the query form
		assertTrue(activity.findViewById(R.id.jy_zjls_query).isShown() && !activity.findViewById(R.id.jy_zjls_resultlist).isShown());
		assertEquals("退出", activity.rightButton.getText().toString());

		JYZJLSActivity past = Robolectric.buildActivity(JYZJLSActivity.class).setup().get();
		Calendar from = TradeWait.pickWeekAgo(past.findViewById(R.id.jy_zjls_begindate));
		Calendar to = Calendar.getInstance();
		// The range ends yesterday, so today's transfer falls outside it.
		to.add(Calendar.DATE, -1);
		// Calendar months count from 0, so 1 is added for pickDate, which takes the month as
		// shown.
		TradeWait.pickDate(past.findViewById(R.id.jy_zjls_enddate), to.get(Calendar.YEAR), to.get(Calendar.MONTH) + 1, to.get(Calendar.DATE));
		SimpleDateFormat shown = new SimpleDateFormat("yyyy-MM-dd");
		// Both buttons show their dates as yyyy-MM-dd, each followed by the space texts adds.
		assertEquals(shown.format(from.getTime()) + " " + shown.format(to.getTime()) + " ",
				TradeWait.texts(past.findViewById(R.id.jy_zjls_begindate)) + TradeWait.texts(past.findViewById(R.id.jy_zjls_enddate)));
		past.findViewById(R.id.jy_zjls_query).performClick();
		// No transfer in the range, so the page answers with a toast instead of a list.
		ScreenWait.until(() -> "没有查询结果".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
	}

	/**
	 * Pages 1070 and 1072 (one request): the allotment numbers of the dates picked on the page's date buttons
	 * list the account's subscriptions; the second tab opens 1072.
	 */
	@Test
	public void allotmentQueriesListNumbersOfRange() throws Exception {
		JYPHCXActivity numbers = Robolectric.buildActivity(JYPHCXActivity.class).setup().get();
		// 1 to 2 December 2026 is the range whose allotment numbers the row below must list.
		TradeWait.pickDate(numbers.findViewById(R.id.fwdh_phcx_cxsj_starttime_button), 2026, 12, 1);
		TradeWait.pickDate(numbers.findViewById(R.id.fwdh_phcx_cxsj_endtime_button), 2026, 12, 2);
		numbers.findViewById(R.id.fwdh_phcx_cxsj_query_button).performClick();
		String row = firstRow((ScrollListView) numbers.findViewById(R.id.jy_lv_common_result_listview), 1);
		// The row holds the code 732981 and its allotment numbers from 100234561 to 100234564.
		assertTrue(row, row.contains("732981") && row.contains("100234561") && row.contains("100234564"));
		assertEquals("配号查询 证券查询 ", TradeWait.texts(numbers.findViewById(R.id.fwdh_phcx_firstTab))
				+ TradeWait.texts(numbers.findViewById(R.id.fwdh_phcx_secondTab)));
		numbers.findViewById(R.id.fwdh_phcx_secondTab).performClick();
		// The intent is kept so 1072 is built from it.
		Intent second = TradeWait.next(numbers);
		ScreenWait.assertOpens(JYZQCXNewActivity.class, second);

		JYZQCXNewActivity lots = Robolectric.buildActivity(JYZQCXNewActivity.class, second).setup().get();
		TradeWait.pickDate(lots.findViewById(R.id.jy_zqcx_begindate), 2026, 12, 1);
		TradeWait.pickDate(lots.findViewById(R.id.jy_zqcx_enddate), 2026, 12, 10);
		lots.findViewById(R.id.jy_zqcx_query).performClick();
		ListView list = ((ScrollListView) lots.findViewById(R.id.jy_zqcx_listview)).getListView();
		// The range 1 to 10 December 2026 lists two subscriptions.
		ScreenWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		assertTrue(TradeWait.texts(list.getAdapter().getView(1, null, list)).contains("300118272"));
		lots.findViewById(R.id.jy_common_tab_r).performClick();
		// The right tab is the page already shown, so it starts nothing.
		assertNull(shadowOf(lots).getNextStartedActivity());
		lots.findViewById(R.id.jy_common_tab_l).performClick();
		ScreenWait.assertOpens(JYPHCXActivity.class, TradeWait.next(lots));
		ScreenWait.settle(); // the pages' answers reach this test
	}

	/** Page 1070: after the start date's picker is cancelled, the date picked in the end date's picker shows on the end date alone. */
	@Test
	public void endPickAfterCancelledStartPick() {
		JYPHCXActivity numbers = Robolectric.buildActivity(JYPHCXActivity.class).setup().get();
		TextView start = (TextView) numbers.findViewById(R.id.fwdh_phcx_cxsj_starttime_button);
		// The start date as shown before the cancelled pick.
		String shown = start.getText().toString();
		start.performClick();
		((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DatePickerDialog.BUTTON_NEGATIVE).performClick();
		// If the cancel left a pick pending, this end pick would land on the start button.
		Calendar picked = TradeWait.pickWeekAgo(numbers.findViewById(R.id.fwdh_phcx_cxsj_endtime_button));
		assertEquals(shown, start.getText().toString());
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(picked.getTime()),
				((TextView) numbers.findViewById(R.id.fwdh_phcx_cxsj_endtime_button)).getText().toString());
	}

	/** Page 1083: the statement of the chosen date's month lists the account's fund flow of that month. */
	@Test
	public void statementListsMonthsFlow() throws Exception {
		Accounts.get("10001").transfer(false, 2500);
		// The statement page reads its date from AppState.extras as yyyyMMdd; the first day of the
		// current month selects this month's flow.
		AppState.extras.putString("JY_DZD_DATE", new SimpleDateFormat("yyyyMM").format(new Date()) + "01");
		JY_DZD_ListActivity activity = Robolectric.buildActivity(JY_DZD_ListActivity.class).setup().get();
		String row = firstRow((ScrollListView) activity.findViewById(R.id.jy_dzd_list), 1);
		// false moves 2500 out to the bank: 200000 − 2500 = 197500.00.
		assertTrue(row, row.contains("证券转银行") && row.contains("-2500.00") && row.contains("197500.00"));
	}

	/** Page 1400: a listed risk notice shows its text and is signed on "接受"; tapped again, it is revoked on "撤销". */
	@Test
	public void tipsPageSignsNotice() {
		JYTSXYLBCXActivity activity = Robolectric.buildActivity(JYTSXYLBCXActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.bjzr_home_listview);
		// Four notices are listed.
		ScreenWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		ScreenWait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(notice).getMessage().toString().startsWith("证券投资有风险"));
		// On this dialog the negative button signs the notice.
		notice.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ScreenWait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != notice
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		assertEquals("《风险揭示书》签署成功", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		AlertDialog signed = ShadowAlertDialog.getLatestAlertDialog();
		// Tapping the signed notice again offers to revoke it.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		ScreenWait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != signed
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		AlertDialog revoke = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(revoke).getMessage().toString().endsWith("是否要撤销此协议？"));
		// The negative button confirms the revoke.
		revoke.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ScreenWait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != revoke
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		assertEquals("《风险揭示书》已撤销", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	/**
	 * Page 1201 opened from the trade home's bank list: the bank picked in the dialog is sent with
	 * the money, and the transfer query 1210 that its tab 转账查询 opens names it; there the tab 证券转银行 opens 1202 and
 * 银行余额 1211, while on both pages the title menu's 银证转账 opens the multi-bank home 1401.
	 */
	@Test
	public void bankToSecuritiesMovesMoney() throws Exception {
		JYYZZActivity activity = afterBankList();
		// The bank button opens the account's bank list as a dialog.
		activity.findViewById(R.id.jy_yzz_selectbank_button).performClick();
		AlertDialog banks = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("建设银行", shadowOf(banks).getItems()[1].toString());
		shadowOf(banks).clickOnItem(1);
		assertEquals("建设银行", ((TextView) activity.findViewById(R.id.jy_yzz_selectbank_button)).getText().toString());
		((EditText) activity.findViewById(R.id.jy_yzz_amount_edit)).setText("3000");
		activity.findViewById(R.id.jy_submit_button).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(confirm).getMessage().toString().contains("转账银行：建设银行"));
		assertEquals("您的申请已提交，流水号是：1", answerTo(confirm));
		// 200000 + 3000 = 203000 in the account's cash.
		assertEquals(203000.0, Accounts.get("10001").cash, 0.001);

		// This button is the tab 转账查询.
		activity.findViewById(R.id.jy_yhye_ygx_button3).performClick();
		JYZZCXActivity query = Robolectric.buildActivity(JYZZCXActivity.class, TradeWait.next(activity)).setup().get();
		// The list is found by its numeric id; the transfer just made is its only row.
		String row = firstRow((ScrollListView) query.findViewById(2131362219), 1);
		assertTrue(row, row.contains("银行转证券") && row.contains("3000.00") && row.contains("建设银行"));
		assertEquals("证券转银行", ((TextView) query.findViewById(R.id.tabButton02)).getText().toString());
		query.findViewById(R.id.tabButton02).performClick();
		ScreenWait.assertOpens(JYZZYActivity.class, TradeWait.next(query));
		query.findViewById(R.id.tabButton04).performClick(); // 银行余额
		ScreenWait.assertOpens(MyJY_DKHDYH_YHYEActivity.class, TradeWait.next(query));
		for (JYBaseActivity page : new JYBaseActivity[] {activity, query}) { // the title menu's 银证转账 opens the multi-bank home
			// Checking modeToggle opens the title menu as a popup window, whose grid is then read
			// from the latest popup.
			page.modeToggle.setChecked(true);
			GridView menu = (GridView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
					.findViewById(R.id.boce_grid_view);
			// The position is found by looking up code 9 in jy_menu_codes, so the click follows
			// the array's order.
			int item = java.util.Arrays.stream(page.getResources().getIntArray(R.array.jy_menu_codes)).boxed().toList().indexOf(9);
			menu.performItemClick(menu, item, item);
			ScreenWait.assertOpens(JY_DKHDYH_HomeActivity.class, TradeWait.next(page));
		}
	}

	/**
	 * After 10001's bank list, the trade login of 10021: 1201 offers its 招商银行, whose list entry asks for the bank
	 * password; a wrong one is refused, the right one moves money.
	 */
	@Test
	public void bankToSecuritiesAsksBankPassword() throws Exception {
		// The first call loads 10001's bank list; after the login of 10021 the page must show that
		// account's bank instead.
		afterBankList();
		TradeWait.tradeLogin("10021", "246810");
		JYYZZActivity activity = afterBankList();
		assertEquals("招商银行", ((TextView) activity.findViewById(R.id.jy_yzz_selectbank_button)).getText().toString());
		EditText password = (EditText) activity.findViewById(R.id.jy_yzz_password_edit);
		// 10021's bank needs its password, so the field is shown.
		assertTrue(password.isShown());
		((EditText) activity.findViewById(R.id.jy_yzz_amount_edit)).setText("3000");
		password.setText("111111"); // another bank's
		activity.findViewById(R.id.jy_submit_button).performClick();
		assertEquals("银行密码错误", answerTo(ShadowAlertDialog.getLatestAlertDialog()));
		password.setText("333333"); // the refusal emptied the fields
		((EditText) activity.findViewById(R.id.jy_yzz_amount_edit)).setText("3000");
		activity.findViewById(R.id.jy_submit_button).performClick();
		assertEquals("您的申请已提交，流水号是：1", answerTo(ShadowAlertDialog.getLatestAlertDialog()));
		// 10021 starts with 300000, so 3000 more gives 303000.
		assertEquals(303000.0, Accounts.get("10021").cash, 0.001);
	}

	/**
	 * Page 1202 opened by the tab 证券转银行 of 1201: money moved to the bank picked in its dialog leaves the account's cash;
	 * its tab 银行余额 (1211) then shows that bank's balance.
	 */
	@Test
	public void securitiesToBankMovesMoney() throws Exception {
		JYYZZActivity first = afterBankList();
		// This button is the tab 证券转银行.
		first.findViewById(R.id.jy_yhye_ygx_button2).performClick();
		JYZZYActivity activity = Robolectric.buildActivity(JYZZYActivity.class, TradeWait.next(first)).setup().get();
		// button01 opens the bank dialog; item 1 is 建设银行, as on 1201.
		activity.findViewById(R.id.button01).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		((EditText) activity.findViewById(R.id.order_info3)).setText("1000");
		activity.findViewById(R.id.request_button).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(confirm).getMessage().toString().contains("转账银行：建设银行"));
		assertEquals("您的申请已提交，流水号是：1", answerTo(confirm));
		// 200000 − 1000 = 199000 left in cash.
		assertEquals(199000.0, Accounts.get("10001").cash, 0.001);

		// its tab 银行余额 opens 1211 with the account's banks, which asks the bank picked for its balance
		activity.findViewById(R.id.jy_yhye_ygx_button4).performClick();
		MyJY_DKHDYH_YHYEActivity balance = Robolectric.buildActivity(MyJY_DKHDYH_YHYEActivity.class, TradeWait.next(activity)).setup().get();
		balance.findViewById(R.id.yhye_bankButton).performClick();
		AlertDialog banks = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(banks).clickOnItem(1);
		// The picked bank stays chosen when the dialog is closed with its negative button.
		banks.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// returnButton asks the picked bank's balance; the answer comes as a toast.
		balance.findViewById(R.id.returnButton).performClick();
		ScreenWait.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("目前资金可用数"));
		assertEquals("目前资金可用数(银行余额)为：81000.00人民币。", ShadowToast.getTextOfLatestToast().toString());
	}

	/** Pages 2061 and 2062: a contract picked on the sign list is signed, then revoked on the signed list. */
	@Test
	public void contractSignedAndRevoked() {
		JYDZHTQSActivity toSign = Robolectric.buildActivity(JYDZHTQSActivity.class).setup().get();
		ListView list = ((ScrollListView) toSign.findViewById(R.id.listView)).getListView();
		// Two contracts are unsigned at the start; the second is 基金电子交易协议.
		ScreenWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		assertTrue(TradeWait.texts(list.getAdapter().getView(1, null, list)).contains("基金电子交易协议"));
		// The confirmation starts with the code and name of HT001, one per line.
		assertEquals("《融资融券合同》签署成功", confirmRow(toSign, list, "产品代码：HT001\n产品名称：融资融券合同"));

		JYDZHTCDActivity signed = Robolectric.buildActivity(JYDZHTCDActivity.class).setup().get();
		ListView rows = ((ScrollListView) signed.findViewById(R.id.listView)).getListView();
		// Two signed rows: HT001, just signed, and HT002, signed at the start, as
		// lastContractRevokedLeavesListEmpty shows.
		ScreenWait.until(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
		String row = TradeWait.texts(rows.getAdapter().getView(0, null, rows));
		assertTrue(row, row.contains("HT001") && row.contains("融资融券合同") && row.contains("已签署"));
		assertEquals("《融资融券合同》已撤销", confirmRow(signed, rows, "产品代码：HT001"));
		// The revoke reloads the list, leaving HT002 alone.
		ScreenWait.until(() -> rows.getAdapter().getCount() == 1);
	}

	/** Page 2061: once the last unsigned contract is signed, the list is empty and 合同签署 says there is none. */
	@Test
	public void lastContractSignedLeavesListEmpty() {
		JYDZHTQSActivity toSign = Robolectric.buildActivity(JYDZHTQSActivity.class).setup().get();
		ListView list = ((ScrollListView) toSign.findViewById(R.id.listView)).getListView();
		ScreenWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		confirmRow(toSign, list, "产品代码：HT001");
		// After signing HT001 the list reloads with HT003 alone, which the next call picks.
		ScreenWait.until(() -> list.getAdapter().getCount() == 1);
		assertEquals("《基金电子交易协议》签署成功", confirmRow(toSign, list, "产品代码：HT003"));
		// With nothing left to sign, the empty load and the button both answer 没有记录.
		assertEmptied(toSign, list, "没有记录", "没有记录");
	}

	/** Page 2062: once the last signed contract is revoked, the list is empty and 撤销 says there is none. */
	@Test
	public void lastContractRevokedLeavesListEmpty() {
		JYDZHTCDActivity signed = Robolectric.buildActivity(JYDZHTCDActivity.class).setup().get();
		ListView rows = ((ScrollListView) signed.findViewById(R.id.listView)).getListView();
		ScreenWait.until(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
		assertEquals("《创业板交易协议》已撤销", confirmRow(signed, rows, "产品代码：HT002"));
		// Here the empty load and the button answer with different texts.
		assertEmptied(signed, rows, "没有可撤销的电子合同", "没有查询到数据");
	}

	/** Once the page's empty answer came (its toast answered), the list shows no row and the page's button tells tapped. */
	private static void assertEmptied(android.app.Activity page, ListView list, String answered, String tapped) {
		ScreenWait.until(() -> answered.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
		assertEquals(0, list.getAdapter().getCount());
		// Clearing the toast record makes the next latest toast the button's, even when both texts
		// are the same.
		ShadowToast.reset();
		page.findViewById(R.id.leftMenuBtn2).performClick();
		assertEquals(tapped, ShadowToast.getTextOfLatestToast());
	}

	/** Picks the first row, taps the page's button, checks and confirms the dialog: the answer's message. */
	private static String confirmRow(android.app.Activity page, ListView list, String shown) {
		// The adapter's item id is passed along with the position.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, list.getAdapter().getItemId(0));
		// leftMenuBtn2 acts on the picked row.
		page.findViewById(R.id.leftMenuBtn2).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(confirm).getMessage().toString().startsWith(shown));
		return answerTo(confirm);
	}

	/** Confirms the dialog and returns the message of the answer shown after it. */
	private static String answerTo(AlertDialog confirm) {
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ScreenWait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/** Trade home item 9 (bank transfers) loads the account's bank list and opens 1201, which is returned. */
	private static JYYZZActivity afterBankList() {
		JYHomeActivity home = Robolectric.buildActivity(JYHomeActivity.class).setup().get();
		GridView grid = (GridView) home.findViewById(R.id.MoreGV);
		// Item 9 is the bank transfers entry of the home grid.
		grid.performItemClick(grid.getAdapter().getView(9, null, grid), 9, 9);
		Intent opened = TradeWait.next(home);
		ScreenWait.assertOpens(JYYZZActivity.class, opened);
		// Building from the started intent gives the page whatever the home page put into it.
		return Robolectric.buildActivity(JYYZZActivity.class, opened).setup().get();
	}

	/** The texts of the first row once the list holds rows rows. */
	private static String firstRow(ScrollListView view, int rows) {
		ListView list = view.getListView();
		// Waits for the exact count, so a list still loading, or holding other rows, keeps the
		// wait going.
		ScreenWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
		return TradeWait.texts(list.getAdapter().getView(0, null, list));
	}
}
