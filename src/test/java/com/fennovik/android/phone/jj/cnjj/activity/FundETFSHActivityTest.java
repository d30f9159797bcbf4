/*
 * Drives ETF redemption end to end against the stub server. The test opens the ETF menu and first
 * places a cash subscription of 1000 shares through the subscription test's helper, so that there
 * are shares to redeem. It then opens the redemption screen from the same menu, types the code and
 * waits for the lookup. After checking the shown fields it enters a volume, confirms, and reads
 * the server's answer from the dialog.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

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
public class FundETFSHActivityTest {

	@Before
	public void startServer() throws Exception {
		// Each test starts the stub server before it runs, so every screen below talks to that
		// server.
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/** ETF赎回 (2041) of the ETF menu shows ETF 510050 (net value 2.6330, no 对方账户 for 本市场赎回) and redeems 500 (typed under 赎回数量) of the 1000 shares subscribed on 2038: 1316.50 yuan. */
	@Test
	public void redemptionIsOrderedAtTheServer() throws Exception {
		FundETFActivity menu = FundWait.exchangeFunds(1, FundETFActivity.class);
		// The subscription must come first: the 500 shares redeemed below are taken from these
		// 1000.
		FundETFXJRGActivityTest.subscribe(FundWait.open(menu, R.id.queryView, 0, FundETFXJRGActivity.class), "1000");
		// The redemption screen is the fourth row of the same menu, index 3, opened after the
		// subscription has returned.
		FundETFSHActivity activity = FundWait.open(menu, R.id.queryView, 3, FundETFSHActivity.class);
		activity.shareEdit.setText("510050");
		// The name and price are read only after the activity's querying flag turns true, because
		// they come from the lookup the typed code starts.
		ScreenWait.until(() -> activity.querying);
		assertEquals("华夏上证50ETF", activity.nameEdit.getText().toString());
		assertEquals("2.6330", activity.priceEdit.getText().toString());
		// For this fund the counterpart account spinner stays hidden.
		assertFalse(activity.targetSpinner.isShown());
		assertEquals("赎回数量", FundWait.labelOf(activity.volumeEdit));
		activity.volumeEdit.setText("500");
		((Button) activity.findViewById(R.id.fund_submit_button)).performClick();
		// Accepting the latest dialog, the confirmation, is what sends the order.
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		ScreenWait.until(() -> FundWait.dialogText().contains("赎回委托已受理"));
		// 500 shares at the net value 2.6330 give 1316.50 yuan.
		assertTrue(FundWait.dialogText().endsWith("赎回份额500.00份，到账资金1316.50元"));
	}
}
