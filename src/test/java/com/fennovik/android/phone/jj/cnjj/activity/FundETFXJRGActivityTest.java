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
public class FundETFXJRGActivityTest {

	@Before
	public void login() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
		FundWait.stockAccount();
	}

	/** Page 2038 shows ETF 510050 (net value 2.6330, fee 0.5%) and subscribes 1000 shares for cash: 2646.23 yuan. */
	@Test
	public void cashSubscriptionIsOrderedAtTheServer() {
		FundETFXJRGActivity activity = Robolectric.buildActivity(FundETFXJRGActivity.class).setup().get();
		activity.shareEdit.setText("510050");
		FundWait.until(() -> activity.querying);
		assertEquals("华夏上证50ETF", activity.nameEdit.getText().toString());
		assertEquals("2.6330", activity.priceEdit.getText().toString());
		activity.volumeEdit.setText("1000");
		((Button) activity.findViewById(R.id.fund_submit_button)).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		FundWait.until(() -> FundWait.dialogText().contains("现金认购委托已受理"));
		assertTrue(FundWait.dialogText().endsWith("认购份额1000.00份，冻结资金2646.23元"));
	}
}
