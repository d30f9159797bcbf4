/*
 * Robolectric test of the fund business opening page. The risk page is left to load its company
 * codes, and its notice is accepted. The opening page is then built directly. The test picks a
 * company, types a name and submits. Acceptance must come back as a dialog, and the name field
 * must be cleared.
 */
package com.fennovik.android.phone.fund.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.Button;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.ScreenWait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundOpenActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/**
	 * Page 2015 opens the fund business with a company from those the fund home's 风险测评 (2014) handed over on
	 * accepting its notice (this build's setting fixed_opinv opens 2012 from there, the other value 2015).
	 */
	@Test
	public void openingIsAcceptedByTheServer() {
		FundRiskAndTestingActivity risk = FundWait.open(FundWait.home(), R.id.acct_balance_list, 8,
				FundRiskAndTestingActivity.class);
		// The notice is accepted only after fundCodes is filled, so the companies have been loaded
		// before they are handed over.
		ScreenWait.until(() -> risk.fundCodes != null);
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs the accept handler before the opening page is built.
		shadowOf(Looper.getMainLooper()).idle();
		// The page is built without an intent; the companies it offers come from what the risk
		// page handed over on accepting.
		FundOpenActivity activity = Robolectric.buildActivity(FundOpenActivity.class).setup().get();
		// Market index 2 is the company named in the acceptance text below.
		activity.marketSpinner.setSelection(2);
		activity.nameEdit.setText("李四");
		((Button) activity.findViewById(R.id.SubmitButton)).performClick();

		ScreenWait.until(() -> FundWait.dialogText().startsWith("天弘基金基金账户开户申请已受理"));
		assertEquals("", activity.nameEdit.getText().toString());
	}
}
