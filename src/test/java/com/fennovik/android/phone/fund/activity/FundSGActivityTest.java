/*
 * Checks the purchase screen opened from row 1 of the fund home. One test places a full order
 * through FundWait.purchase; the other checks the fund code on submit, before any request is sent.
 */
package com.fennovik.android.phone.fund.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import com.fennovik.android.phone.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundSGActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/** 基金申购 (2003) from the fund home buys 1000.00 of fund 110011 (net value 4.8621, fee 1.5%): 202.59 shares. */
	@Test
	public void purchaseIsOrderedAtTheServer() throws Exception {
		// The asserted 202.59 matches 1000 less its 1.5% fee, which is 985.00, divided by 4.8621:
		// 202.587, rounded to 202.59.
		FundSGActivity activity = FundWait.purchase(FundWait.home(), "110011", "1000");
		assertEquals("易方达中小盘混合", activity.fundNameEdit.getText().toString());
		assertTrue(FundWait.dialogText().endsWith("确认份额202.59份"));
	}

	/** The typed fund code is checked before anything is sent; the second button, which only closes the progress, reads 取消. */
	@Test
	public void purchaseChecksTheFundCode() {
		FundSGActivity activity = FundWait.open(FundWait.home(), R.id.acct_balance_list, 1, FundSGActivity.class);
		Button submit = (Button) activity.findViewById(R.id.SubmitButton);
		// With no code typed, the first toast appears; a four-digit code then gives the second
		// one.
		submit.performClick();
		assertEquals("请输入基金代码！", ShadowToast.getTextOfLatestToast());
		// The code goes into queryButton, the same field that FundWait.purchase fills.
		activity.queryButton.setText("1234");
		submit.performClick();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请输入正确的基金代码"));
		assertEquals("取消", ((Button) activity.findViewById(R.id.BtnConfirm)).getText().toString());
	}
}
