package com.fennovik.android.phone.fund.activity;

import static org.junit.Assert.assertTrue;

import android.widget.Button;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundSHConfirmActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
		FundWait.loggedIn();
	}

	/** Page 2006 confirms the order handed over in "JJ_ORDER" and sends it: a redemption of 300 shares of fund 110011. */
	@Test
	public void confirmedOrderIsSent() throws Exception {
		AppState.ExtraBundle.putStringArray("JJ_ORDER", new String[] { "基金赎回", "110011", "易方达中小盘混合", "4.8621", "200000.00", "2000.00", "300", "默认", "0" });
		FundSHConfirmActivity activity = Robolectric.buildActivity(FundSHConfirmActivity.class).setup().get();
		((Button) activity.findViewById(R.id.fund_confirm_ok)).performClick();

		FundWait.until(() -> FundWait.dialogText().startsWith("赎回委托已受理"));
		assertTrue(FundWait.dialogText().endsWith("赎回金额1458.63元"));
	}
}
