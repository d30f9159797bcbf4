package com.fennovik.android.phone.fund.activity;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.widget.Button;

import com.fennovik.android.phone.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.Accounts;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundSHActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
		Accounts.reset();
		FundWait.loggedIn();
	}

	/** Page 2005 redeems 500 of the 2000 shares of fund 110011 that account 10001 holds. */
	@Test
	public void redemptionIsOrderedAtTheServer() throws Exception {
		FundSHActivity activity = Robolectric.buildActivity(FundSHActivity.class).setup().get();
		activity.queryButton.setText("110011");
		FundWait.until(() -> activity.infoReady);
		activity.shareEdit.setText("500");
		((Button) activity.findViewById(R.id.SubmitButton)).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		FundWait.until(() -> FundWait.dialogText().startsWith("赎回委托已受理"));
		assertEquals(1500.0, Accounts.get("10001").fundShares.get("110011"), 0.001);
	}
}
