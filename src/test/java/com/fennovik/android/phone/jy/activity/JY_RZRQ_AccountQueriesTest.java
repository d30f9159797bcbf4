/*
 * Robolectric tests of the margin account's query screens. Before each test the margin login of
 * account 10021 runs; each test then changes the stub account through Accounts (transfers, loans,
 * repayments, orders, short sales) and builds a query screen. It waits with ScreenWait.until for
 * the screen's list adapter to reach an expected count, and checks row text flattened by
 * TradeWait.texts. Teardown resets SessionManager and removes the query dates kept in
 * AppState.ExtraBundle, so a date picked in one test never narrows the next test's query. Where a
 * test picks a row, performItemClick comes before the action button, which acts on the current
 * pick.
 */
package com.fennovik.android.phone.jy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.SessionManager;
import com.fennovik.android.phone.activity.ScreenWait;
import com.fennovik.common.android.base.ResourceHelper;

import custom.android.widget.ScrollListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import stubs.Accounts;

/** Margin account 10021 after the margin login 1229: collateral securities 1239, fund flow 1240, assets 1258,
 * financing contracts 1260, the contract query 1241/1242. */
@RunWith(RobolectricTestRunner.class)
public class JY_RZRQ_AccountQueriesTest {

	@Before
	public void marginLogin() throws Exception {
		// Every test starts with this margin session, so each screen built afterwards queries
		// account 10021.
		TradeWait.marginLogin("10021", "246810");
	}

	@After
	public void stopSessionCheck() {
		// Ends the session opened by marginLogin, so the next test's login starts fresh.
		SessionManager.reset();
		// closedContracts writes a start date under this key (its assertion proves it); removing
		// both keys lets later tests query with the screen's own default range.
		AppState.ExtraBundle.remove("JY_WTCX_START_DATE");
		AppState.ExtraBundle.remove("JY_WTCX_END_DATE");
	}

	/** 1239 lists the securities accepted as collateral with their ratios, under the titles of its columns. */
	@Test
	public void collateralSecurities() {
		JY_RZRQ_DBPZQCXCXActivity page = Robolectric.buildActivity(JY_RZRQ_DBPZQCXCXActivity.class).setup().get();
		ListView list = ((ScrollListView) page.findViewById(R.id.jy_dbxxcx_resultListView)).getListView();
		// The query answers asynchronously, so the adapter may still be null when the screen is
		// built; 3 is the number of collateral securities the stub answers with.
		ScreenWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
		// Row index 2 is the third security; texts joins the texts of the row's views, so contains
		// can match code, name and ratio wherever they sit.
		String row = TradeWait.texts(list.getAdapter().getView(2, null, list));
		assertTrue(row, row.contains("000001") && row.contains("平安银行") && row.contains("65"));
		String shown = TradeWait.texts(page.findViewById(R.id.jy_dbxxcx_resultListView));
		// startsWith over the whole ScrollListView checks the titles appear once, in column order,
		// directly followed by the first row's code, so no row of bare titles comes between them.
		assertTrue(shown, shown.startsWith("证券代码 交易市场 证券名称 状态 折算率(%) 备注 600000 ")); // no bare titles after 备注
	}

	/** 1239's 担保品买入 asks for a row first, then opens the margin order 1244 for the picked security. */
	@Test
	public void collateralBuyOfPickedSecurity() {
		JY_RZRQ_DBPZQCXCXActivity page = Robolectric.buildActivity(JY_RZRQ_DBPZQCXCXActivity.class).setup().get();
		ListView list = ((ScrollListView) page.findViewById(R.id.jy_dbxxcx_resultListView)).getListView();
		ScreenWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
		Button buy = (Button) page.findViewById(R.id.jy_normal_middle_button);
		assertEquals("担保品买入", buy.getText().toString());
		// With no row picked the button only shows a toast (resource id given as a number) and
		// opens nothing.
		buy.performClick();
		assertEquals(ResourceHelper.getString(2131296440), ShadowToast.getTextOfLatestToast());
		// Picking the third row sets the security the second tap hands to the order screen.
		list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
		buy.performClick();
		android.content.Intent next = TradeWait.next(page);
		ScreenWait.assertOpens(MyJY_RZRQ_TradeActivity.class, next);
		MyJY_RZRQ_TradeActivity order = Robolectric.buildActivity(MyJY_RZRQ_TradeActivity.class, next).setup().get();
		TextView buyable = (TextView) order.findViewById(2131362067);
		// The order screen fills in its data after its own request; waiting on this view (id given
		// as a number) ensures stockInfoEdit is set before it is read.
		ScreenWait.until(() -> buyable.getText().length() > 0); // the quote of the picked security came
		assertEquals("000001\t平安银行", order.stockInfoEdit.getText().toString());
	}

