/*
 * Robolectric test of the account opening page. The page is reached by accepting the risk notice
 * of 风险测评, at position 8 of the fund home. The fill helper types the holder's name, ID and phone
 * and submits. The test checks that the server's acceptance toast repeats every typed value and
 * the chosen risk level, and that the name field is cleared. Submitting a second time for the same
 * company must be refused with a dialog.
 */
package com.fennovik.android.phone.fund.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.Button;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.ScreenWait;
import com.fennovik.android.phone.jy.activity.TradeWait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundOpenAccountActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/**
	 * The fund home's 风险测评 shows the risk notice, whose accept opens page 2012: the holder, ID, phone and risk
	 * typed for a new account reach the server, and an account opens once with a company.
	 */
	@Test
	public void accountOpeningSendsWhatWasTyped() {
		FundRiskAndTestingActivity risk = FundWait.open(FundWait.home(), R.id.acct_balance_list, 8,
				FundRiskAndTestingActivity.class);
		ScreenWait.until(() -> FundWait.dialogText().startsWith("基金投资有风险"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// TradeWait.next passes the intent that accepting the notice started, so the page opens as
		// the flow opens it.
		FundOpenAccountActivity activity = Robolectric.buildActivity(FundOpenAccountActivity.class, TradeWait.next(risk))
				.setup().get();
		activity.marketSpinner.setSelection(1);
		activity.typeSpinner.setSelection(1);
		// Idling after the market and type choices lets their listeners refill the risk spinner
		// before an entry is chosen there.
		shadowOf(Looper.getMainLooper()).idle();
		// Risk index 1 comes back as 风险等级2 in the acceptance text.
		activity.riskSpinner.setSelection(1);
		fill(activity);

		ScreenWait.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("开户申请已受理"));
		assertEquals("招商基金基金账户开户申请已受理，户名王小明，证件号码110101199001011234，联系电话13800001111，风险等级2，基金账号880010002",
				ShadowToast.getTextOfLatestToast());
		// A cleared name field shows that the page resets after an accepted application.
		assertEquals("", activity.nameEdit.getText().toString());

		// The same values for the same company are sent again, and the server answers that an
		// account is already open there.
		fill(activity);
		ScreenWait.until(() -> FundWait.dialogText().equals("已在招商基金开立基金账户"));
	}

	private static void fill(FundOpenAccountActivity activity) {
		activity.nameEdit.setText("王小明");
		activity.idEdit.setText("110101199001011234");
		activity.phoneEdit.setText("13800001111");
		((Button) activity.findViewById(R.id.SubmitButton)).performClick();
	}
}
