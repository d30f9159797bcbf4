/*
 * Drives the warrant exercise screen of a logged-in account from start to finish. Typing the
 * warrant code makes the form fill the rest from the server's answer; a quantity is then entered
 * and confirmed. The account is afterwards read both directly from Accounts and through the
 * holdings screen. Each check on the screen waits with ScreenWait.until, because the fields change
 * only once an answer has come in, and every step relies on the login made before the test.
 */
package com.fennovik.android.phone.jy.qzxq.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.SessionManager;
import com.fennovik.android.phone.activity.ScreenWait;
import com.fennovik.android.phone.jy.activity.JYCCCXActivity;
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

/** Warrant exercise (page 1150) for account 10021 of the stand-in's book, which holds warrant 580026. */
@RunWith(RobolectricTestRunner.class)
public class JY_QZXQ_ActivityTest {

	@Before
	public void loggedIn() throws Exception {
		// Logs in before every test; the exercise screen and the holdings screen both query as
		// this account.
		TradeWait.tradeLogin("10021", "246810");
	}

	@After
	public void stopSessionCheck() {
		SessionManager.reset();
	}

	/**
	 * The warrant code fills name, price and quantity under their labels; the confirmed exercise moves warrants and cash,
	 * and the new shares cost what was paid for them.
	 */
	@Test
	public void exerciseChangesTheAccount() throws Exception {
		JY_QZXQ_Activity activity = Robolectric.buildActivity(JY_QZXQ_Activity.class).setup().get();
		assertTrue(TradeWait.texts(activity.getWindow().getDecorView()).contains("权证行权"));
		EditText name = (EditText) activity.findViewById(R.id.jy_qzxq_name_edit);
		EditText count = (EditText) activity.findViewById(R.id.jy_qzxq_canGoRight_edit);
		((EditText) activity.findViewById(R.id.jy_qzxq_code_edit)).setText("580026");
		// Only the name is waited for; the quantity and price checks that follow assume they were
		// filled by the same answer.
		ScreenWait.until(() -> "浦发CWB1".equals(name.getText().toString()));
		assertEquals("30000", count.getText().toString());
		String shown = TradeWait.texts(activity.getWindow().getDecorView());
		assertTrue(shown, shown.contains("可行权数量 30000") && shown.contains("可用资金 300000.00"));
		// Compared as a number with a 1e-9 tolerance, so "6.5" and "6.500" both pass.
		assertEquals(6.5, Double.parseDouble(
				((EditText) activity.findViewById(R.id.jy_qzxq_price_edit)).getText().toString()), 1e-9);

		((EditText) activity.findViewById(R.id.jy_qzxq_purQty_edit)).setText("1000");
		activity.findViewById(R.id.jy_qzxq_submit_btn).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// ProgressDialog is itself an AlertDialog, so a loading dialog could be the latest one;
		// this makes sure the confirm dialog is the one clicked.
		assertTrue(dialog != null && !(dialog instanceof ProgressDialog));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ScreenWait.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("行权委托已提交"));

		Accounts.Account a = Accounts.get("10021");
		assertEquals(29000, a.holding("580026").qty);
		assertEquals(21000, a.holding("600000").qty);
		// 1000 warrants at the exercise price of 6.5 cost 6500, so cash falls from 300000 to
		// 293500, warrants go from 30000 to 29000, and the shares rise by 1000 to 21000.
		assertEquals(300000 - 6500, a.cash, 1e-6);
		// the holdings query 1020 books the 1000 new shares at the exercise price plus the warrants' cost (0.85 each)
		JYCCCXActivity holdings = Robolectric.buildActivity(JYCCCXActivity.class).setup().get();
		ListView list = ((ScrollListView) holdings.findViewById(R.id.listView)).getListView();
		ScreenWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		String row = TradeWait.texts(list.getAdapter().getView(0, null, list));
		// The cost grows by 1000 × (6.50 + 0.85) = 7350.00, so 155350.00 leaves 148000.00 for the
		// 20000 shares held before; the spaces around it stop a match inside a longer figure.
		assertTrue(row, row.startsWith("600000 浦发银行 21000 ") && row.contains(" 155350.00 "));
	}
}
