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
public class FundChangeConfirmActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
		FundWait.loggedIn();
	}

	/** Page 2010 confirms the order handed over in "JJ_ORDER" and sends it: a conversion of 500 shares of fund 110011 into 003003. */
	@Test
	public void confirmedOrderIsSent() throws Exception {
		AppState.ExtraBundle.putStringArray("JJ_ORDER", new String[] { "基金转换", "110011", "003003", "2000.00", "500" });
		FundChangeConfirmActivity activity = Robolectric.buildActivity(FundChangeConfirmActivity.class).setup().get();
		((Button) activity.findViewById(R.id.fund_confirm_ok)).performClick();

		FundWait.until(() -> FundWait.dialogText().startsWith("转换委托已受理"));
		assertTrue(FundWait.dialogText().endsWith("转入份额2431.05份"));
	}
}
