/*
 * Tests the multi-bank pages with Robolectric. Before each test, multiBankHome logs in 10001,
 * opens the trade menu from the page the login starts, taps the entry whose code is 9 and keeps
 * the resulting Intent in opened; SessionManager is reset after each test. Most tests then build
 * one multi-bank page directly, pick a bank through its dialog, type amounts or passwords, and
 * submit through the shared returnButton. Results are read from dialogs, toasts and list rows, and
 * from the Accounts stub, where bank balances, cash and the auxiliary fund map subFunds change
 * with each transfer.
 */
package com.fennovik.android.phone.jy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.SessionManager;
import com.fennovik.android.phone.activity.ScreenWait;
import com.fennovik.android.phone.jy.dkhdyh.activity.MyJY_DKHDYH_HZCXActivity;
import com.fennovik.android.phone.jy.dkhdyh.activity.MyJY_DKHDYH_YHYEActivity;
import com.fennovik.android.phone.jy.dkhdyh.activity.MyJY_DKHDYH_YZZActivity;
import com.fennovik.android.phone.jy.dkhdyh.activity.MyJY_DKHDYH_ZJGJActivity;
import com.fennovik.android.phone.jy.dkhdyh.activity.MyJY_DKHDYH_ZJHZActivity;
import com.fennovik.android.phone.jy.dkhdyh.activity.MyJY_DKHDYH_ZJYEActivity;
import com.fennovik.android.phone.jy.dkhdyh.activity.MyJY_DKHDYH_ZZCXActivity;
import com.fennovik.android.phone.jy.dkhdyh.activity.MyJY_DKHDYH_ZZYActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import custom.android.widget.ScrollListView;

import stubs.Accounts;

/**
 * Multi-bank accounts of account 10001 (工商银行 and 建设银行; 500000.00 in the bank, 200000.00 in
 * cash): the trade menu's bank transfer entry fetches the multi-bank list and opens the multi-bank
 * home (page 1401), as the settings turn multi-bank mode on.
 */
@RunWith(RobolectricTestRunner.class)
public class JY_DKHDYH_MultiBankTest {
	/**
	 * Holds the page that the bank transfer entry opened during setup. Only menuOpensMultiBankHome
	 * checks it; the other tests rely on the login and list fetch that produced it.
	 */
	private Intent opened;

	@Before
	public void bankListFetched() throws Exception {
		opened = multiBankHome("10001", "123456");
	}

	/** Logs in, taps the trade menu's bank transfer entry on the page the login opens and returns the page it opens. */
	@SuppressWarnings("unchecked")
	private static Intent multiBankHome(String account, String password) throws Exception {
		Intent home = TradeWait.tradeLogin(account, password);
		// The login's Intent names the page class. The class is loaded by name and cast unchecked,
		// hence the suppressed warning, so that modeToggle of JYBaseActivity can be reached
		// whichever page opens.
		Class<? extends JYBaseActivity> type = (Class<? extends JYBaseActivity>) Class.forName(home.getComponent().getClassName());
		JYBaseActivity page = Robolectric.buildActivity(type, home).setup().get();

		page.modeToggle.setChecked(true); // the title opens the trade menu
		// The trade menu shows in a popup, found as the application's latest popup window; its
		// grid holds the entries.
		GridView menu = (GridView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.boce_grid_view);
		int[] codes = page.getResources().getIntArray(R.array.jy_menu_codes);
		int item = 0;
		// Walks jy_menu_codes to the index of code 9, and that index is the grid position tapped
		// below. With no 9 in the array, the index runs past the end and
		// ArrayIndexOutOfBoundsException is thrown.
		while (codes[item] != 9) {
			item++;
		}
		// The grid itself is passed as the clicked view; only the position and id select the
		// entry.
		menu.performItemClick(menu, item, item);
		return TradeWait.next(page);
	}

	@After
	public void stopSessionCheck() {
		SessionManager.reset();
	}

