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

import stubs.Accounts;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundCDActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
		Accounts.reset();
		FundWait.loggedIn();
		Accounts.get("10002").subscribe("申购", "110011", 1000);
	}

	/** Page 2007 lists the purchase of fund 110011 and cancels all open orders. */
	@Test
	public void purchaseIsCancelled() throws Exception {
		FundCDActivity activity = Robolectric.buildActivity(FundCDActivity.class).setup().get();
		FundWait.until(() -> activity.dataLoaded);
		assertEquals("110011", activity.fundCodes[0]);
		((Button) activity.findViewById(R.id.fundcd_btn_allcancel)).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		FundWait.until(() -> FundWait.dialogText().startsWith("已撤销"));
		assertEquals("已撤销1笔委托", FundWait.dialogText());
	}
}
