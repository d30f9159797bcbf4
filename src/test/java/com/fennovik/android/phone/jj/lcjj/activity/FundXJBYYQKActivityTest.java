/*
 * Tests the reserved withdrawal form. form logs into cash treasure and opens the withdrawals list
 * from the third menu row. It presses that list's first button and builds the form activity from
 * the intent that started, then waits until its requesting flag is set. One test types an amount
 * and confirms, checking the product in the confirmation and the amount in the final toast. The
 * other checks that an account with no signed agreement gets an empty product list.
 */
package com.fennovik.android.phone.jj.lcjj.activity;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.ScreenWait;
import com.fennovik.android.phone.fund.activity.FundWait;
import com.fennovik.android.phone.jy.activity.TradeWait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundXJBYYQKActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/** The withdrawal form 2048, from 预约取款 of the cash treasure withdrawals (2046), after a fund login of account. */
	private static FundXJBYYQKActivity form(String account, String password) {
		FundXJBActivity menu = FundWait.cashTreasure(account, password);
		FundXJBYYQSZKActivity list = FundWait.open(menu, R.id.acct_balance_list, 2, FundXJBYYQSZKActivity.class);
		list.findViewById(R.id.first_button).performClick();
		FundXJBYYQKActivity activity = Robolectric.buildActivity(FundXJBYYQKActivity.class, TradeWait.next(list)).setup().get();
		// Callers read the product spinner right after form returns, so the wait is needed first;
		// a count of 0 only means something after it.
		ScreenWait.until(() -> activity.requesting);
		return activity;
	}

	/** Page 2048 offers the products of 10002 and reserves a withdrawal of 800.00 (typed under 取款金额) from the first for tomorrow. */
	@Test
	public void withdrawalIsReserved() {
		FundXJBYYQKActivity activity = form("10002", "654321");
		assertEquals("970001", activity.typeSpinner.getSelectedItem());
		// remarkInput is the field labelled for the withdrawal amount, as the next check shows.
		activity.remarkInput.setText("800");
		assertEquals("取款金额 800", TradeWait.texts((View) activity.remarkInput.getParent()).trim());
		activity.findViewById(R.id.SubmitButton).performClick();
		// The confirmation lists the product code and the product name, each on its own line.
		assertEquals(true, FundWait.dialogText().contains("\n产品代码：970001\n产品名称：现金宝一号\n"));
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		ScreenWait.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("预约取款已受理"));
		// The toast ends with the amount shown to two decimals: 800 becomes 800.00.
		assertEquals(true, ShadowToast.getTextOfLatestToast().toString().endsWith("取款800.00元"));
	}

	/** For 10001, which has signed no cash treasure agreement, page 2048 offers no product. */
	@Test
	public void noProductWithoutAgreement() {
		assertEquals(0, form("10001", "123456").typeSpinner.getCount());
	}
}
