package com.fennovik.android.phone.fund.activity;

import static org.junit.Assert.assertEquals;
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
public class FundChangeActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/** 基金转换 (2009) from the fund home converts 500 shares of fund 110011 (4.8621) into fund 003003 (1.0000, no fee). */
	@Test
	public void conversionMovesSharesAtTheServer() throws Exception {
		FundChangeActivity activity = FundWait.open(FundWait.home(), R.id.acct_balance_list, 4, FundChangeActivity.class);
		activity.outCodeEdit.setText("110011");
		ScreenWait.until(() -> activity.accountLoaded);
		assertEquals("2000.00", activity.maxSharesEdit.getText().toString());
		activity.inCode.setText("003003");
		activity.amountInput.setText("500");
		((Button) activity.findViewById(R.id.fund_change_submit)).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		ScreenWait.until(() -> FundWait.dialogText().startsWith("转换委托已受理"));
		assertTrue(FundWait.dialogText().endsWith("转入份额2431.05份"));
	}
}