	/** 1240 lists today's fund flow of the margin account once the query is tapped; queried again for a week-old day without flows it lists none. */
	@Test
	public void fundFlowOfTodayThenDayWithout() throws Exception {
		// A bank-to-securities transfer of 20000 into an account holding 300000.00 cash gives a
		// row with amount 20000.00 and balance 320000.00.
		Accounts.get("10021").transfer(true, 20000);
		JY_RZRQ_ZJLSActivity page = Robolectric.buildActivity(JY_RZRQ_ZJLSActivity.class).setup().get();
		// The list stays empty until the query button is tapped.
		page.findViewById(R.id.jy_zjls_query_button).performClick();
		ListView list = ((ScrollListView) page.findViewById(R.id.jy_zjls_result_list)).getListView();
		ScreenWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		String row = TradeWait.texts(list.getAdapter().getView(0, null, list));
		assertTrue(row, row.contains("银行转证券") && row.contains("20000.00") && row.contains("320000.00"));
		// pickWeekAgo sets the start date and returns it; the end date is set to the same day, so
		// the range covers just that day, which has no flows since the transfer was made today.
		Calendar day = TradeWait.pickWeekAgo(page.findViewById(R.id.jy_start_date_button));
		TradeWait.pickDate(page.findViewById(R.id.jy_end_date_button), day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1,
				day.get(Calendar.DATE));
		page.findViewById(R.id.jy_zjls_query_button).performClick();
		// The adapter already exists from the first query, so only its count is waited on.
		ScreenWait.until(() -> list.getAdapter().getCount() == 0);
	}

	/** 1258 shows the margin account's cash and assets under the titles of its columns. */
	@Test
	public void assets() {
		JY_RZRQ_ZCCXActivity page = Robolectric.buildActivity(JY_RZRQ_ZCCXActivity.class).setup().get();
		ListView list = ((ScrollListView) page.findViewById(R.id.lv_assets)).getListView();
		ScreenWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		String row = TradeWait.texts(list.getAdapter().getView(0, null, list));
		// 300000.00 is the account's cash, untouched by any change in this test.
		assertTrue(row, row.contains("300000.00"));
		String shown = TradeWait.texts(page.findViewById(R.id.lv_assets));
		assertTrue(shown, shown.startsWith("资金余额 可用资金 最新市值 总资产 浮动盈亏 币种 300000.00 ")); // no bare titles after 币种
	}

	/** 1260 lists each financing loan as a contract under the titles of its columns; a repayment pays the oldest one first. */
	@Test
	public void financingContracts() throws Exception {
		// Borrowing 50000 and repaying 20000 leaves one contract: amount 50000.00, repaid
		// 20000.00, outstanding 30000.00.
		Accounts.get("10021").borrow(50000);
		Accounts.get("10021").repay(20000);
		JY_RZRQ_ZDYHYSXCHCX page = Robolectric.buildActivity(JY_RZRQ_ZDYHYSXCHCX.class).setup().get();
		ListView list = ((ScrollListView) page.findViewById(R.id.zdyhysx_query_lv_result)).getListView();
		ScreenWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		String row = TradeWait.texts(list.getAdapter().getView(0, null, list));
		assertTrue(row, row.contains("RZ0001") && row.contains("50000.00") && row.contains("30000.00"));
		String shown = TradeWait.texts(page.findViewById(R.id.zdyhysx_query_lv_result));
		assertTrue(shown, shown.startsWith("合约编号 开仓日期 偿还优先级 合约金额 已还金额 未还金额 币种 RZ0001 ")); // no bare titles after 币种
	}

