/*
 * Runs a stock-for-ETF subscription from row 1 of the ETF menu. The ETF code is typed first, then
 * a held stock and its quantity, each step waiting on the screen's answer. The confirmed order
 * must then be accepted with the asserted share count.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.ScreenWait;
import com.fennovik.android.phone.fund.activity.FundWait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundETFGPRGActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/**
	 * Page 2039 from the ETF menu: the spinner of the account the ETF goes to stands beside 对方账户; the ETF code 510050 typed is taken without an error and the held stock 300750 typed under 成分股代码 shows its name; 100 shares of the stock
	 * (at 192.36) subscribe 7305.73 shares of the ETF (net value 2.6330).
	 */
	@Test
	public void heldStockSubscribesTheEtf() {
		FundETFGPRGActivity activity = FundWait.etf(1, FundETFGPRGActivity.class);
		// The ETF code is typed into quantityInput; loading must turn true before the next field
		// is checked.
		activity.quantityInput.setText("510050");
		ScreenWait.until(() -> activity.loading);
		// An empty dialogText shows that no error dialog came up for the code.
		assertEquals("", FundWait.dialogText());
		assertEquals("成分股代码", FundWait.labelOf(activity.codeInput));
		assertEquals("对方账户", FundWait.labelOf(activity.secondSpinner));
		activity.codeInput.setText("300750");
		// The stock's name appearing in remarkInput marks that its answer has arrived.
		ScreenWait.until(() -> "宁德时代".equals(activity.remarkInput.getText().toString()));
		activity.volumeInput.setText("100");
		activity.findViewById(R.id.fund_submit_button).performClick();
		// The confirmation must name the stock before its positive button sends the order.
		assertTrue(FundWait.dialogText().contains("股票代码：300750"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		ScreenWait.until(() -> FundWait.dialogText().startsWith("华夏上证50ETF股票认购委托已受理"));
		// 100 shares at 192.36 are worth 19236.00, and 19236.00 divided by 2.6330 gives 7305.73.
		assertTrue(FundWait.dialogText().endsWith("认购份额7305.73份"));
	}
}
