package com.fennovik.android.phone.fund.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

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
public class FundDTSQActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
		Accounts.reset();
		FundWait.loggedIn();
	}

	/** Page 2027 shows fund 110011 and applies for 500.00 a month on the 1st. */
	@Test
	public void planIsApplied() {
		FundDTSQActivity activity = Robolectric.buildActivity(FundDTSQActivity.class).setup().get();
		activity.codeEdit.setText("110011");
		FundWait.until(() -> activity.checked);
		assertEquals("易方达中小盘混合", activity.nameEdit.getText().toString());
		assertEquals("4.8621", activity.priceEdit.getText().toString());
		activity.amountEdit.setText("500");
		activity.findViewById(R.id.optioncontract_dtsq_btn_submit).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		FundWait.until(() -> FundWait.dialogText().contains("定投申请已受理"));
		assertTrue(FundWait.dialogText().endsWith("每月1日扣款500.00元"));
	}
}
