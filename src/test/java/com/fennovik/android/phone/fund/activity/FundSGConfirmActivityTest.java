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
public class FundSGConfirmActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
		FundWait.loggedIn();
	}

	/** Page 2004 confirms the order handed over in "JJ_ORDER" and sends it: a purchase of 2000.00 of fund 003003. */
	@Test
	public void confirmedOrderIsSent() throws Exception {
		AppState.ExtraBundle.putStringArray("JJ_ORDER", new String[] { "基金申购", "003003", "华夏现金增利货币", "1.0000", "200000.00", "2000", "默认", "0" });
		FundSGConfirmActivity activity = Robolectric.buildActivity(FundSGConfirmActivity.class).setup().get();
		((Button) activity.findViewById(R.id.fund_confirm_ok)).performClick();

		FundWait.until(() -> FundWait.dialogText().startsWith("申购委托已受理"));
		assertTrue(FundWait.dialogText().endsWith("确认份额2000.00份"));
	}
}
