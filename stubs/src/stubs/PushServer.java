// Stand-in for the heartbeat and push socket (the app's com.a.heartbeat.HeartbeatClient):
// HTTP-style POSTs of frames of type 2012 over one kept-alive connection; register (sub type 1)
// is answered, heartbeats (4) and acknowledgements (3) are not, push messages go out unasked.
package stubs;

import com.fennovik.protocol.codec.PacketWriter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Accepts loopback connections on one thread and runs a Client thread per socket, keeping the
 * clients in a copy-on-write list that send and close share. Each client reads posts framed by
 * Content-Length, keeps the latest type-2012 sub-type-1 frame as its registration and answers it.
 * send pushes only to registered clients, answering on that saved frame, and write is synchronized
 * so that replies and pushes never interleave.
 */
final class PushServer extends Thread {
	private final ServerSocket socket;
	private final List<Client> clients = new CopyOnWriteArrayList<>();

	PushServer(int port) throws IOException {
		super("stub-heartbeat");
		setDaemon(true);
		socket = new ServerSocket(port, 8, InetAddress.getLoopbackAddress());
	}

	@Override
	public void run() {
		while (!socket.isClosed()) {
			try {
				Client c = new Client(socket.accept());
				clients.add(c);
				c.start();
			} catch (IOException e) {
				return;
			}
		}
	}

	void close() {
		try {
			socket.close();
		} catch (IOException e) {
			// closing anyway
		}
		for (Client c : clients) {
			c.close();
		}
		// the port is free only once the accepting thread has left accept, so a restart can bind it
		try {
			join(1000);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/** Sends one push message to every registered client. */
	void send(String module, String text) {
		for (Client c : clients) {
			if (c.registered != null) {
				c.push(module, text);
			}
		}
	}

	private final class Client extends Thread {
		final Socket s;
		volatile Frame registered;

		Client(Socket s) {
			super("stub-heartbeat-client");
			setDaemon(true);
			this.s = s;
		}

		@Override
		public void run() {
			try (InputStream in = s.getInputStream()) {
				while (true) {
					byte[] body = readPost(in);
					if (body == null) {
						break;
					}
					Frame f = Frame.parse(body);
					if (f == null || f.type != 2012) {
						continue;
					}
					if (f.subType == 1) {
						registered = f;
						ByteArrayOutputStream b = new ByteArrayOutputStream();
						byte[] n = new byte[6];
						com.fennovik.protocol.codec.support.ByteUtils.writeShort(n, 0, (short) 0);
						com.fennovik.protocol.codec.support.ByteUtils.writeInt(n, 2, 15);
						b.write(n);
						write(f.answer(0, b.toByteArray()));
					}
				}
			} catch (IOException e) {
				// client gone
			} finally {
				clients.remove(this);
				close();
			}
		}

		void push(String module, String text) {
			Frame f = registered;
			PacketWriter w = new PacketWriter();
			w.writeString("");
			w.writeString("");
			w.writeString("");
			w.writeString("push@#" + module);
			w.writeString("");
			w.writeString("");
			w.writeBytes(Wire.wideBytes(text));
			try {
				write(f.answer(0, w.toBytes()));
			} catch (IOException e) {
				close();
			}
		}

		synchronized void write(byte[] frame) throws IOException {
			OutputStream out = s.getOutputStream();
			out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + frame.length + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
			out.write(frame);
			out.flush();
		}

		void close() {
			try {
				s.close();
			} catch (IOException e) {
				// closing anyway
			}
		}
	}

	/** Reads one "POST ... Content-Length: n" request; its body, or null at the end of the stream. */
	static byte[] readPost(InputStream in) throws IOException {
		int length = 0;
		while (true) {
			ByteArrayOutputStream line = new ByteArrayOutputStream();
			int c;
			while ((c = in.read()) != '\n') {
				if (c == -1) {
					return null;
				}
				line.write(c);
			}
			String h = line.toString(StandardCharsets.US_ASCII.name()).trim();
			if (h.isEmpty()) {
				break;
			}
			if (h.regionMatches(true, 0, "Content-Length", 0, 14)) {
				length = Integer.parseInt(h.substring(h.indexOf(':') + 1).trim());
			}
		}
		byte[] body = new byte[length];
		int off = 0;
		while (off < length) {
			int n = in.read(body, off, length - off);
			if (n < 0) {
				return null;
			}
			off += n;
		}
		return body;
	}
}
