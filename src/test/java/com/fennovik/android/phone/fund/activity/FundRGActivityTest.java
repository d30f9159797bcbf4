/*
 * Robolectric test of subscription through FundWait.subscribe, run from the fund home against the
 * stub server. It checks only the end of the returned confirmation text.
 */
package com.fennovik.android.phone.fund.activity;

import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundRGActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/** 基金认购 (2001) from the fund home shows fund 110011's net value from the server and subscribes 5000.00. */
	@Test
	public void subscriptionIsOrderedAtTheServer() throws Exception {
		// The returned text must end with the share count that the server confirms.
		assertTrue(FundWait.subscribe(FundWait.home(), "110011", "5000").endsWith("确认份额1012.94份"));
	}
}
