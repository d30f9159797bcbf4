package com.fennovik.android.phone.jj.cnjj.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.fund.activity.FundWait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundLOFRGActivityTest {

	@Before
	public void login() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
		FundWait.stockAccount();
	}

	/** Page 2034 shows fund 161725 (net value 1.0532, fee 1%) and subscribes 1000.00 of it: 939.99 shares. */
	@Test
	public void subscriptionIsOrderedAtTheServer() {
		FundLOFRGActivity activity = Robolectric.buildActivity(FundLOFRGActivity.class).setup().get();
		activity.codeInput.setText("161725");
		FundWait.until(() -> activity.submitting);
		assertEquals("招商中证白酒指数", activity.nameInput.getText().toString());
		assertEquals("1.0532", activity.priceInput.getText().toString());
		activity.amountInput.setText("1000");
		((Button) activity.findViewById(R.id.fund_submit_button)).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		FundWait.until(() -> FundWait.dialogText().contains("认购委托已受理"));
		assertTrue(FundWait.dialogText().endsWith("确认份额939.99份"));
	}
}
