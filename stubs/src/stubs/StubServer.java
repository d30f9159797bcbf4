// Stand-in for the app's servers (quote/information, trade, fund and authentication servers that
// take HTTP POSTs of binary packets, and the heartbeat/push socket). Listens on 127.0.0.1 only.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;

/**
 * HTTP side: each POST body is one request frame; the answer body is one answer frame.
 * Heartbeat side: {@link PushServer} on the next port.
 */
public final class StubServer {
	public static final int DEFAULT_PORT = 21900;

	private static HttpServer http;
	private static PushServer push;
	private static java.util.concurrent.ExecutorService workers;
	private static int port;

	/** Starts the HTTP server on port and the heartbeat socket on port + 1; a second call does nothing. */
	public static synchronized void start(int httpPort) throws IOException {
		if (http != null) {
			return;
		}
		Data.load();
		Handlers.init();
		HttpServer s = bind(httpPort);
		s.createContext("/", StubServer::serve);
		s.createContext(HANDOVER, ex -> {
			ex.sendResponseHeaders(200, -1);
			ex.close();
			new Thread(StubServer::stop, "stub-stop").start();
		});
		workers = Executors.newFixedThreadPool(4, r -> {
			Thread t = new Thread(r, "stub-http");
			t.setDaemon(true);
			return t;
		});
		s.setExecutor(workers);
		s.start();
		http = s;
		port = httpPort;
		push = new PushServer(httpPort + 1);
		push.start();
	}

	/** Path on which a running copy gives up the port (see bind). */
	private static final String HANDOVER = "/stand-in-handover";

	/**
	 * Binds the port. When another copy of this class holds it (a test sandbox has its own class
	 * loader, so its own copy with its own data and accounts), that copy is asked to stop first, so
	 * the caller's copy is the one that answers.
	 */
	private static HttpServer bind(int httpPort) throws IOException {
		InetSocketAddress addr = new InetSocketAddress(InetAddress.getLoopbackAddress(), httpPort);
		for (int attempt = 0;; attempt++) {
			try {
				return HttpServer.create(addr, 16);
			} catch (java.net.BindException e) {
				if (attempt >= 30) {
					throw e;
				}
				if (attempt == 0) {
					try {
						java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
								"http://127.0.0.1:" + httpPort + HANDOVER).openConnection();
						c.getResponseCode();
						c.disconnect();
					} catch (IOException notOurs) {
						throw e;
					}
				}
				try {
					Thread.sleep(100);
				} catch (InterruptedException ie) {
					Thread.currentThread().interrupt();
					throw e;
				}
			}
		}
	}

	public static synchronized void stop() {
		if (push != null) {
			push.close();
			push = null;
		}
		if (http != null) {
			http.stop(0);
			http = null;
			workers.shutdown();
		}
	}

	/** The HTTP port in use (the login answer names it in its server list). */
	public static int port() {
		return port;
	}

	/** Queues a push message ("module", text) for the clients on the heartbeat socket. */
	public static void push(String module, String text) {
		if (push != null) {
			push.send(module, text);
		}
	}

	private static void serve(HttpExchange ex) throws IOException {
		byte[] answer;
		try {
			byte[] body = readAll(ex.getRequestBody());
			answer = Handlers.answer(body);
		} catch (RuntimeException e) {
			e.printStackTrace();
			answer = null;
		}
		if (answer == null) {
			ex.sendResponseHeaders(400, -1);
			ex.close();
			return;
		}
		ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
		ex.sendResponseHeaders(200, answer.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(answer);
		}
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		int n;
		while ((n = in.read(b)) > 0) {
			buf.write(b, 0, n);
		}
		return buf.toByteArray();
	}

	/** Runs the stand-in alone: optional argument the HTTP port (heartbeat on the next one). */
	public static void main(String[] args) throws Exception {
		int p = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
		start(p);
		System.out.println("stand-in server on 127.0.0.1:" + p + " (heartbeat " + (p + 1) + ")");
		Thread.currentThread().join();
	}
}
