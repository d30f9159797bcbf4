package com.fennovik.android.phone.fund.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;

import com.fennovik.android.phone.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubs.Accounts;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundDSSQActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
		Accounts.reset();
		FundWait.loggedIn();
	}

	/** Page 2050 shows fund 110011 with its 2000 shares and applies to redeem 100 shares a month. */
	@Test
	public void redemptionIsApplied() {
		FundDSSQActivity activity = Robolectric.buildActivity(FundDSSQActivity.class).setup().get();
		activity.codeEdit.setText("110011");
		FundWait.until(() -> activity.checkedFlag);
		assertEquals("易方达中小盘混合", activity.nameEdit.getText().toString());
		assertEquals("2000.00", activity.shareEdit.getText().toString());
		activity.findViewById(R.id.startDate).performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
		ShadowDialog.getLatestDialog().dismiss();
		activity.amountEdit.setText("100");
		activity.findViewById(R.id.fund_dssq_submit_button).performClick();
		assertTrue(FundWait.dialogText().contains("赎回周期：每月"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		FundWait.until(() -> FundWait.dialogText().contains("定时赎回申请已受理"));
	}
}
