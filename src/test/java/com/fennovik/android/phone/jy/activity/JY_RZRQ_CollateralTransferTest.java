/*
 * Robolectric test of moving collateral between margin account 10021 and ordinary account 10001.
 * It goes from the margin home menu to the ordinary account's login form and fills the form from
 * its shown code. It then opens the transfer page, where it moves 5000 shares to the ordinary
 * account and 2000 back. The stub Accounts holdings are the measure of each move. The margin login
 * in @Before and the SessionManager reset in @After frame the test.
 */
package com.fennovik.android.phone.jy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.SessionManager;
import com.fennovik.android.phone.activity.ScreenWait;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.Accounts;

/**
 * Collateral transfer (担保品划转) of margin account 10021: the margin home first asks for the
 * ordinary account (page 1259), whose login opens the transfer page 1249 with its holder codes.
 */
@RunWith(RobolectricTestRunner.class)
public class JY_RZRQ_CollateralTransferTest {

	@Before
	public void marginLogin() throws Exception {
		TradeWait.marginLogin("10021", "246810");
	}

	@After
	public void stopSessionCheck() {
		SessionManager.reset();
	}

	/** After the ordinary account's login (1259's button 登录, its fields labelled), 5000 shares of 600000 move from the margin account to it. */
	@Test
	public void collateralMovesToOrdinaryAccount() throws Exception {
		// No intent is given, so the page runs on the session set in @Before.
		JY_RZRQ_HomeActivity home = Robolectric.buildActivity(JY_RZRQ_HomeActivity.class).setup().get();
		ListView menu = (ListView) home.findViewById(R.id.jyHome_bjzr_listView);
		// JY_IDS gives one id for each menu row. The loop finds the row whose id is 7, so the
		// row's position is not fixed in the test. If no entry is 7, the loop runs past the end
		// and throws ArrayIndexOutOfBoundsException.
		int[] ids = home.getResources().getIntArray(R.array.JY_IDS);
		int item = 0;
		while (ids[item] != 7) {
			item++;
		}
		menu.performItemClick(menu.getAdapter().getView(item, null, menu), item, item);
		Intent next = TradeWait.next(home);
		ScreenWait.assertOpens(Collateral_Transfer_Checkout.class, next);

		Collateral_Transfer_Checkout checkout = Robolectric.buildActivity(Collateral_Transfer_Checkout.class, next).setup().get();
		((EditText) checkout.findViewById(2131362203)).setText("10001");
		((EditText) checkout.findViewById(2131362204)).setText("123456");
		String shown = ((TextView) checkout.findViewById(2131362206)).getText().toString();
		// The shown code must be exactly four digits; it is then typed back as the answer.
		assertTrue(shown, shown.matches("\\d{4}"));
		((EditText) checkout.findViewById(2131362205)).setText(shown);
		String form = TradeWait.texts(checkout.findViewById(android.R.id.content)); // each field after its label
		// The joined text puts each value after its label. The code appears twice, once as typed
		// and once as shown, before the 记住账号 option.
		assertTrue(form, form.contains("资金账号： 10001 密码： 123456 ") && form.contains("验证码： " + shown + " " + shown + " 记住账号 "));
		ScreenWait.labelled(checkout.getWindow().getDecorView(), "登录").performClick();
		next = TradeWait.next(checkout);
		ScreenWait.assertOpens(MyJY_RZRQ_DBHZActivity.class, next);

		MyJY_RZRQ_DBHZActivity transfer = Robolectric.buildActivity(MyJY_RZRQ_DBHZActivity.class, next).setup().get();
		// The other holder code comes from the ordinary account that logged in on the previous
		// page.
		String other = transfer.otherShareholderButton.getText().toString();
		assertTrue(other, other.contains("A100010001"));

		((EditText) transfer.findViewById(2131362194)).setText("600000");
		TextView available = (TextView) transfer.findViewById(2131362195);
		// The available amount loads after the code is entered; 20000 is the margin account's
		// holding.
		ScreenWait.until(() -> available.getText().toString().contains("20000"));
		((EditText) transfer.findViewById(2131362196)).setText("5000");
		transfer.findViewById(R.id.request_button).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// ProgressDialog extends AlertDialog, so the instanceof test keeps a loading dialog from
		// passing for the confirmation.
		assertTrue(dialog != null && !(dialog instanceof ProgressDialog));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The holding object is read once and then polled, so the wait sees the stub update its
		// quantity: 20000 - 5000 = 15000 in margin. The ordinary account also shows 15000, so it
		// held 10000 before.
		Accounts.Holding margin = Accounts.get("10021").holding("600000");
		ScreenWait.until(() -> margin.qty == 15000);
		assertEquals(15000, Accounts.get("10001").holding("600000").qty);

		// back, ordinary -> credit, with the ordinary account's password typed on 1259
		transfer.directionButton.performClick();
		AlertDialog directions = ShadowAlertDialog.getLatestAlertDialog();
		ListView choices = directions.getListView();
		// Item 1 picks the second direction; the negative button then closes the dialog with that
		// pick kept.
		choices.performItemClick(choices.getAdapter().getView(1, null, choices), 1, 1);
		directions.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		((EditText) transfer.findViewById(2131362194)).setText("600000");
		// The available amount is now the ordinary account's 15000. Moving 2000 gives 15000 + 2000
		// = 17000 in margin and 15000 - 2000 = 13000 in ordinary.
		ScreenWait.until(() -> available.getText().toString().contains("15000"));
		((EditText) transfer.findViewById(2131362196)).setText("2000");
		transfer.findViewById(R.id.request_button).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ScreenWait.until(() -> margin.qty == 17000);
		assertEquals(13000, Accounts.get("10001").holding("600000").qty);
		ScreenWait.settle(); // the page's answer reaches this test
	}
}
