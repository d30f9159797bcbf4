/*
 * Keeps one socket connection to a heartbeat server, sending and receiving codec-encoded packets
 * wrapped in HTTP-style POST framing. All state is held in static fields, so connect must run
 * first: it opens the socket, creates the codec and streams, sends a type 1 registration, reads
 * the reply and starts a 15-second timer task. handshake then reads the next response on the same
 * input, builds the session id and replies with a type 3 packet. sendPacket frames every outgoing
 * packet, and on a write failure it cancels the timer and closes the connection.
 */
package com.a.heartbeat;

import android.content.Context;

import com.fennovik.android.phone.R;
import com.fennovik.common.android.base.AppContext;
import com.fennovik.protocol.codec.PacketCodec;
import com.fennovik.protocol.codec.PacketReader;
import com.fennovik.protocol.codec.PacketWriter;

import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public final class HeartbeatClient {
	static String sessionId;
	static Socket socket;
	static BufferedOutputStream output;
	static PacketCodec codec;
	static InputStream input;
	static Timer timer;
	static TimerTask heartbeatTask;
	static OutputStream rawOutput;
	/**
	 * Set by connect to "host:port" before its first sendPacket, because sendPacket writes it into
	 * the Host header.
	 */
	static String serverAddress;

	// Reads the HTTP-style header lines up to the blank line, then the body of
	// Content-Length bytes, and decodes the body into a reader.
	private static PacketReader readResponse(InputStream inputStream, PacketCodec codec) throws IOException {
		while (true) {
			int contentLength = 0;
			byte currentByte;
			while (true) {
				// Each header line is gathered byte by byte up to and including the line feed
				// (10), so the empty line ending the headers reads as "\r\n".
				List<Byte> buffer = new ArrayList<Byte>();

				do {
					int read = inputStream.read();
					if (read == -1) {
						throw new EOFException();
					}
					currentByte = (byte) read;
					if (currentByte != -1) {
						buffer.add((byte) currentByte);
					}
				} while (currentByte != 10);

				byte[] line = new byte[buffer.size()];

				for (int i = 0; i < buffer.size(); ++i) {
					line[i] = ((Byte) buffer.get(i)).byteValue();
				}

				buffer.clear();
				String header = new String(line, "UTF-8");
				// Only the text after the first colon is parsed, e.g. "Content-Length: 42\r\n"
				// gives " 42\r\n", trimmed to 42; a repeated header overwrites the earlier value,
				// and a non-numeric value throws NumberFormatException.
				if (header.startsWith("Content-Length")) {
					contentLength = Integer.parseInt(header.split(":")[1].trim());
					if (contentLength < 0) {
						throw new IOException("Invalid Content-Length: " + contentLength);
					}
				}

				// A bare "\n" does not match, so the headers only end at a CRLF blank line.
				if (header.equals("\r\n")) {
					break;
				}
			}
			List<Byte> bodyBytes = new ArrayList<Byte>();
			// With no Content-Length, or a value of 0, an empty body is passed to decode.
			if (contentLength != 0) {
				int i=0;
				do {
					int read = inputStream.read();
					if (read == -1) {
						throw new EOFException();
					}
					bodyBytes.add((byte) read);
					++i;
				} while (i<contentLength);
			}
			byte[] responseBody = new byte[bodyBytes.size()];
			for (int i = 0; i < bodyBytes.size(); ++i) {
				responseBody[i] = ((Byte) bodyBytes.get(i)).byteValue();
			}

			bodyBytes.clear();

			// Element 1 of the decoded result is the payload that the reader walks.
			byte[] payload = codec.decode(responseBody)[1];

			PacketReader reader = new PacketReader(payload);
			return reader;
		}
	}

	public static String handshake() throws IOException {
		// Depends on connect having set input and codec; the string reads must follow the server's
		// field order exactly.
		PacketReader reader = readResponse(HeartbeatClient.input, codec);
		String account = reader.readString();
		String fundAccount = reader.readString();
		String userToken = reader.readString();
		String serverInfo = reader.readString();
		// The text after the first "@#" in serverInfo becomes the id, e.g. "x@#abc" plus wide
		// string "w" gives "abc@w"; with no "@#" an ArrayIndexOutOfBoundsException is thrown.
		String currentSessionId = serverInfo.split("@#")[1];
		String hardwareFeature = reader.readString();
		String extra1 = reader.readString();
		currentSessionId += "@" + reader.readWideString();
		HeartbeatClient.sessionId = currentSessionId;
		// Sends the received fields back unchanged as a type 3 packet.
		HeartbeatClient.sendPacket(account, fundAccount, userToken, serverInfo, hardwareFeature, extra1, codec, 3,
				output);
		return currentSessionId;

	}

	// The heartbeat server's host and port come from the settings heartbeat_host and heartbeat_port;
	// the host argument is not used. Returns false when the server can't be reached or registered
	// with, as no handshake can follow then.
	public static boolean connect(String host, String account, String fundAccount, String userToken) {
		try {
			Context context = AppContext.getContext();
			String serverHost = context.getString(R.string.heartbeat_host);
			int serverPort = context.getResources().getInteger(R.integer.heartbeat_port);
			HeartbeatClient.serverAddress = serverHost + ":" + serverPort;
			HeartbeatClient.socket = new Socket(serverHost, serverPort);
			HeartbeatClient.rawOutput = HeartbeatClient.socket.getOutputStream();
			HeartbeatClient.output = new BufferedOutputStream(HeartbeatClient.rawOutput);
			HeartbeatClient.codec = PacketCodec.create();
			// Registration uses type 1 with the last three fields empty.
			HeartbeatClient.sendPacket(account, fundAccount, userToken, "", "", "", HeartbeatClient.codec, 1,
					HeartbeatClient.output);
			HeartbeatClient.input = HeartbeatClient.socket.getInputStream();
			PacketReader reader2 = readResponse(HeartbeatClient.input, codec);
			// Reply layout is a short then an int; the int is only printed, and the timer period
			// is fixed.
			Short s = reader2.readShort();
			System.out.println("注册返回数据：" + s);
			int heartbeat = reader2.readInt();
			System.out.println("心跳：" + heartbeat);
			HeartbeatClient.timer = new Timer();
			HeartbeatClient.heartbeatTask = new HeartbeatTask(account, fundAccount, userToken);
			// The first run comes after 15 s, then every 15 s, on the Timer's own thread.
			HeartbeatClient.timer.schedule(HeartbeatClient.heartbeatTask, 15000L, 15000L);
			return true;
		} catch (UnknownHostException e1) {
			e1.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();

		} catch (Exception e) {
			e.printStackTrace();
		}
		// Fields set before the failure, such as socket, keep their values.
		return false;
	}

	public static void sendPacket(String account, String fundAccount, String userToken, String serverInfo, String info1,
			String info2, PacketCodec packetCodec, int type, BufferedOutputStream bufferedOutputStream) {

		PacketWriter packetWriter = new PacketWriter();
		packetWriter.writeString(account);
		packetWriter.writeString(fundAccount);
		packetWriter.writeString(userToken);
		packetWriter.writeString(serverInfo);
		packetWriter.writeString(info1);
		packetWriter.writeString(info2);
		byte[] bodyBytes = packetWriter.toBytes();
		// Encryption and compression types are both 0, so the body is encoded as written.
		byte encryptType = new Byte((byte) 0);
		byte compressType = new Byte((byte) 0);
		byte[] clientKey = new byte[8];
		byte[] packetBody = packetCodec.encode(2012, type, packetCodec.getSequence(), encryptType, compressType,
				clientKey, (byte[]) bodyBytes);
		byte[] fullPacket;

		StringBuffer urlBuffer = new StringBuffer();
		urlBuffer.append("POST / HTTP/1.1\r\n");
		urlBuffer.append("Host:" + HeartbeatClient.serverAddress + "\r\n");
		urlBuffer.append("Connection: Keep-Alive\r\n");
		urlBuffer.append("Content-Length:");
		// The length counts encoded bytes only, matching what readResponse expects on the
		// receiving side.
		urlBuffer.append(packetBody.length);
		urlBuffer.append("\r\n");
		urlBuffer.append("\r\n");
		String headerString = urlBuffer.toString();
		// Default charset encoding; the header is ASCII, so the byte count and the copy at the
		// next step match.
		byte[] headerBytes = headerString.getBytes();
		int totalLength = headerBytes.length + packetBody.length;
		fullPacket = new byte[totalLength];
		System.arraycopy((new String(urlBuffer)).getBytes(), 0, fullPacket, 0, headerBytes.length);
		System.arraycopy(packetBody, 0, fullPacket, headerBytes.length, packetBody.length);
		System.out.println("拷贝后发送数据长度" + fullPacket.length);

		try {
			bufferedOutputStream.write(fullPacket);
			bufferedOutputStream.flush();
		} catch (IOException e) {
			e.printStackTrace();
			if (HeartbeatClient.timer != null) {
				HeartbeatClient.timer.cancel();
			}

			try {
				bufferedOutputStream.close();
				HeartbeatClient.socket.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}

	}
}
