/*
 * Buys an ETF through row 2 of the ETF menu. Choosing the second trade kind in jylx_spin shows the
 * second account spinner, and the typed ETF code fills the code and price fields. The quantity is
 * then typed under 申购数量, and the confirmed order is awaited.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.Spinner;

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
public class FundETFSGActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/** ETF申购 (2040) of the ETF menu shows the 对方账户 row once 跨市场申购 is chosen, then ETF 510050 (net value 2.6330, fee 0.5%), and buys 1000 shares (typed under 申购数量): 2646.23 yuan. */
	@Test
	public void purchaseIsOrderedAtTheServer() {
		FundETFSGActivity activity = FundWait.etf(2, FundETFSGActivity.class);
		// The second spinner starts hidden and shows only after selection 1.
		assertFalse(activity.secondSpinner.isShown());
		((Spinner) activity.findViewById(R.id.jylx_spin)).setSelection(1);
		ScreenWait.until(() -> activity.secondSpinner.isShown());
		activity.quantityInput.setText("510050");
		// The code and price below are read only after loading turns true.
		ScreenWait.until(() -> activity.loading);
		assertEquals("510050", activity.codeInput.getText().toString());
		assertEquals("2.6330", activity.priceInput.getText().toString());
		assertEquals("申购数量", FundWait.labelOf(activity.remarkInput));
		activity.remarkInput.setText("1000");
		((Button) activity.findViewById(R.id.confirmBT)).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		// The confirmation must be accepted before the order is sent and its answer shown.
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		ScreenWait.until(() -> FundWait.dialogText().contains("申购委托已受理"));
		// The answer must end with both the shares, 1000.00, and the frozen sum, 2646.23.
		assertTrue(FundWait.dialogText().endsWith("申购份额1000.00份，冻结资金2646.23元"));
	}
}
