package com.fennovik.android.phone.fund.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.Button;

import com.fennovik.android.phone.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundRGActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
		FundWait.loggedIn();
	}

	/** Page 2001 shows fund 110011's name and net value from the server and subscribes 5000.00. */
	@Test
	public void subscriptionIsOrderedAtTheServer() throws Exception {
		FundRGActivity activity = Robolectric.buildActivity(FundRGActivity.class).setup().get();
		activity.fundCodeEdit.setText("110011");
		FundWait.until(() -> activity.submitting);
		assertEquals("易方达中小盘混合", activity.fundNameEdit.getText().toString());
		assertEquals("4.8621", activity.amountEdit.getText().toString());

		activity.moneyEdit.setText("5000");
		((Button) activity.findViewById(R.id.SubmitButton)).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		FundWait.until(() -> FundWait.dialogText().startsWith("认购委托已受理"));
		assertTrue(FundWait.dialogText().endsWith("确认份额1012.94份"));
	}
}
