/*
 * Checks cash subscription on the ETF subscription screen and provides subscribe, a helper that
 * the ETF redemption test reuses to create holdings. subscribe types the code and waits for the
 * lookup. It checks the net value and the volume label, types the volume, submits and accepts the
 * confirmation. Once the server's acceptance shows in the dialog, it returns the dialog text.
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
public class FundETFXJRGActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/** Page 2038 from the ETF menu shows ETF 510050 (net value 2.6330, fee 0.5%) and subscribes 1000 shares for cash: 2646.23 yuan. */
	@Test
	public void cashSubscriptionIsOrderedAtTheServer() {
		// Index 0 is the first entry of the ETF menu, the same row the redemption test opens for
		// subscribing.
		String answer = subscribe(FundWait.etf(0, FundETFXJRGActivity.class), "1000");
		assertTrue(answer.startsWith("华夏上证50ETF现金认购委托已受理"));
		assertTrue(answer.endsWith("认购份额1000.00份，冻结资金2646.23元"));
	}

	/** On page 2038, subscribes volume shares (typed under 认购份额) of ETF 510050 for cash once its information is shown; returns the server's answer. */
	static String subscribe(FundETFXJRGActivity activity, String volume) {
		activity.shareEdit.setText("510050");
		// The lookup answers asynchronously, so the checks below wait for the querying flag.
		ScreenWait.until(() -> activity.querying);
		assertEquals("2.6330", activity.priceEdit.getText().toString());
		// The label is checked before typing, which makes sure volumeEdit is the share-count
		// field.
		assertEquals("认购份额", FundWait.labelOf(activity.volumeEdit));
		activity.volumeEdit.setText(volume);
		activity.findViewById(R.id.fund_submit_button).performClick();
		// Confirming sends the order; without this click the acceptance text awaited next never
		// appears.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The text is read only after the acceptance phrase appears, so callers get the server's
		// answer and not the confirmation text.
		ScreenWait.until(() -> FundWait.dialogText().contains("现金认购委托已受理"));
		return FundWait.dialogText();
	}
}