	/** The bank transfer entry opens the multi-bank home once the list is there. */
	@Test
	public void menuOpensMultiBankHome() {
		ScreenWait.assertOpens(JY_DKHDYH_HomeActivity.class, opened);
	}

	/** Page 1212 moves money from the bank picked (the second, 建设银行) into the fund account it names. */
	@Test
	public void bankToSecurities() throws Exception {
		MyJY_DKHDYH_YZZActivity page = Robolectric.buildActivity(MyJY_DKHDYH_YZZActivity.class).setup().get();
		// Before any pick, the bank button shows the first bank, 工商银行.
		assertEquals("工商银行", ((Button) page.findViewById(R.id.yhye_bankButton)).getText().toString());
		page.findViewById(R.id.yhye_bankButton).performClick();
		AlertDialog banks = ShadowAlertDialog.getLatestAlertDialog();
		// Row 1 picks 建设银行. The pick holds even though the dialog is then closed with its negative
		// button.
		banks.getListView().performItemClick(banks.getListView().getAdapter().getView(1, null, banks.getListView()), 1, 1);
		banks.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// The picked bank fixes the receiving fund account, the auxiliary 88001000102, which the
		// transfer account field shows.
		assertEquals("88001000102(辅)人民币", ((EditText) page.findViewById(R.id.yzz_transferaccount_edit)).getText().toString());
		String shown = TradeWait.texts(page.getWindow().getDecorView());
		assertTrue(shown, shown.contains("转入账户 88001000102(辅)人民币") && shown.contains("转账金额")
				&& !page.findViewById(R.id.yhye_transferEdit).isShown()); // the bank asks for no bank password
		assertMasked(page, R.id.yhye_transferEdit); // as it is for a bank that asks for it
		((EditText) page.findViewById(R.id.yzz_amountEdit)).setText("2000");
		// Submits 2000. The confirm dialog that follows must name the picked bank before it is
		// accepted.
		submit(page, "确定");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(dialog).getMessage().toString().contains("建设银行"));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Accounts.Account a = Accounts.get("10001");
		// Polls the stub account until the auxiliary fund holds money, so the checks below run
		// only after the transfer has landed.
		ScreenWait.until(() -> a.subFunds.get("88001000102") > 0);
		assertEquals(2000, a.subFunds.get("88001000102"), 1e-6);
		// The second bank started with 80000, as bankBalance shows, so taking 2000 leaves 78000.
		// Main cash stays 200000 because the money goes to the auxiliary account.
		assertEquals(78000, a.bankBalance("02"), 1e-6);
		assertEquals(200000, a.cash, 1e-6);