	/** 1260: the contract given repay order 1 is paid first by a repayment, ahead of the older one. */
	@Test
	public void repayOrderPaysContractFirst() throws Exception {
		// Two loans make RZ0001 (30000) and RZ0002 (20000), and 10000 is repaid before the order
		// changes; once RZ0002 gets order 1, its row shows 10000.00 and RZ0001 shows 0.00 repaid
		// with 30000.00 outstanding.
		Accounts.get("10021").borrow(30000);
		Accounts.get("10021").borrow(20000);
		Accounts.get("10021").repay(10000);
		JY_RZRQ_ZDYHYSXCHCX page = Robolectric.buildActivity(JY_RZRQ_ZDYHYSXCHCX.class).setup().get();
		ListView list = ((ScrollListView) page.findViewById(R.id.zdyhysx_query_lv_result)).getListView();
		ScreenWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		// Picks the second row, RZ0002, which the settings button then edits.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		page.findViewById(R.id.zdyhysx_query_btn_settings4).performClick();
		AlertDialog edit = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) edit.findViewById(R.id.custom_order_edit)).setText("1");
		// The edit dialog gives way to a confirmation dialog; waiting for a dialog other than edit
		// ensures the positive button pressed next is the confirmation's.
		edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ScreenWait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != edit);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// String.valueOf keeps the check from failing on null while no toast has been shown yet.
		ScreenWait.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("RZ0002偿还优先级已设为1"));
		// The list reloads after the change, so the wait is on the new row text, not the toast.
		ScreenWait.until(() -> TradeWait.texts(list.getAdapter().getView(1, null, list)).contains("10000.00"));
		String first = TradeWait.texts(list.getAdapter().getView(0, null, list));
		assertTrue(first, first.contains("RZ0001") && first.contains("0.00 30000.00"));
	}

	/** 1241 -> 1242 lists the open contracts, a financed buy and a short sale; a picked financing contract repays on 1246. */
	@Test
	public void openContracts() throws Exception {
		Accounts.Account a = Accounts.get("10021");
		// Borrowing 7.9 × 1000 = 7900 funds the buy of 1000 at 7.9, giving RZ0001 for 7900.00; the
		// short sale of 200 at 11.5 gives RQ0001 for 2300.00.
		a.borrow(7.9 * 1000);
		a.order("600000", true, 7.9, 1000);
		a.shortSale("000001", 11.5, 200);
		// queryContracts submits the query form and returns the result list screen it opens.
		MyJY_RZRQ_HYCXListActivity page = TradeWait.queryContracts(Robolectric.buildActivity(MyJY_RZRQ_HYCXActivity.class).setup().get());
		ListView list = ((ScrollListView) page.findViewById(2131361833)).getListView();
		ScreenWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		String row = TradeWait.texts(list.getAdapter().getView(0, null, list));
		assertTrue(row, row.contains("RZ0001") && row.contains("浦发银行") && row.contains("融资") && row.contains("7900.00"));
		row = TradeWait.texts(list.getAdapter().getView(1, null, list));
		assertTrue(row, row.contains("RQ0001") && row.contains("平安银行") && row.contains("融券") && row.contains("2300.00"));
		// On this result screen the bottom button is the direct repayment action.
		assertEquals("直接还款", page.searchButton.getText().toString());
		// The financing row is picked before the tap, so the repayment screen opens for that
		// contract.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		page.searchButton.performClick();
		ScreenWait.assertOpens(MyJY_RZRQ_ZJHKActivity.class, TradeWait.next(page));
	}

	/** 1241 with the closed status and a start date picked a week back lists a financing contract paid back in full. */
	@Test
	public void closedContracts() throws Exception {
		Accounts.Account a = Accounts.get("10021");
		// 7.9 × 500 = 3950 is borrowed, spent on the buy and repaid in full, so the closed row
		// shows 3950.00 directly followed by 0.00.
		a.borrow(7.9 * 500);
		a.order("600000", true, 7.9, 500);
		a.repay(7.9 * 500);
		MyJY_RZRQ_HYCXActivity form = Robolectric.buildActivity(MyJY_RZRQ_HYCXActivity.class).setup().get();
		// Opens a status chooser; clickOnItem(1) picks its second entry, the closed status this
		// test queries.
		form.findViewById(2131362197).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Calendar from = TradeWait.pickWeekAgo(form.findViewById(2131361863));
		// The picked start date is stored in yyyyMMdd form under JY_WTCX_START_DATE, which the
		// form's query then uses.
		assertEquals(new SimpleDateFormat("yyyyMMdd").format(from.getTime()), AppState.ExtraBundle.getString("JY_WTCX_START_DATE"));
		MyJY_RZRQ_HYCXListActivity page = TradeWait.queryContracts(form);
		ListView list = ((ScrollListView) page.findViewById(2131361833)).getListView();
		ScreenWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		String row = TradeWait.texts(list.getAdapter().getView(0, null, list));
		String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
		// Both dates are today, since the loan and its repayment both happened during the test.
		assertTrue(row, row.contains("RZ0001") && row.contains("已了结") && row.contains("3950.00 0.00")
				&& row.contains(today + " " + today));
	}
}
