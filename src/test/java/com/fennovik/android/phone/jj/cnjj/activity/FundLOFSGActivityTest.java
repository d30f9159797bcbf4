/*
 * Checks LOF purchase and provides purchase, the helper the split and merge tests use to get
 * holdings. purchase opens the second LOF menu row, types the fund code and waits for the
 * submitting flag. It checks the net value shown beside the price field, types the amount and
 * confirms. It returns the dialog once the acceptance appears.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.ScreenWait;
import com.fennovik.android.phone.fund.activity.FundWait;
import com.fennovik.android.phone.jy.activity.TradeWait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundLOFSGActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/** LOF申购 (2035) of the LOF menu shows fund 161725 (net value 1.0532 under its label, fee 1%) and buys 1000.00 of it: 939.99 shares. */
	@Test
	public void purchaseIsOrderedAtTheServer() {
		String answer = purchase(FundWait.exchangeFunds(0, FundLOFActivity.class), "161725", "1000");
		assertTrue(answer.startsWith("招商中证白酒指数申购委托已受理"));
		// 1000 less the 1% fee is 990, and 990 divided by 1.0532 gives 939.99 shares.
		assertTrue(answer.endsWith("确认份额939.99份"));
	}

	/** From the LOF menu 2031, buys amount of fund code on page 2035 once its net value is shown; returns the server's answer. */
	static String purchase(FundLOFActivity menu, String code, String amount) {
		FundLOFSGActivity activity = FundWait.open(menu, R.id.fund_lof_list, 1, FundLOFSGActivity.class);
		activity.codeInput.setText(code);
		ScreenWait.until(() -> activity.submitting);
		// The label and the value are read together from the price field's parent. Because the
		// helper asserts 1.0532 for any code, callers must pass a fund with that net value; every
		// caller passes 161725.
		assertEquals("基金净值 1.0532", TradeWait.texts((View) activity.priceInput.getParent()).trim());
		activity.amountInput.setText(amount);
		activity.findViewById(R.id.fund_submit_button).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The dialog is read only after the acceptance text appears, so the confirmation text is
		// not returned.
		ScreenWait.until(() -> FundWait.dialogText().contains("申购委托已受理"));
		return FundWait.dialogText();
	}
}
