package com.fennovik.android.phone.fund.activity;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundDTCXActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
		FundWait.loggedIn();
	}

	/** Page 2026 lists the regular investment plans of 10002 with their cycle and amount per period. */
	@Test
	public void plansAreListed() {
		FundDTCXActivity activity = Robolectric.buildActivity(FundDTCXActivity.class).setup().get();
		FundWait.until(() -> activity.cellTexts.length == 2);
		assertEquals("DT0002", activity.cellTexts[1][0]);
		assertEquals("招商中证白酒指数", activity.cellTexts[1][2]);
		assertEquals("每周", activity.cellTexts[1][4]);
		assertEquals("200.00", activity.cellTexts[1][6]);
	}
}
