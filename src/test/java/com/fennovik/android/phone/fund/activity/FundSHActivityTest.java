/*
 * Redeems fund shares through row 2 of the fund home. It waits on the screen's loaded flag before
 * typing and on the server's acceptance dialog after confirming.
 */
package com.fennovik.android.phone.fund.activity;

import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.Button;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.ScreenWait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundSHActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/** 基金赎回 (2005) from the fund home redeems 300 of the 2000 shares of fund 110011 that account 10002 holds, at 4.8621. */
	@Test
	public void redemptionIsOrderedAtTheServer() throws Exception {
		// 300 shares at the net value 4.8621 come to exactly 1458.63, the sum the answer must end
		// with.
		assertTrue(redeem(FundWait.home(), "110011", "300").endsWith("赎回金额1458.63元"));
	}

	/** From the fund home's 基金赎回 (2005), redeems shares of fund code once its held shares are shown; returns the server's answer. */
	static String redeem(FundHomeActivity home, String code, String shares) {
		FundSHActivity activity = FundWait.open(home, R.id.acct_balance_list, 2, FundSHActivity.class);
		activity.queryButton.setText(code);
		// Shares are typed only after infoReady turns true, once the held shares have been shown.
		ScreenWait.until(() -> activity.infoReady);
		activity.shareEdit.setText(shares);
		((Button) activity.findViewById(R.id.SubmitButton)).performClick();
		// Submit only brings up a confirmation; its positive button is what sends the order.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ScreenWait.until(() -> FundWait.dialogText().startsWith("赎回委托已受理"));
		return FundWait.dialogText();
	}
}
