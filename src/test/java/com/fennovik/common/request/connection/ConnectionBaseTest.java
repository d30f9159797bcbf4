/*
 * Checks how ConnectionBase switches servers by sending a login packet straight through a pool
 * connection, bypassing the listener registry. refusedUrl yields a local address where nothing
 * listens, so the first connect is refused. One test registers a second server with the same flag
 * and expects the request to move there and succeed. The other uses flag 8 and expects the request
 * to stop with a connection error.
 */
package com.fennovik.common.request.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.fennovik.common.android.base.AppContext;
import com.fennovik.common.android.base.init.BaseModuleInitializer;
import com.fennovik.common.http.pool.ConnectionPoolService;
import com.fennovik.common.login.LoginResponse;
import com.fennovik.common.net.config.ServerConfig;
import com.fennovik.common.net.config.ServerRegistry;
import com.fennovik.common.protocol.ParseResult;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.net.ResponseListener;
import com.fennovik.common.request.Priority;
import com.fennovik.common.request.Request;
import com.fennovik.common.request.SendStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.ServerSocket;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConnectionBaseTest {
	private static final String STUB = "http://127.0.0.1:" + StubServer.DEFAULT_PORT;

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

	private static String refusedUrl() throws Exception {
		// Binding port 0 gets a free port from the system, and closing the socket at the end of
		// the try leaves it unbound, so a connection to it is refused.
		try (ServerSocket s = new ServerSocket(0)) {
			return "http://127.0.0.1:" + s.getLocalPort();
		}
	}

	/**
	 * The tests read the request as soon as send returns, so they rely on send finishing the
	 * exchange, including any switch, before it returns.
	 */
	private static PacketRequest send(ServerConfig server, boolean resendable) {
		LoginResponse packet = new LoginResponse("rz_dl", 0);
		packet.phone = "13800138000";
		packet.password = "888888";
		PacketRequest request = new PacketRequest("rz_dl", Priority.normal, packet, ConnectionConfig.create(server),
				resendable, new ResponseListener() {
					@Override
					public void deliver(Request r) {
					}
				});
		// A new pool is opened for each send, and its connection carries only this request.
		ConnectionPoolService pool = new ConnectionPoolService();
		pool.connect();
		ConnectionBase connection = pool.getConnection();
		connection.attach(request);
		connection.send();
		return request;
	}

	/**
	 * A refused connection switches to the next registered server of the same type and resends there
	 * (a type of its own, so the servers of the setting are not touched).
	 */
	@Test
	public void refusedServerSwitchesToTheNextOfItsType() throws Exception {
		// Both servers share flag 2048 and differ only in id and address: the first is refused,
		// the second is the stub.
		ServerConfig down = new ServerConfig(41, 2048, "down", "", refusedUrl(), false);
		ServerConfig up = new ServerConfig(42, 2048, "up", "", STUB, false);
		ServerRegistry.getInstance().addServer(down);
		ServerRegistry.getInstance().addServer(up);
		// The stub server is also made the current server.
		ServerRegistry.getInstance().setCurrentServer(up);

		PacketRequest request = send(down, true);

		// The connection now reports the stub's address, which shows that the switch happened
		// before the resend.
		assertEquals(STUB, request.getConnection().getServer().getUrl());
		assertEquals(SendStatus.success, request.getStatus());
		assertEquals(ParseResult.success, request.getPacket().getParseResult());
		assertEquals("13800138000", ((LoginResponse) request.getPacket()).displayName);
	}

	/** Trade servers (flag 8) are neither switched nor resent to: the request ends as a connection error. */
	@Test
	public void tradeServerIsNotSwitched() throws Exception {
		// The resend flag is true here too, so staying on the refused server comes from flag 8
		// alone.
		ServerConfig down = new ServerConfig(81, 8, "down", "", refusedUrl(), false);

		PacketRequest request = send(down, true);

		assertSame(down, request.getConnection().getServer());
		assertEquals(SendStatus.connError, request.getStatus());
		// No answer arrived, so the packet body stays null.
		assertNull(request.getPacket().getBody());
	}
}
