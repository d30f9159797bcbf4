package com.fennovik.android.phone.jj.lcjj.activity;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.fund.activity.FundWait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.Accounts;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundXJBYYQKActivityTest {

	@Before
	public void login() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
		Accounts.reset();
		FundWait.loggedIn();
	}

	/** Page 2048 offers the products of 10002 and reserves a withdrawal of 800.00 from the first for tomorrow. */
	@Test
	public void withdrawalIsReserved() {
		FundXJBYYQKActivity activity = Robolectric.buildActivity(FundXJBYYQKActivity.class).setup().get();
		FundWait.until(() -> activity.requesting);
		assertEquals("970001", activity.typeSpinner.getSelectedItem());
		activity.remarkInput.setText("800");
		activity.findViewById(R.id.SubmitButton).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		FundWait.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("预约取款已受理"));
		assertEquals(true, ShadowToast.getTextOfLatestToast().toString().endsWith("取款800.00元"));
	}
}
