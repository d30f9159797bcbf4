// Stand-in for the servers' packet framing: the inverse of the app's
// com.fennovik.protocol.codec.PacketCodec (20-byte header, 24-byte inner header, body).
package stubs;

import com.fennovik.protocol.codec.support.ByteUtils;
import com.fennovik.protocol.codec.support.CipherBuffer;
import com.fennovik.protocol.codec.support.CipherEngine;
import com.fennovik.protocol.codec.support.CipherKey;

/**
 * One frame as PacketCodec lays it out.
 * Header: int magic 2008, int version 100, short packet type 1, int inner length, byte encrypt,
 * byte compress (a non-zero value enciphers the inner part), short checksum, 2 bytes key token.
 * Inner part: 8 bytes client key, int sequence, short type, short sub type, short status,
 * short flags, int body length, body.
 */
final class Frame {
	int type;
	int subType;
	int sequence;
	/** status of the inner header: the app's decode hands it on as the answer's first byte. */
	int status;
	int flags;
	byte encrypt;
	byte compress;
	byte[] clientKey = new byte[8];
	byte[] body = new byte[0];

	/** Reads a frame the app's PacketCodec.encode made; null when it is not one. */
	static Frame parse(byte[] packet) {
		if (packet == null || packet.length < 20) {
			return null;
		}
		if (ByteUtils.readInt(packet, 0) != 2008 || ByteUtils.readInt(packet, 4) != 100) {
			return null;
		}
		int len = ByteUtils.readInt(packet, 10);
		if (len < 24 || packet.length - 20 < len) {
			return null;
		}
		Frame f = new Frame();
		f.encrypt = packet[14];
		f.compress = packet[15];
		byte[] inner = new byte[len];
		System.arraycopy(packet, 20, inner, 0, len);
		if (checksum(inner) != ByteUtils.readShort(packet, 16)) {
			return null;
		}
		if (f.compress != 0) {
			byte[] token = { packet[18], packet[19] };
			inner = cipher(inner, token, false);
		}
		System.arraycopy(inner, 0, f.clientKey, 0, 8);
		f.sequence = ByteUtils.readInt(inner, 8);
		f.type = ByteUtils.readShort(inner, 12);
		f.subType = ByteUtils.readShort(inner, 14);
		f.status = ByteUtils.readShort(inner, 16);
		f.flags = ByteUtils.readShort(inner, 18);
		int bodyLen = ByteUtils.readInt(inner, 20);
		if (bodyLen < 0 || bodyLen > inner.length - 24) {
			return null;
		}
		f.body = new byte[bodyLen];
		System.arraycopy(inner, 24, f.body, 0, bodyLen);
		return f;
	}

	/** An answer to this request: same type, sub type, sequence and client key, plain (not enciphered). */
	byte[] answer(int answerStatus, byte[] answerBody) {
		return build(16, answerStatus, answerBody);
	}

	/** An error answer, which the app's decode turns into an exception carrying message. */
	byte[] error(int code, String message) {
		byte[] text = Wire.textBytes(message);
		byte[] b = new byte[6 + text.length];
		ByteUtils.writeShort(b, 0, (short) code);
		ByteUtils.writeInt(b, 2, text.length);
		System.arraycopy(text, 0, b, 6, text.length);
		return build(1, 0, b);
	}

	byte[] build(int answerFlags, int answerStatus, byte[] answerBody) {
		if (answerBody == null) {
			answerBody = new byte[0];
		}
		byte[] inner = new byte[24 + answerBody.length];
		System.arraycopy(clientKey, 0, inner, 0, 8);
		ByteUtils.writeInt(inner, 8, sequence);
		ByteUtils.writeShort(inner, 12, (short) type);
		ByteUtils.writeShort(inner, 14, (short) subType);
		ByteUtils.writeShort(inner, 16, (short) answerStatus);
		ByteUtils.writeShort(inner, 18, (short) answerFlags);
		ByteUtils.writeInt(inner, 20, answerBody.length);
		System.arraycopy(answerBody, 0, inner, 24, answerBody.length);
		byte[] packet = new byte[20 + inner.length];
		ByteUtils.writeInt(packet, 0, 2008);
		ByteUtils.writeInt(packet, 4, 100);
		ByteUtils.writeShort(packet, 8, (short) 1);
		ByteUtils.writeInt(packet, 10, inner.length);
		packet[14] = 0;
		packet[15] = 0;
		ByteUtils.writeShort(packet, 16, checksum(inner));
		System.arraycopy(inner, 0, packet, 20, inner.length);
		return packet;
	}

	static short checksum(byte[] data) {
		short cs = 0;
		int l = data.length;
		for (int j = 0; j < l / 2; j++) {
			cs = (short) (cs + ByteUtils.readShort(data, j * 2));
		}
		if (l % 2 > 0) {
			byte[] last = { 0, data[l - 1] };
			cs = (short) (cs + ByteUtils.readShort(last, 0));
		}
		return cs;
	}

	/** The app's block cipher over 8-byte blocks, keyed by the 16 binary digits of the header token. */
	static byte[] cipher(byte[] data, byte[] token, boolean forward) {
		String bits = Integer.toBinaryString(ByteUtils.readShort(token, 0));
		if (bits.length() < 16) {
			bits = "0000000000000000".substring(bits.length()) + bits;
		} else if (bits.length() > 16) {
			bits = bits.substring(bits.length() - 16);
		}
		int n = data.length % 8 == 0 ? data.length : 8 * (data.length / 8 + 1);
		byte[] in = new byte[n];
		byte[] out = new byte[n];
		System.arraycopy(data, 0, in, 0, data.length);
		CipherBuffer c = new CipherBuffer(new CipherEngine());
		c.init(forward, new CipherKey(bits.getBytes()));
		int count = c.processBytes(in, 0, in.length, out);
		c.doFinal(out, count);
		return out;
	}
}
