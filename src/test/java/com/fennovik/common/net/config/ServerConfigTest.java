/*
 * Checks that setting a static app id makes ServerConfig.getUrl return a replacement address only
 * for the app id and flag pairs listed in its table, and the configured address otherwise.
 */
package com.fennovik.common.net.config;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

public class ServerConfigTest {
	private static final String LOCAL = "http://127.0.0.1:21900";

	@After
	public void clearAppId() {
		// The app id is static, so it is cleared after each test to keep other tests on their
		// configured addresses.
		ServerConfig.setAppId(null);
	}

	/** Only a listed app id and flag pair replaces the configured address; flags are exact values. */
	@Test
	public void appIdTableReplacesOnlyListedPairs() {
		ServerConfig trade = new ServerConfig(8, 8, "trade", LOCAL, LOCAL, false);
		ServerConfig combined = new ServerConfig(3, 3, "auth+news", LOCAL, LOCAL, false);
		assertEquals(LOCAL, trade.getUrl());

		ServerConfig.setAppId("600272");
		assertEquals("http://203.0.113.1:21990", trade.getUrl());
		assertEquals(LOCAL, combined.getUrl());

		ServerConfig.setAppId("600224");
		assertEquals(LOCAL, trade.getUrl());
	}
}
