/*
 * Robolectric tests of the margin account's bank transfers. Before each test, the setup logs in
 * and taps the home menu row whose id in R.array.JY_IDS is 8. It waits for the transfer menu to
 * start, builds it, and taps its bank-to-securities row, keeping that Intent in transferIn. Tests
 * build page 1251 from transferIn, or reach the other pages through tab, which taps a tab on a
 * fresh 1251. They enter passwords and amounts, then check the stub Accounts balances or the
 * answering dialog's message. row and tap find menu rows by their flattened text; teardown resets
 * the session.
 */
package com.fennovik.android.phone.jy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.SessionManager;
import com.fennovik.android.phone.activity.ScreenWait;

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
 * Bank transfers of margin account 10021 (bank 招商银行, 200000.00 in the bank, 300000.00 in cash):
 * the margin home's bank transfer entry fetches the margin bank list and opens the bank transfer
 * menu 1402, whose row 银行转证券 opens page 1251.
 */
@RunWith(RobolectricTestRunner.class)
public class JY_RZRQ_BankTransferTest {
	/**
	 * Intent of page 1251, reused by the tests and by tab to build fresh copies of that page.
	 */
	private Intent transferIn;
	/**
	 * Kept so menuLeadsOnToEachPage can tap the home's transfer entry a second time.
	 */
	private JY_RZRQ_HomeActivity home;
	/**
	 * The transfer menu whose rows row taps.
	 */
	private JY_RZRQ_YZZZHomeActivity transfers;

	@Before
	public void bankListFetched() throws Exception {
		// Account 10021 is the default; bankOfAccountLoggedIn calls the overload again for another
		// account.
		bankListFetched("10021", "246810");
	}

