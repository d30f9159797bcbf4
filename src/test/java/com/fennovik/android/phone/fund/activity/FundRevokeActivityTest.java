package com.fennovik.android.phone.fund.activity;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

import com.fennovik.android.phone.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.Accounts;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundRevokeActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
		Accounts.reset();
		FundWait.loggedIn();
		Accounts.get("10002").subscribe("110011", 1000);
		Accounts.get("10002").redeem("110011", 100);
	}

	/** The multiple cancel page lists the purchase and the redemption of fund 110011 and cancels both: the shares are back to 2000. */
	@Test
	public void allOrdersAreCancelled() throws Exception {
		FundRevokeActivity activity = Robolectric.buildActivity(FundRevokeActivity.class).setup().get();
		FundWait.until(() -> activity.dataLoaded);
		assertEquals("110011", activity.fundCodes[0]);
		((Button) activity.findViewById(R.id.cancelAll)).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		FundWait.until(() -> "已撤销2笔委托".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(2000.0, Accounts.get("10002").fundShares.get("110011"), 1e-6);
	}
}
