package com.fennovik.android.phone.jj.cnjj.activity;

import static org.junit.Assert.assertEquals;

import com.fennovik.android.phone.fund.activity.FundWait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.Accounts;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundETFRGCXActivityTest {

	@Before
	public void login() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
		Accounts.reset();
		Accounts.get("10002").subscribe("510050", 2633);
		FundWait.loggedIn();
	}

	/** Page 2042 lists the ETF bought by 10002: 995.00 shares of 510050 for 2633.00 yuan. */
	@Test
	public void subscriptionsAreListed() {
		FundETFRGCXActivity activity = Robolectric.buildActivity(FundETFRGCXActivity.class).setup().get();
		FundWait.until(() -> activity.cellTexts2.length == 1);
		assertEquals("510050", activity.cellTexts2[0][0]);
		assertEquals("995.00", activity.cellTexts2[0][4]);
		assertEquals("2633.00", activity.cellTexts2[0][5]);
	}
}
