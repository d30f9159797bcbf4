/*
 * Drives row 8 of the fund home against the server that StubServer starts, and checks that the
 * risk notice it shows leads on to the account opening screen once accepted.
 */
package com.fennovik.android.phone.fund.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.ScreenWait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundRiskAndTestingActivityTest {

	/**
	 * Each test starts the server on the default port before any screen sends a request.
	 */
	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/** 风险测评 (2014) of the fund home shows the server's risk notice; accepting it opens the account opening (2012). */
	@Test
	public void acceptingTheRiskNoticeOpensAccountOpening() {
		FundRiskAndTestingActivity activity = FundWait.open(FundWait.home(), R.id.acct_balance_list, 8,
				FundRiskAndTestingActivity.class);
		// fundCodes stays null until the server's answer has been read, so the counts below would
		// fail if read any earlier.
		ScreenWait.until(() -> activity.fundCodes != null);

		assertEquals(4, activity.fundCodes.length);
		assertEquals("易方达基金", activity.fundNames[0]);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("基金投资有风险"));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper lets the button's posted work start the next screen before its
		// intent is read.
		shadowOf(Looper.getMainLooper()).idle();
		ScreenWait.assertOpens(FundOpenAccountActivity.class, shadowOf(activity).getNextStartedActivity());
	}
}
