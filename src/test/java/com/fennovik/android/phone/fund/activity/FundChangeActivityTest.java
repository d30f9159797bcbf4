/*
 * Converts fund shares at the stub server through the fund conversion screen, then cancels the
 * conversion on the fund revoke screen and checks the shares come back. convertFrom opens the
 * conversion screen from row 4 of the fund home and waits for the source fund's account data,
 * asserting 2000.00 shares available. Calling it again after the cancel therefore shows the shares
 * were restored.
 */
package com.fennovik.android.phone.fund.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.Button;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.ScreenWait;

import custom.android.widget.ScrollListView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundChangeActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/**
	 * 基金转换 (2009) from the fund home converts 500 shares of fund 110011 (4.8621) into fund 003003 (1.0000, no fee);
	 * 基金撤单 (2007) lists it as one conversion, and cancelled there, the 2000 shares of 110011 are back on 2009.
	 */
	@Test
	public void conversionMovesSharesAtTheServer() throws Exception {
		FundHomeActivity home = FundWait.home();
		FundChangeActivity activity = convertFrom(home);
		activity.inCode.setText("003003");
		activity.amountInput.setText("500");
		((Button) activity.findViewById(R.id.fund_change_submit)).performClick();
		// Submit shows a confirm dialog; only its positive button sends the conversion.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		ScreenWait.until(() -> FundWait.dialogText().startsWith("转换委托已受理"));
		// 500 shares at 4.8621 into a fund at 1.0000 with no fee: 500 × 4.8621 = 2431.05 shares
		// received.
		assertTrue(FundWait.dialogText().endsWith("转入份额2431.05份"));
		// Row 3 of the fund home opens the cancel list, which now holds just this conversion.
		FundRevokeActivity orders = FundWait.open(home, R.id.acct_balance_list, 3, FundRevokeActivity.class);
		ScreenWait.until(() -> orders.dataLoaded);
		assertEquals(1, orders.tableData.length);
		// Columns 4 to 6 of the row hold the shares received, the shares converted out and the
		// business type.
		assertArrayEquals(new String[] { "2431.05", "500.00", "转换" }, Arrays.copyOfRange(orders.tableData[0], 4, 7));
		// A row must be chosen before the ok button will cancel it.
		FundWait.click(((ScrollListView) orders.findViewById(R.id.fundListView0)).getListView(), 0);
		((Button) orders.findViewById(R.id.ok)).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ScreenWait.until(() -> "已撤销1笔委托".equals(ShadowToast.getTextOfLatestToast()));
		// This call is made only for its assertion that 2000.00 shares are shown again; the
		// returned screen is not used.
		convertFrom(home);
	}

	/** 基金转换 (2009) of the fund home with fund 110011 typed to convert from, its 2000 shares shown. */
	private static FundChangeActivity convertFrom(FundHomeActivity home) {
		FundChangeActivity activity = FundWait.open(home, R.id.acct_balance_list, 4, FundChangeActivity.class);
		activity.outCodeEdit.setText("110011");
		// Typing the code starts the account lookup, so the screen must be waited on before the
		// available shares are read.
		ScreenWait.until(() -> activity.accountLoaded);
		assertEquals("2000.00", activity.maxSharesEdit.getText().toString());
		return activity;
	}
}
