/*
 * Robolectric test of the dividend setting page, opened from the fund home at position 5. The page
 * helper types a held fund code and waits for the account lookup. The test chooses cash dividends
 * and confirms. It then reopens the page from the same home to show that the server now returns
 * that mode.
 */
package com.fennovik.android.phone.fund.activity;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.widget.Button;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.ScreenWait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundFHSZActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/** The fund's dividend setting 2016 from the fund home, with the held fund 110011 typed and shown. */
	private static FundFHSZActivity page(FundHomeActivity home) {
		FundFHSZActivity activity = FundWait.open(home, R.id.acct_balance_list, 5, FundFHSZActivity.class);
		activity.codeInput.setText("110011");
		// accountLoaded turns true after the lookup; the fund name and current mode are filled
		// only then.
		ScreenWait.until(() -> activity.accountLoaded);
		assertEquals("易方达中小盘混合", activity.nameEdit.getText().toString());
		return activity;
	}

	/** 分红设置 sets the dividend of the held fund 110011 to cash; opened again, page 2016 shows that mode. */
	@Test
	public void dividendModeIsSetAndShown() {
		FundHomeActivity home = FundWait.home();
		FundFHSZActivity activity = page(home);
		// Bonus index 1 is 现金分红, the mode expected when the page is reopened.
		activity.bonusSpinner.setSelection(1);
		((Button) activity.findViewById(R.id.fund_fhsz_submit)).performClick();
		// The positive button of the confirmation dialog sends the new mode.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		ScreenWait.until(() -> FundWait.dialogText().contains("分红方式已设为"));
		assertEquals("易方达中小盘混合的分红方式已设为现金分红", FundWait.dialogText());
		FundFHSZActivity shown = page(home);
		// The reopened page selects its spinner from the server's answer, not from the earlier
		// selection.
		assertEquals("现金分红", shown.bonusSpinner.getSelectedItem());
	}
}