		// its tab 转账查询 opens 1214, which lists the transfer above its tab strip
		Button tab = (Button) page.findViewById(R.id.optionBtn3);
		assertEquals("转账查询", tab.getText().toString());
		tab.performClick();
		// visible() attaches the window, so the list lays out its rows and getChildCount counts
		// what is drawn.
		MyJY_DKHDYH_ZZCXActivity records = Robolectric.buildActivity(MyJY_DKHDYH_ZZCXActivity.class, TradeWait.next(page)).setup().visible().get();
		ListView list = ((ScrollListView) records.findViewById(R.id.jczxLVStockList)).getListView();
		ScreenWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		// Idling the main looper lets the pending layout pass run before the child count is read.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("rows shown above the tab strip", 1, list.getChildCount());
		String row = TradeWait.texts(list.getAdapter().getView(0, null, list));
		assertTrue(row, row.contains("银行转证券") && row.contains("2000.00") && row.contains("建设银行"));
		ScreenWait.settle(); // the transfer's answer reaches this test
	}

	/**
	 * Page 1213 sends money from the account to the bank picked (the first), which asks for its password only; a wrong
	 * one is refused.
	 */
	@Test
	public void securitiesToBank() throws Exception {
		MyJY_DKHDYH_ZZYActivity page = Robolectric.buildActivity(MyJY_DKHDYH_ZZYActivity.class).setup().get();
		EditText password = (EditText) page.findViewById(R.id.jy_etMM);
		// For this bank only the bank password field shows; jy_etZC stays hidden.
		assertTrue(password.isShown() && !page.findViewById(R.id.jy_etZC).isShown());
		page.findViewById(R.id.jy_btnBankName).performClick();
		AlertDialog banks = ShadowAlertDialog.getLatestAlertDialog();
		// Row 0 picks 工商银行. The looper is then idled so the page updates its fields for the pick
		// before they are checked again.
		banks.getListView().performItemClick(banks.getListView().getAdapter().getView(0, null, banks.getListView()), 0, 0);
		banks.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(password.isShown() && !page.findViewById(R.id.jy_etZC).isShown());
		password.setText("222222"); // the other bank's: refused, and the page takes the right one after it
		assertMasked(page, R.id.jy_etMM);
		((EditText) page.findViewById(R.id.jy_etJE)).setText("500");
		page.findViewById(R.id.jy_btnJyConfirm).performClick();
		// confirm accepts the dialog naming 工商银行 and returns it, so the wait below can tell the
		// refusal apart from it.
		AlertDialog refused = confirm();
		// A ProgressDialog is also an AlertDialog, so it is skipped; the next dialog is the
		// refusal.
		ScreenWait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != refused
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
		assertEquals("银行密码错误", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		Accounts.Account a = Accounts.get("10001");
		// The refused transfer leaves cash at 200000.
		assertEquals(200000, a.cash, 1e-6);
		password.setText("111111");
		((EditText) page.findViewById(R.id.jy_etJE)).setText("500");
		page.findViewById(R.id.jy_btnJyConfirm).performClick();
		confirm();
		// The bank began at 500000, so any landed transfer lifts it above that. Cash then reads
		// 200000 − 500 = 199500.
		ScreenWait.until(() -> a.bank > 500000);
		assertEquals(199500, a.cash, 1e-6);
		ScreenWait.settle(); // the page's answer reaches this test
	}

	/** Page 1211 asks the bank picked (the second) for its balance and shows the answer of the poll that follows. */
	@Test
	public void bankBalance() {
		MyJY_DKHDYH_YHYEActivity page = Robolectric.buildActivity(MyJY_DKHDYH_YHYEActivity.class).setup().get();
		page.findViewById(R.id.yhye_bankButton).performClick();
		AlertDialog banks = ShadowAlertDialog.getLatestAlertDialog();
		// Row 1 picks 建设银行, whose balance of 80000.00 the toast must report.
		banks.getListView().performItemClick(banks.getListView().getAdapter().getView(1, null, banks.getListView()), 1, 1);
		banks.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertEquals("建设银行", ((Button) page.findViewById(R.id.yhye_bankButton)).getText().toString());
		submit(page, "查询");
		// String.valueOf turns a missing toast text into the string "null" instead of throwing, so
		// the wait can start before any toast exists.
		ScreenWait.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("目前资金可用数"));
		assertEquals("目前资金可用数(银行余额)为：80000.00人民币。", ShadowToast.getTextOfLatestToast().toString());
	}

	/**
	 * Page 1211, opened by the multi-bank home's 银行余额, for a bank that asks for the fund and the bank password (10021's
	 * 招商银行): both rows show; a wrong bank password is refused, the right one shows the balance.
	 */
	@Test
	public void bankBalanceAsksPasswords() throws Exception {
		// Logs in a second account, 10021, after setup's 10001, and builds the multi-bank home
		// from the Intent that this login's menu tap yields.
		JY_DKHDYH_HomeActivity home = Robolectric.buildActivity(JY_DKHDYH_HomeActivity.class, multiBankHome("10021", "246810")).setup().get();
		ListView entries = (ListView) home.findViewById(R.id.bjzr_home_listview);
		// Row 0 is the 银行余额 entry.
		entries.performItemClick(entries.getChildAt(0), 0, 0);
		MyJY_DKHDYH_YHYEActivity page = Robolectric.buildActivity(MyJY_DKHDYH_YHYEActivity.class, TradeWait.next(home)).setup().get();
		String shown = TradeWait.texts(page.getWindow().getDecorView());
		assertTrue(shown, shown.contains("招商银行") && shown.contains("银行密码") && shown.contains("资金密码")
				&& page.findViewById(R.id.yhye_amountEdit).isShown() && page.findViewById(R.id.yhye_transferEdit).isShown());
		// Going by the values typed below, yhye_amountEdit takes the bank password and
		// yhye_transferEdit the fund password, which is 10021's login password 246810.
		assertMasked(page, R.id.yhye_amountEdit, R.id.yhye_transferEdit);
		((EditText) page.findViewById(R.id.yhye_amountEdit)).setText("111111"); // another bank's
		((EditText) page.findViewById(R.id.yhye_transferEdit)).setText("246810");
		// Keeps the latest dialog from before submitting, so the wait ends only on a new dialog
		// that is not a progress dialog: the refusal.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		submit(page, "查询");
		ScreenWait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != before
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
		assertEquals("银行密码错误", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		((EditText) page.findViewById(R.id.yhye_amountEdit)).setText("333333");
		((EditText) page.findViewById(R.id.yhye_transferEdit)).setText("246810");
		// With 333333 as the bank password the query succeeds, and the toast reports 招商银行's
		// 200000.00.
		submit(page, "查询");
		ScreenWait.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("目前资金可用数"));
		assertEquals("目前资金可用数(银行余额)为：200000.00人民币。", ShadowToast.getTextOfLatestToast().toString());
	}

	/** Page 1215 lists the main and the auxiliary fund account with their money. */
	@Test
	public void fundBalances() throws Exception {
		// Moves 2000 from the main account 880010001 to the auxiliary one directly in the stub.
		// Main should then show 200000 − 2000 = 198000.00 and the auxiliary account 2000.00.
		Accounts.get("10001").moveFunds("880010001", "88001000102", 2000); // an earlier transfer between them
		MyJY_DKHDYH_ZJYEActivity page = Robolectric.buildActivity(MyJY_DKHDYH_ZJYEActivity.class).setup().get();
		ListView list = ((ScrollListView) page.findViewById(R.id.jczxLVStockList)).getListView();
		// Two rows are expected, main first and then auxiliary.
		ScreenWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		String main = TradeWait.texts(list.getAdapter().getView(0, null, list));
		assertTrue(main, main.contains("880010001") && main.contains("主") && main.contains("198000.00"));
		String aux = TradeWait.texts(list.getAdapter().getView(1, null, list));
		assertTrue(aux, aux.contains("88001000102") && aux.contains("辅") && aux.contains("2000.00"));
	}

	/** Page 1216 collects the amount typed of the auxiliary fund account's money into the main one. */
	@Test
	public void collectIntoMainAccount() throws Exception {
		Accounts.Account a = Accounts.get("10001");
		// The same 2000 move as in fundBalances gives 2000.00 to collect and leaves cash at
		// 198000.
		a.moveFunds("880010001", "88001000102", 2000);
		MyJY_DKHDYH_ZJGJActivity page = Robolectric.buildActivity(MyJY_DKHDYH_ZJGJActivity.class).setup().get();
		EditText available = (EditText) page.findViewById(R.id.zjgj_balanceEdit);
		// The collectable amount is filled in only after the page's query returns, so the field is
		// polled.
		ScreenWait.until(() -> available.getText().toString().startsWith("2000.00"));
		String shown = TradeWait.texts(page.getWindow().getDecorView());
		assertTrue(shown, shown.contains("可归集金额 2000.00"));
		((EditText) page.findViewById(R.id.zjgj_amountEdit)).setText("1500");
		submit(page, "归集");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(dialog).getMessage().toString().contains("880010001(主)"));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Cash passes 198000 only once the collection lands: 198000 + 1500 = 199500, which leaves
		// 2000 − 1500 = 500 in the auxiliary account.
		ScreenWait.until(() -> a.cash > 198000);
		assertEquals(199500, a.cash, 1e-6);
		assertEquals(500, a.subFunds.get("88001000102"), 1e-6);
		ScreenWait.settle(); // the page's answer reaches this test
	}

	/** Page 1217 moves money from the main fund account to the auxiliary one. */
	@Test
	public void transferBetweenFundAccounts() throws Exception {
		MyJY_DKHDYH_ZJHZActivity page = Robolectric.buildActivity(MyJY_DKHDYH_ZJHZActivity.class).setup().get();
		Button in = (Button) page.findViewById(R.id.jy_etJyInAcct);
		// The incoming account button gets its text once the page has loaded the accounts, so the
		// wait keys on that text.
		ScreenWait.until(() -> "88001000102(辅)".equals(in.getText().toString()));
		String shown = TradeWait.texts(page.getWindow().getDecorView());
		assertTrue(shown, shown.contains("转出账户 880010001(主)") && shown.contains("转入账户 88001000102(辅)"));
		((EditText) page.findViewById(R.id.jy_tvJySellQtyEntrust)).setText("1500");
		page.findViewById(R.id.jy_btnJyConfirm).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(dialog).getMessage().toString().contains("880010001(主)"));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Accounts.Account a = Accounts.get("10001");
		ScreenWait.until(() -> a.subFunds.get("88001000102") > 0);
		assertEquals(1500, a.subFunds.get("88001000102"), 1e-6);
		// Moving 1500 out of the main account leaves cash at 200000 − 1500 = 198500.
		assertEquals(198500, a.cash, 1e-6);
		ScreenWait.settle(); // the page's answer reaches this test
	}

	/** Page 1218 lists the moves between the fund accounts above its tab strip. */
	@Test
	public void fundMoveHistory() throws Exception {
		// A single direct move of 2500 gives the history exactly one row to list.
		Accounts.get("10001").moveFunds("880010001", "88001000102", 2500);
		MyJY_DKHDYH_HZCXActivity page = Robolectric.buildActivity(MyJY_DKHDYH_HZCXActivity.class).setup().visible().get();
		ListView list = ((ScrollListView) page.findViewById(R.id.lvDiaoBoLiuHui)).getListView();
		ScreenWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("rows shown above the tab strip", 1, list.getChildCount());
		String row = TradeWait.texts(list.getAdapter().getView(0, null, list));
		assertTrue(row, row.contains("880010001") && row.contains("88001000102"));
	}

	/**
	 * Accepts the latest dialog after checking that it names 工商银行, the bank securitiesToBank
	 * picks. It returns the dialog so callers can wait for the one after it.
	 */
	private static AlertDialog confirm() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(dialog).getMessage().toString().contains("工商银行"));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		return dialog;
	}

	/** The password fields show dots in place of what is typed. */
	private static void assertMasked(android.app.Activity page, int... fields) {
		// Each listed field must use PasswordTransformationMethod. An id missing from the page
		// makes findViewById return null, so the call on it throws.
		for (int field : fields) {
			assertTrue(((EditText) page.findViewById(field)).getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
		}
	}

	/** Taps the page's submit button, whose text must say what it does. */
	private static void submit(android.app.Activity page, String text) {
		// These pages share the id returnButton for their submit button. Checking its text first
		// makes a wrong button fail the test rather than be tapped silently.
		Button button = (Button) page.findViewById(R.id.returnButton);
		assertEquals(text, button.getText().toString());
		button.performClick();
	}
}
