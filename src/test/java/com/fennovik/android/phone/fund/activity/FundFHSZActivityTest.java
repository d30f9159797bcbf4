package com.fennovik.android.phone.fund.activity;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.widget.Button;

import com.fennovik.android.phone.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundFHSZActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
		FundWait.loggedIn();
	}

	/** Page 2016 sets the dividend of the held fund 110011 to the mode shown first (reinvest). */
	@Test
	public void dividendModeIsSetAtTheServer() {
		FundFHSZActivity activity = Robolectric.buildActivity(FundFHSZActivity.class).setup().get();
		activity.codeInput.setText("110011");
		FundWait.until(() -> activity.accountLoaded);
		assertEquals("易方达中小盘混合", activity.nameEdit.getText().toString());
		((Button) activity.findViewById(R.id.fund_fhsz_submit)).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		FundWait.until(() -> FundWait.dialogText().contains("分红方式已设为"));
		assertEquals("易方达中小盘混合的分红方式已设为红利再投资", FundWait.dialogText());
	}
}
