/*
 * Checks LOF share merging after building up holdings in order. It purchases 1000 yuan of 161725
 * and splits 900 of the resulting shares. It then opens the merge screen from the fourth LOF row,
 * types 400 into the merge field and confirms. The final dialog must list the holdings left after
 * the merge.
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
public class FundLOFHBActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/** 份额合并 (2032) of the LOF menu merges (typed under 合并份额) 200 A and 200 B shares of 161725, split before on 2033, into 400 shares. */
	@Test
	public void sharesAreMerged() {
		FundLOFActivity menu = FundWait.exchangeFunds(0, FundLOFActivity.class);
		FundLOFSGActivityTest.purchase(menu, "161725", "1000");
		// The merge needs A and B shares to exist, and only the split creates them.
		FundLOFFCActivityTest.split(menu, "900");
		FundLOFHBActivity activity = FundWait.open(menu, R.id.fund_lof_list, 3, FundLOFHBActivity.class);
		activity.shareEdit.setText("161725");
		ScreenWait.until(() -> activity.querying);
		// priceEdit takes the share count here, as its label shows.
		assertEquals("合并份额", FundWait.labelOf(activity.priceEdit));
		activity.priceEdit.setText("400");
		activity.findViewById(R.id.fund_submit_button).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		ScreenWait.until(() -> FundWait.dialogText().startsWith("招商中证白酒指数合并"));
		// Merging 400 takes 200 from each of the 450 A and 450 B shares, leaving 250 each, and
		// adds 400 to the 39.99 unsplit shares, making 439.99.
		assertEquals("招商中证白酒指数合并申请已受理，份额400.00份，现持有招商中证白酒指数439.99份、招商白酒A250.00份、招商白酒B250.00份",
				FundWait.dialogText());
	}
}
