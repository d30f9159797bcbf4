/*
 * Checks LOF subscription on the first LOF menu row. After the code lookup, a submit with an empty
 * amount must raise a toast asking for the amount. Only after the amount is typed does submit show
 * a confirmation that carries it. Accepting that confirmation places the order, and the test waits
 * for the server's acceptance in the dialog.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.Button;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.ScreenWait;
import com.fennovik.android.phone.fund.activity.FundWait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundLOFRGActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/**
	 * LOF认购 (2034) of the LOF menu shows fund 161725 (net value 1.0532, fee 1%), asks for the amount by the label beside
	 * its field and subscribes 1000.00 of it: 939.99 shares.
	 */
	@Test
	public void subscriptionIsOrderedAtTheServer() {
		FundLOFRGActivity activity = FundWait.open(FundWait.exchangeFunds(0, FundLOFActivity.class), R.id.fund_lof_list, 0,
				FundLOFRGActivity.class);
		activity.codeInput.setText("161725");
		// The name is read only after the submitting flag turns true following the lookup.
		ScreenWait.until(() -> activity.submitting);
		assertEquals("招商中证白酒指数", activity.nameInput.getText().toString());
		Button submit = (Button) activity.findViewById(R.id.fund_submit_button);
		submit.performClick();
		// The first click comes with no amount, so the screen answers with this toast and no
		// confirmation dialog.
		assertEquals("请输入认购金额！", ShadowToast.getTextOfLatestToast());
		assertEquals("认购金额", FundWait.labelOf(activity.amountInput));
		activity.amountInput.setText("1000");
		submit.performClick();
		// The confirmation shows the amount on a line of its own, between newlines.
		assertTrue(FundWait.dialogText().contains("\n认购金额：1000元\n"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		ScreenWait.until(() -> FundWait.dialogText().contains("认购委托已受理"));
		// 939.99 matches 1000 less the 1% fee, 990, divided by the net value 1.0532.
		assertTrue(FundWait.dialogText().endsWith("确认份额939.99份"));
	}
}
