package com.fennovik.android.phone.jj.cnjj.activity;

import static org.junit.Assert.assertEquals;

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

import stubs.Accounts;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundLOFHBActivityTest {

	@Before
	public void login() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
		Accounts.reset();
		FundWait.stockAccount();
	}

	/** Page 2032 shows fund 110011 and asks for the merge of 500 of the 2000 shares held. */
	@Test
	public void requestIsAcceptedAtTheServer() {
		FundLOFHBActivity activity = Robolectric.buildActivity(FundLOFHBActivity.class).setup().get();
		activity.shareEdit.setText("110011");
		FundWait.until(() -> activity.querying);
		assertEquals("易方达中小盘混合", activity.nameEdit.getText().toString());
		activity.priceEdit.setText("500");
		((Button) activity.findViewById(R.id.fund_submit_button)).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		FundWait.until(() -> FundWait.dialogText().contains("申请已受理"));
		assertEquals("易方达中小盘混合合并申请已受理，份额500.00份", FundWait.dialogText());
	}
}
