package com.fennovik.android.phone.fund.activity;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundDSCXActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
		FundWait.loggedIn();
	}

	/** Page 2049 lists the timed redemption plan of 10002: 100 shares of 110011 each month on the 15th. */
	@Test
	public void plansAreListed() {
		FundDSCXActivity activity = Robolectric.buildActivity(FundDSCXActivity.class).setup().get();
		FundWait.until(() -> activity.dataRows.length == 1);
		assertEquals("DS0001", activity.dataRows[0][2]);
		assertEquals("易方达中小盘混合", activity.dataRows[0][1]);
		assertEquals("100.00", activity.dataRows[0][6]);
	}
}
