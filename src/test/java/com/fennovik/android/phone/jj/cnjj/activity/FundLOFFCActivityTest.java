/*
 * Checks the LOF share split and provides split, a helper that the merge test reuses. The test
 * first buys fund 161725 through the purchase test's helper so that shares are held. split then
 * opens the fifth LOF menu row, looks the fund up and types the share count into the split field.
 * It confirms and returns the dialog text once the server accepts.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.ScreenWait;
import com.fennovik.android.phone.fund.activity.FundWait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundLOFFCActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/** 份额分拆 (2033) of the LOF menu splits 900 of the 939.99 shares of 161725 bought on 2035 into 450 A and 450 B shares. */
	@Test
	public void sharesAreSplit() {
		FundLOFActivity menu = FundWait.exchangeFunds(0, FundLOFActivity.class);
		// The purchase of 1000 yuan leaves 939.99 shares, which is more than the 900 to be split.
		FundLOFSGActivityTest.purchase(menu, "161725", "1000");
		// Splitting 900 of the 939.99 shares leaves 39.99 unsplit and yields half of 900, 450, as
		// A shares and 450 as B shares.
		assertEquals("招商中证白酒指数分拆申请已受理，份额900.00份，现持有招商中证白酒指数39.99份、招商白酒A450.00份、招商白酒B450.00份",
				split(menu, "900"));
	}

	/** From the LOF menu 2031, splits shares of fund 161725 on page 2033 once it is shown, typed under 分拆份额; returns the server's answer. */
	static String split(FundLOFActivity menu, String shares) {
		FundLOFFCActivity activity = FundWait.open(menu, R.id.fund_lof_list, 4, FundLOFFCActivity.class);
		activity.shareEdit.setText("161725");
		// The name check below needs the lookup that the typed code starts, so the test waits for
		// the querying flag.
		ScreenWait.until(() -> activity.querying);
		assertEquals("招商中证白酒指数", activity.nameEdit.getText().toString());
		// On this screen priceEdit takes the share count, so its label is checked before typing
		// into it.
		assertEquals("分拆份额", FundWait.labelOf(activity.priceEdit));
		activity.priceEdit.setText(shares);
		activity.findViewById(R.id.fund_submit_button).performClick();
		// Accepting the confirmation sends the split request.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ScreenWait.until(() -> FundWait.dialogText().contains("申请已受理"));
		return FundWait.dialogText();
	}
}
