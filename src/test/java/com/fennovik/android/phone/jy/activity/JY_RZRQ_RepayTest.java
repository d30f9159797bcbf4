package com.fennovik.android.phone.jy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.Accounts;

/** Margin assets (page 1236) and direct repayment (page 1246) of margin account 10021 after the margin login 1229. */
@RunWith(RobolectricTestRunner.class)
public class JY_RZRQ_RepayTest {

	@Before
	public void marginLogin() throws Exception {
		TradeWait.marginLogin("10021", "246810");
		Accounts.get("10021").borrow(5000); // borrowed cash of an earlier financed buy: 305000.00 in cash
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
