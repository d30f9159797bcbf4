/*
 * Exercises the frame codec and its block cipher directly, with no network. Frames made by encode
 * are read back by decode on the same codec instance. A frame whose checksum no longer matches
 * decodes to null, and an error reply throws. The error test builds a frame by hand: an outer
 * header, an inner block and a payload, with a 16-bit sum over the inner bytes as the checksum.
 * The cipher test runs 16 bytes through the cipher each way with keys of the same bytes.
 */
package com.fennovik.protocol.codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.fennovik.protocol.codec.support.ByteUtils;
import com.fennovik.protocol.codec.support.CipherBuffer;
import com.fennovik.protocol.codec.support.CipherEngine;
import com.fennovik.protocol.codec.support.CipherKey;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class PacketCodecTest {
	private static final byte[] BODY = "报文体 body".getBytes(StandardCharsets.UTF_8);

	/** An enciphered frame carries no plain body, and the same codec reads it back. */
	@Test
	public void encipheredFrameDecodesToTheBody() {
		PacketCodec codec = PacketCodec.create();
		// The flag passed as 1 is written at frame[15], and the sequence 7 is what getSequence
		// reports after decode.
		byte[] frame = codec.encode(2, 605, 7, (byte) 0, (byte) 1, new byte[8], BODY);

		assertEquals(1, frame[15]);
		// Reading the whole frame as UTF-8 and not finding the plain text shows the body bytes
		// were transformed.
		assertFalse(new String(frame, StandardCharsets.UTF_8).contains("body"));
		byte[][] parts = codec.decode(frame);
		// decode returns the body at index 1 of its parts.
		assertArrayEquals(BODY, parts[1]);
		assertEquals(7, codec.getSequence());
	}

	/** A frame whose body no longer matches the header checksum is refused. */
	@Test
	public void changedBodyFailsTheChecksum() {
		PacketCodec codec = PacketCodec.create();
		byte[] frame = codec.encode(2, 605, 1, (byte) 0, (byte) 0, new byte[8], BODY);
		// XOR with 0x5a changes bits of the last body byte, so the sum no longer matches the one
		// in the header.
		frame[frame.length - 1] ^= 0x5a;

		assertNull(codec.decode(frame));
	}

	/** A reply flagged as an error throws the server's message. */
	@Test
	public void errorReplyThrowsTheServerMessage() {
		byte[] message = "无此功能".getBytes(StandardCharsets.UTF_8);
		// Payload layout: a short 3 at offset 0, the message length as an int at 2, then the
		// message bytes from 6.
		byte[] payload = new byte[6 + message.length];
		ByteUtils.writeShort(payload, 0, (short) 3);
		ByteUtils.writeInt(payload, 2, message.length);
		System.arraycopy(message, 0, payload, 6, message.length);
		byte[] inner = new byte[24 + payload.length];
		// The inner block has 24 header bytes, with the short 1 at offset 18 and the payload
		// length at 20; the payload follows from 24.
		ByteUtils.writeShort(inner, 18, (short) 1);
		ByteUtils.writeInt(inner, 20, payload.length);
		System.arraycopy(payload, 0, inner, 24, payload.length);
		byte[] frame = new byte[20 + inner.length];
		// The outer header is 20 bytes: ints at offsets 0, 4 and 10, the last holding the inner
		// length, and the checksum short at 16.
		ByteUtils.writeInt(frame, 0, 2008);
		ByteUtils.writeInt(frame, 4, 100);
		ByteUtils.writeInt(frame, 10, inner.length);
		short sum = 0;
		// Shorts are added with 16-bit wraparound. Here the message is 12 UTF-8 bytes, so the
		// inner block is 24 + 18 = 42 bytes, 21 shorts are summed and the odd-byte step below is
		// skipped.
		for (int i = 0; i < inner.length / 2; i++) {
			sum += ByteUtils.readShort(inner, i * 2);
		}
		if (inner.length % 2 > 0) {
			sum += inner[inner.length - 1];
		}
		ByteUtils.writeShort(frame, 16, sum);
		System.arraycopy(inner, 0, frame, 20, inner.length);

		PacketCodec codec = PacketCodec.create();
		// As in the other tests, decode follows an encode on the same codec; the frame encoded
		// here is not used.
		codec.encode(0, 0, 0, (byte) 0, (byte) 0, new byte[8], null);
		try {
			codec.decode(frame);
			fail("no error thrown");
		} catch (Exception e) {
			assertEquals("无此功能", e.getMessage());
		}
	}

	/** The block cipher is TEA: the all-zero key and block give the published vector, and decrypting restores the block. */
	@Test
	public void cipherWorksBothWays() {
		byte[] plain = new byte[16];
		byte[] enciphered = new byte[16];
		CipherBuffer cipher = new CipherBuffer(new CipherEngine());
		cipher.init(true, new CipherKey(new byte[16]));
		// processBytes returns the number of bytes written, here all 16 of the input.
		assertEquals(16, cipher.processBytes(plain, 0, 16, enciphered));
		assertEquals(0x41ea3a0a, ByteUtils.readInt(enciphered, 0));
		assertEquals(0x94baa940, ByteUtils.readInt(enciphered, 4));

		byte[] back = new byte[16];
		// The same buffer is set up again for decryption with a key of the same bytes, which must
		// give back the original block.
		cipher.init(false, new CipherKey(new byte[16]));
		cipher.processBytes(enciphered, 0, 16, back);
		assertArrayEquals(plain, back);
		// Encryption must have changed the bytes; otherwise the round trip above would prove
		// nothing.
		assertFalse(Arrays.equals(plain, enciphered));
	}
}
