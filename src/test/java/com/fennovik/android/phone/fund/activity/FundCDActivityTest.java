/*
 * Places a fund purchase through FundWait against the stub server, then opens the fund cancel
 * screen and waits for its order list. It checks that the single cancel needs a chosen row, then
 * cancels all orders through the confirm dialog. The result is read back from FundWait.dialogText,
 * since the cancel is reported only when the server answers.
 */
package com.fennovik.android.phone.fund.activity;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.ScreenWait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundCDActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/** The other cancel page of 2007 (fund_revoke_mode 0) lists the purchase of fund 110011 made on 2003 and cancels all open orders; 撤单 asks for an order to be chosen first. */
	@Test
	public void purchaseIsCancelled() throws Exception {
		// The purchase must already be at the server when this screen loads, since its list comes
		// from there.
		FundWait.purchase(FundWait.home(), "110011", "1000");
		FundCDActivity activity = Robolectric.buildActivity(FundCDActivity.class).setup().get();
		ScreenWait.until(() -> activity.dataLoaded);
		assertEquals("110011", activity.fundCodes[0]);
		// The drag exercises the list's scrolling columns before the buttons are tried.
		FundWait.dragColumns(activity.listView);
		((Button) activity.findViewById(R.id.fundcd_btn_cancel)).performClick();
		assertEquals("请选择撤销的条目！", ShadowToast.getTextOfLatestToast());
		((Button) activity.findViewById(R.id.fundcd_btn_allcancel)).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		// Confirming sends the cancel-all request; its answer arrives later as a dialog.
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		ScreenWait.until(() -> FundWait.dialogText().startsWith("已撤销"));
		// The purchase above is the only open order, so the count is 1.
		assertEquals("已撤销1笔委托", FundWait.dialogText());
	}
}
