package com.fennovik.android.phone.jy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.SessionManager;
import com.fennovik.common.trade.config.LoginSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.Accounts;
import stubs.StubServer;

/** Margin assets (page 1236) and direct repayment (page 1246) of margin account 10021 after the margin login 1229. */
@RunWith(RobolectricTestRunner.class)
public class JY_RZRQ_RepayTest {

	@Before
	public void marginLogin() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
		Accounts.reset();
		LoginSession.clearLoginData();
		LoginSession.clearTradeLoginData(); // the margin session and the collateral account records of earlier tests
		Accounts.get("10021").borrow(5000); // borrowed cash of an earlier financed buy: 305000.00 in cash
		JY_RZRQ_LoginActivity login = Robolectric.buildActivity(JY_RZRQ_LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.login_account_input)).setText("10021");
		((EditText) login.findViewById(R.id.login_password_input)).setText("246810");
		TextView code = (TextView) login.findViewById(R.id.login_captcha_text);
		((EditText) login.findViewById(R.id.login_captcha_input)).setText(code.getText());
		login.rightButton.performClick();
		TradeWait.until(() -> shadowOf(login).getNextStartedActivity() != null
				|| shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null);
	}

	@After
	public void stopSessionCheck() {
		SessionManager.reset();
	}

	/** Page 1236 shows the available cash and the financing debt from the server. */
	@Test
	public void assetsShowCashAndDebt() {
		MyJY_RZRQ_ZCFZCXActivity page = Robolectric.buildActivity(MyJY_RZRQ_ZCFZCXActivity.class).setup().get();
		TradeWait.until(() -> "305000.00".equals(page.valueView1.getText().toString()));
		assertEquals("5000.00", page.valueView11.getText().toString());
	}

	/** Page 1246 offers the whole debt, and the confirmed repayment pays it back from the cash. */
	@Test
	public void repaymentPaysDebt() throws Exception {
		MyJY_RZRQ_ZJHKActivity page = Robolectric.buildActivity(MyJY_RZRQ_ZJHKActivity.class).setup().get();
		TradeWait.until(() -> "5000.00".equals(page.amountEdit.getText().toString()));
		page.findViewById(R.id.jy_rzrq_zjhk_comfirm_button).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog == null || dialog instanceof ProgressDialog) {
			fail("no confirmation shown");
		}
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TradeWait.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("还款成功"));

		Accounts.Account a = Accounts.get("10021");
		assertEquals(0, a.marginDebt, 1e-6);
		assertEquals(305000 - 5000, a.cash, 1e-6);
	}
}
