/*
 * Sends one login packet through the same dispatch path the app uses and waits on a latch until
 * the listener reports completion. The base module initializer runs with empty start and release,
 * so the network parts are set up without starting anything else. The test then checks the status
 * code and the fields decoded from the stub's answer.
 */
package com.fennovik.common.protocol.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fennovik.common.android.base.AppContext;
import com.fennovik.common.android.base.init.BaseModuleInitializer;
import com.fennovik.common.android.base.dispatch.BackgroundResponseListener;
import com.fennovik.common.login.LoginResponse;
import com.fennovik.common.net.listener.ConnectionListenerRegistry;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.request.Priority;
import com.fennovik.common.request.connection.ConnectionConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestRoundTripTest {

	@Before
	public void startServerAndNetwork() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
		Application app = RuntimeEnvironment.getApplication();
		AppContext.setContext(app);
		new BaseModuleInitializer() {
			@Override
			public void release() {
			}

			@Override
			public void start() {
			}
		}.initialize(app);
	}

	/**
	 * The start-up login goes out the way the app sends every request (listener registry, sender pool,
	 * HTTP connection to the server of the setting) and its decoded answer reaches the listener.
	 */
	@Test
	public void requestIsSentDecodedAndHandedToItsListener() throws Exception {
		final CountDownLatch done = new CountDownLatch(1);
		final AtomicReference<ResponseData> answer = new AtomicReference<ResponseData>();
		// A one-element array lets the anonymous listener write the status; the -2 remains if
		// onComplete is never called.
		final int[] status = { -2 };
		LoginResponse packet = new LoginResponse("rz_dl", 0);
		packet.phone = "13800138000";
		packet.password = "888888";
		// createByIndex(1) picks a server of the setting by index, and false is passed as the
		// resend flag.
		PacketRequest request = new PacketRequest("rz_dl", Priority.normal, packet, ConnectionConfig.createByIndex(1),
				false, new BackgroundResponseListener() {
					@Override
					protected void onSuccess(PacketRequest r, ResponseData data) {
						answer.set(data);
					}

					@Override
					protected void onComplete(int statusCode, PacketRequest r) {
						status[0] = statusCode;
						// The latch opens in onComplete, so the test relies on onSuccess having
						// stored the answer before this call.
						done.countDown();
					}
				});

		ConnectionListenerRegistry.getInstance().dispatch(request);

		// The request runs on the sender threads, not the test thread, so the wait is bounded at
		// twenty seconds.
		assertTrue(done.await(20, TimeUnit.SECONDS));
		assertEquals(ResponseListener.statusSuccess, status[0]);
		LoginResponse login = (LoginResponse) answer.get();
		assertEquals("13800138000", login.displayName);
		assertTrue(login.getSessionToken().startsWith("S"));
		// Both the packet version and the leading S of the session token come from the stub's
		// answer.
		assertEquals(8, login.getPacketVersion());
	}
}