	/** Logs in to the margin account, taps the home's bank transfer entry, which fetches the bank list and opens 1402, and taps its 银行转证券. */
	private void bankListFetched(String account, String password) throws Exception {
		// A second call logs in anew and refetches, so the bank list follows the latest login.
		TradeWait.marginLogin(account, password);
		home = Robolectric.buildActivity(JY_RZRQ_HomeActivity.class).setup().get();
		ListView menu = (ListView) home.findViewById(R.id.jyHome_bjzr_listView);
		// The index of id 8 in this array is used as the row position, so the menu rows must
		// follow the array's order; if 8 is absent the loop runs past the end and throws.
		int[] ids = home.getResources().getIntArray(R.array.JY_IDS);
		int item = 0;
		while (ids[item] != 8) {
			item++;
		}
		menu.performItemClick(menu.getAdapter().getView(item, null, menu), item, item);
		// A one-element array lets the lambda keep the Intent it found; the start may go through
		// the activity or the application, so both are polled.
		Intent[] next = new Intent[1];
		ScreenWait.until(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null
				|| (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		assertEquals(JY_RZRQ_YZZZHomeActivity.class.getName(), next[0].getComponent().getClassName());
		transfers = Robolectric.buildActivity(JY_RZRQ_YZZZHomeActivity.class, next[0]).setup().get();
		// row also asserts the menu row opens page 1251.
		transferIn = row("银行转证券", JY_RZRQ_YZZActivity.class);
	}

	@After
	public void stopSessionCheck() {
		SessionManager.reset();
	}

	/** Page 1251 shows the account's bank, refuses another bank's password, and the confirmed transfer moves the money into the account. */
	@Test
	public void bankToSecurities() throws Exception {
		ScreenWait.assertOpens(JY_RZRQ_YZZActivity.class, transferIn);
		JY_RZRQ_YZZActivity page = Robolectric.buildActivity(JY_RZRQ_YZZActivity.class, transferIn).setup().get();
		assertTrue(page.directionButton.getText().toString(), page.directionButton.getText().toString().contains("招商银行"));
		// This first password is refused; the test then retries with the one the account's bank
		// accepts.
		page.bankPasswordInput.setText("111111"); // its bank asks for it: another bank's is refused
		page.amountInput.setText("1000");
		page.findViewById(R.id.btn_confirm).performClick();
		AlertDialog asked = ShadowAlertDialog.getLatestAlertDialog();
		asked.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// A progress dialog shows while the request runs, so the wait skips it and stops at the
		// answer dialog.
		ScreenWait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != asked
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		assertEquals("银行密码错误", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		page.bankPasswordInput.setText("333333");
		page.amountInput.setText("1000");
		page.findViewById(R.id.btn_confirm).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		// The confirmation names the account's bank before any money moves.
		assertTrue(shadowOf(confirm).getMessage().toString().contains("招商银行"));
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ScreenWait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));

		Accounts.Account a = Accounts.get("10021");
		// 200000 in the bank − 1000 = 199000, and 300000 cash + 1000 = 301000; the 1e-6 delta
		// allows for double arithmetic.
		assertEquals(199000, a.bank, 1e-6);
		assertEquals(301000, a.cash, 1e-6);

		// its tab 转账记录 opens 1252, which lists the transfer
		page.findViewById(R.id.btn_transfer_record).performClick();
		Intent next = TradeWait.next(page);
		ScreenWait.assertOpens(JY_RZRQ_ZZCXActivity.class, next);
		JY_RZRQ_ZZCXActivity records = Robolectric.buildActivity(JY_RZRQ_ZZCXActivity.class, next).setup().get();
		ListView list = ((ScrollListView) records.findViewById(R.id.jy_zzcx_list)).getListView();
		ScreenWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		String row = TradeWait.texts(list.getAdapter().getView(0, null, list));
		assertTrue(row, row.contains("银行转证券") && row.contains("1000.00"));
	}

	/** After 10021's, the margin login of 10001 (工商银行 and 建设银行): 1251 offers its bank, not 招商银行. */
	@Test
	public void bankOfAccountLoggedIn() throws Exception {
		// Logs in to 10001, rebuilding home, transfers and transferIn over the ones the setup made
		// for 10021.
		bankListFetched("10001", "123456");
		JY_RZRQ_YZZActivity page = Robolectric.buildActivity(JY_RZRQ_YZZActivity.class, transferIn).setup().get();
		assertTrue(page.directionButton.getText().toString(), page.directionButton.getText().toString().contains("工商银行"));
	}

	/** Page 1250, opened by the tab 转出 of 1251, sends money from the account back to the bank. */
	@Test
	public void securitiesToBank() throws Exception {
		JY_RZRQ_ZZYActivity page = Robolectric.buildActivity(JY_RZRQ_ZZYActivity.class, tab(R.id.btn_transfer_out, "转出", JY_RZRQ_ZZYActivity.class)).setup().get();
		assertTrue(page.directionLabel.getText().toString().contains("招商银行"));
		page.bankPasswordInput.setText("333333");
		page.amountInput.setText("2500");
		page.findViewById(R.id.jy_zzy_submit_button).performClick();
		Accounts.Account a = Accounts.get("10021");
		// Waits until the bank balance has risen and a non-progress dialog shows; then 200000 +
		// 2500 = 202500 in the bank and 300000 − 2500 = 297500 cash.
		ScreenWait.until(() -> a.bank > 200000 && ShadowAlertDialog.getLatestAlertDialog() != null
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)); // the page has its answer
		assertEquals(202500, a.bank, 1e-6);
		assertEquals(297500, a.cash, 1e-6);
	}

	/** Page 1250 sends nothing while the bank password its bank asks for is left empty, and says so. */
	@Test
	public void securitiesToBankAsksBankPassword() throws Exception {
		JY_RZRQ_ZZYActivity page = Robolectric.buildActivity(JY_RZRQ_ZZYActivity.class, tab(R.id.btn_transfer_out, "转出", JY_RZRQ_ZZYActivity.class)).setup().get();
		page.amountInput.setText("2500");
		page.findViewById(R.id.jy_zzy_submit_button).performClick();
		// The toast comes at once on submit, before any request is sent.
		assertEquals("请输入银行密码", ShadowToast.getTextOfLatestToast());
		// Lets pending work run, so a transfer sent late would still show up in the balance
		// checked next.
		ScreenWait.settle();
		assertEquals(200000, Accounts.get("10021").bank, 1e-6);
	}

