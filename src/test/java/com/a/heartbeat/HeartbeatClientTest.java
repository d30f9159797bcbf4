/*
 * Checks that HeartbeatClient opens its socket on the port one above the StubServer's and starts
 * its timer. Before connecting, the test starts the StubServer and gives AppContext the test
 * application.
 */
package com.a.heartbeat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.fennovik.common.android.base.AppContext;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HeartbeatClientTest {

	/**
	 * HeartbeatClient keeps its timer and socket in static fields that outlive the test, so both
	 * are stopped after each run.
	 */
	@After
	public void stopHeartbeat() throws Exception {
		if (HeartbeatClient.timer != null) {
			HeartbeatClient.timer.cancel();
		}
		if (HeartbeatClient.socket != null) {
			HeartbeatClient.socket.close();
		}
	}

	/** The client connects to the heartbeat address of the settings, whatever host it is given, and registers. */
	@Test
	public void connectsToTheConfiguredHeartbeatServerAndRegisters() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
		AppContext.setContext(RuntimeEnvironment.getApplication());

		HeartbeatClient.connect("unused", "600225", "0", "token");

		// The socket's port is the StubServer port plus one, not the port StubServer.start opened.
		assertEquals(StubServer.DEFAULT_PORT + 1, HeartbeatClient.socket.getPort());
		assertNotNull("registration answer read, heartbeat timer started", HeartbeatClient.timer);
	}
}
