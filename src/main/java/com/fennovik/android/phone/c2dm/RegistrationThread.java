/*
 * Sends a newly received push registration id to the configured push server on a background
 * thread. run() builds a packet body with PacketWriter, wraps it with PacketCodec and POSTs it
 * over HttpURLConnection. It then reads the whole reply, decodes it and prints the leading short
 * of the reply body as the result. All inputs are fixed at construction, so one instance serves
 * exactly one registration.
 */
package com.fennovik.android.phone.c2dm;

import com.fennovik.common.net.config.ServerRegistry;
import com.fennovik.protocol.codec.PacketCodec;
import com.fennovik.protocol.codec.PacketReader;
import com.fennovik.protocol.codec.PacketWriter;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

final class RegistrationThread extends Thread {

	final C2DMReceiver receiver;

	final String cpid;

	final String type;

	final String telephone;

	final String registrationId;

	RegistrationThread(C2DMReceiver receiver, String cpid, String type, String telephone, String registrationId) {
		this.receiver = receiver;
		this.cpid = cpid;
		this.type = type;
		this.telephone = telephone;
		this.registrationId = registrationId;
	}

	@Override
	public final void run() {
		URL url;
		HttpURLConnection connection;
		try {
			// 推送服务器（标志256）的地址取自服务器配置
			url = new URL(ServerRegistry.getInstance().getServer(256).getUrl());
			connection = (HttpURLConnection) url.openConnection();
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setConnectTimeout(10000);
			connection.setRequestMethod("POST");
			connection.connect();
			BufferedOutputStream out = new BufferedOutputStream(connection.getOutputStream());
			PacketWriter writer = new PacketWriter();
			// The body is written in a fixed order: cpid, type, telephone, two constant bytes,
			// then the registration id.
			writer.writeString(cpid);
			writer.writeString(type);
			writer.writeString(telephone);
			writer.writeBytes(new byte[] { (byte) 6, (byte) 0 });
			writer.writeString(registrationId);
			byte[] body = writer.toBytes();
			PacketCodec codec = PacketCodec.create();
			byte servId = new Byte((byte) 0);
			byte appId = new Byte((byte) 0);
			byte[] deviceId = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 };
			out.write(codec.encode(2013, 31, codec.getSequence(), servId, appId, deviceId, body));
			out.flush();
			// Closing the output stream ends the request body before the response is read.
			out.close();
			//可以从inputstream，取得服务器端的回复消息
			InputStream in = connection.getInputStream();
			byte[] buf = new byte[1024];
			int b = 0;
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			// Reads in 1024-byte chunks until end of stream, so the whole reply is buffered before
			// decoding.
			while ((b = in.read(buf)) != -1) {
				dos.write(buf, 0, b);
			}
			// decode returns an array of parts; index 1 is the body, which PacketReader parses.
			byte[] bodys = codec.decode(baos.toByteArray())[1];
			PacketReader reader = new PacketReader(bodys);
			// The result code is only printed and does not change any stored state.
			Short result = reader.readShort();
			System.out.println("C2DM注册返回数据：" + result);
			in.close();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