	/**
	 * Page 1253, opened by the tab 银行余额 of 1251, asks for the passwords of the bank (招商银行 asks for them): a wrong
	 * bank password is refused, with the right one it asks the bank for its balance and shows the answer of the poll that follows.
	 */
	@Test
	public void bankBalance() {
		JY_RZRQ_YHYEActivity page = Robolectric.buildActivity(JY_RZRQ_YHYEActivity.class, tab(R.id.btn_apply_notice, "银行余额", JY_RZRQ_YHYEActivity.class)).setup().get();
		assertTrue(page.bankButton.getText().toString().contains("招商银行"));
		assertTrue(page.bankPasswordInput.isShown() && page.fundPasswordInput.isShown());
		// Joining both hints and the masking check into one string makes a failure show all three
		// values at once.
		assertEquals("银行密码 资金密码 true", page.bankPasswordInput.getHint() + " " + page.fundPasswordInput.getHint() + " "
				+ (page.fundPasswordInput.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod));
		page.fundPasswordInput.setText("246810");
		page.bankPasswordInput.setText("111111"); // another bank's
		page.findViewById(R.id.btn_confirm).performClick();
		ScreenWait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		assertEquals("银行密码错误", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// Kept so the next wait can tell the new answer from this refusal.
		AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
		page.fundPasswordInput.setText("246810");
		page.bankPasswordInput.setText("333333");
		page.findViewById(R.id.btn_confirm).performClick();
		ScreenWait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != refused
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		// The bank still holds 200000.00, since no transfer happened in this test.
		assertEquals("目前资金可用数(银行余额)为：200000.00.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	/**
	 * The menu 1402 leads on to the other transfer pages, and the bank transfer entry, tapped again with the
	 * bank list at hand, opens the menu again.
	 */
	@Test
	public void menuLeadsOnToEachPage() {
		row("证券转银行", JY_RZRQ_ZZYActivity.class);
		row("转账查询", JY_RZRQ_ZZCXActivity.class);
		row("银行余额", JY_RZRQ_YHYEActivity.class);
		// The bank list is already fetched from the setup, so only the started screen is checked.
		tap((ListView) home.findViewById(R.id.jyHome_bjzr_listView), "银证转账");
		assertEquals(JY_RZRQ_YZZZHomeActivity.class.getName(), TradeWait.next(home).getComponent().getClassName());
	}

	/** Taps the row of the menu 1402 that reads label and returns the screen it opens, which must be the page given. */
	private Intent row(String label, Class<?> opens) {
		tap((ListView) transfers.findViewById(R.id.lv_list_common), label);
		Intent next = TradeWait.next(transfers);
		assertEquals(opens.getName(), next.getComponent().getClassName());
		return next;
	}

	/** Taps the row of the list that reads label. */
	private static void tap(ListView list, String label) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			android.view.View view = list.getAdapter().getView(i, null, list);
			// Compares with label followed by one space, the form texts gives for a row whose only
			// text is label.
			if (TradeWait.texts(view).equals(label + " ")) {
				list.performItemClick(view, i, i);
				return;
			}
		}
		// Fails the test, naming the label no row showed.
		throw new AssertionError("no row " + label);
	}

	/** Taps the tab on page 1251, which must read label, and returns the screen it opens, which must be the page given. */
	private Intent tab(int id, String label, Class<?> opens) {
		// A fresh 1251 is built each time, so earlier input on another copy does not carry over.
		JY_RZRQ_YZZActivity page = Robolectric.buildActivity(JY_RZRQ_YZZActivity.class, transferIn).setup().get();
		assertEquals(label, ((android.widget.TextView) page.findViewById(id)).getText().toString());
		page.findViewById(id).performClick();
		Intent next = TradeWait.next(page);
		ScreenWait.assertOpens(opens, next);
		return next;
	}
}
