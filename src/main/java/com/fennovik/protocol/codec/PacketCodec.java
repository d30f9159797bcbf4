/*
 * Builds and parses the binary packets carried in the HTTP-style bodies: a 20-byte header, then a
 * 24-byte inner header and the body. encode records every header field in instance state and
 * writes it out; decode reads a packet back into the same fields, checks length and checksum,
 * optionally runs the block cipher, and hands back status and payload. The two share the client
 * key array, sequence and session token, so decode relies on encode having run first to supply the
 * client key array it overwrites, and getSequence reports whichever call ran last.
 */
package com.fennovik.protocol.codec;

import com.fennovik.protocol.codec.support.ByteUtils;
import com.fennovik.protocol.codec.support.CipherBuffer;
import com.fennovik.protocol.codec.support.CipherEngine;
import com.fennovik.protocol.codec.support.CipherKey;
import com.fennovik.protocol.codec.support.PayloadDecoder;

import java.util.Random;

public final class PacketCodec {
	private int magic;
	private int version;
	private short packetType;
	private int bodyLength;
	private byte encryptType;
	private byte compressType;
	private short checksum;

	/**
	 * Two-byte token placed at header bytes 18 and 19; decode overwrites it from each received
	 * header and an encrypting transform replaces it.
	 */
	private byte[] sessionToken=new byte[2];
	private byte[] clientKey;
	private int sequence;
	private short requestCode;
	private short subCode;
	private short status;
	private short flags;
	private int payloadLength;
	private int returnCode;
	/**
	 * Cipher key material, set only by prepareKey as the ASCII text of 16 binary digits.
	 */
	private byte[] keyBytes;
	private PacketCodec() {}
	public static PacketCodec create() { return new PacketCodec(); }

	// Pads the data to a multiple of 8 bytes and runs it through the block cipher. Encrypting draws a
	// new session token and key; decrypting uses the key that decode derived from the header's token.
	private byte[] transform(byte[] data, byte typeFlag, boolean encrypt) {
			int packetLength = data.length;
			if (typeFlag == 0 || packetLength == 0) {
				return data;
			}
			// A 30-byte input pads to 8 * (3 + 1) = 32 bytes; the added bytes stay zero.
			if (packetLength % 8 != 0) {
				packetLength = 8 * (packetLength / 8 + 1);
			}
			byte[] en = new byte[packetLength];
			byte[] de = new byte[packetLength];
			System.arraycopy(data, 0, en, 0, data.length);
			if (encrypt) {
				this.sessionToken = prepareKey(null);
			}
			
			CipherKey key = new CipherKey(keyBytes);
			
			CipherBuffer cipher = new CipherBuffer(new CipherEngine());
			cipher.init(encrypt , key);
			int count = cipher.processBytes(en, 0, en.length, de);
			cipher.doFinal(de, count);
			
			data = de;
			return data;
	}

	/**
	 * Adds the data as 16-bit values read two bytes at a time by ByteUtils.readShort, letting the
	 * sum wrap at 16 bits; an odd length pairs the last byte with a zero first byte, so 5 bytes
	 * give the terms bytes 0-1, bytes 2-3 and (0, byte 4).
	 */
	private static short checksum(byte[] data) {
		short cs = 0;
		int l = data.length;
		for (int j = 0; j < l / 2; j++) {
			cs = (short) (cs + ByteUtils.readShort(data, j * 2));
		}
		if (l % 2 > 0) {
			byte[] lastByte = new byte[2];
			lastByte[0] = 0;
			lastByte[1] = data[l - 1];
			cs = (short) (cs + ByteUtils.readShort(lastByte, 0));
		}

		return cs;
	}

	// Creates a random 2-byte token when none is given and derives the key bytes
	// from its 16-bit binary representation.
	private byte[] prepareKey(byte[] rawKey) {
		byte[] keyData = new byte[2];
		if (rawKey == null) {
			int seed = 0;
			Random randomGenerator = new java.security.SecureRandom();
			for (int k = 0; k < 16; k++) {
				int randomValue = Math.abs(randomGenerator.nextInt());
				// Each of the 16 bits comes from the parity of a fresh random int.
				seed |= randomValue % 2 << k;
			}
			ByteUtils.writeShort(keyData, 0,(short) seed);
			rawKey = keyData;
		}
			// The short is sign-extended, so a negative value gives 32 digits and only the low 16
			// are kept; a small value is left-padded, so 5 becomes 0000000000000101.
			String keyBinary = Integer.toBinaryString(ByteUtils.readShort(rawKey, 0));
			if (keyBinary.length() < 16) {
				int leadingZeros = 16 - keyBinary.length();
				String zeroes = "0000000000000000";
				String padding = zeroes.substring(0, leadingZeros);
				keyBinary = padding + keyBinary;
			} else if (keyBinary.length() > 16) {
				keyBinary = keyBinary.substring(keyBinary.length() - 16);
			}
			
			keyBytes=keyBinary.getBytes();
		
		return rawKey;
	}

	/**
	 * Only compressFlag decides whether transform runs; encryptFlag is just copied into header
	 * byte 14.
	 */
	public final byte[] encode(int type, int subType, int seq, byte encryptFlag, byte compressFlag, byte[] clientKey,
			byte[] body) {
		this.magic = 2008;
		this.version = 100;
		this.packetType = 1;
		this.bodyLength = 0;
		this.encryptType = encryptFlag;
		this.compressType = compressFlag;
		this.checksum = 0;
		this.sequence = seq;
		this.clientKey = clientKey;

		this.requestCode = (short) type;

		this.subCode = (short) subType;
		this.status = 0;
		this.flags = 16;
		this.payloadLength = 0;
		payloadLength = (body == null ? 0 : body.length);

		// The 24 inner-header bytes assume an 8-byte client key, as sendPacket passes: key,
		// sequence 4, request code 2, sub code 2, status 2, flags 2, body length 4.
		byte[] payload = new byte[24 + payloadLength];
		int offset = 0;
		for (int i = 0; i < clientKey.length; i++) {
			payload[offset++] = clientKey[i];
		}
		ByteUtils.writeInt(payload, offset, sequence);
		offset += 4;
		ByteUtils.writeShort(payload, offset, requestCode);
		offset += 2;
		ByteUtils.writeShort(payload, offset, subCode);
		offset += 2;
		ByteUtils.writeShort(payload, offset, status);
		offset += 2;
		ByteUtils.writeShort(payload, offset, flags);
		offset += 2;
		ByteUtils.writeInt(payload, offset, payloadLength);
		offset += 4;
		if (body != null) {
			System.arraycopy(body, 0, payload, offset, body.length);
		}
	
		// A nonzero compressFlag pads and ciphers the whole inner block with a newly drawn token;
		// a zero flag passes it unchanged.
		payload = transform(payload, compressType, true);

		bodyLength = payload.length;
		// The checksum and the header's body length both cover the inner block after any
		// transform.
		this.checksum = checksum(payload);

		byte[] packet = new byte[20 + payload.length];
		byte[] header = new byte[20];
	
		// Header layout: magic 0-3, version 4-7, packet type 8-9, body length 10-13, encrypt flag
		// 14, compress flag 15, checksum 16-17, session token 18-19.
		ByteUtils.writeInt(header, 0, magic);
		ByteUtils.writeInt(header, 4, version);
		ByteUtils.writeShort(header, 8, packetType);
		ByteUtils.writeInt(header, 10, bodyLength);
		header[14] = encryptType;
		header[15] = compressType;
		ByteUtils.writeShort(header, 16, checksum);

		if (sessionToken != null) {
			System.arraycopy(sessionToken, 0, header, 18, sessionToken.length);
		}
	
		System.arraycopy(header, 0, packet, 0, header.length);
		System.arraycopy(payload, 0, packet, header.length, payload.length);

		return packet;
	}

	/**
	 * Returns null when the body length does not fit the packet, the checksum differs, or the
	 * inner payload length is out of range.
	 */
	public final byte[][] decode(byte[] packet) {
				byte[][] en = null;

				int packetLength = 0;

				if (packet != null && (packetLength += packet.length) >= 20) {
					magic = ByteUtils.readInt(packet, 0);
					version = ByteUtils.readInt(packet, 4);
					packetType = ByteUtils.readShort(packet, 8);
					bodyLength = ByteUtils.readInt(packet, 10);
					encryptType = packet[14];
					compressType = packet[15];
					checksum = ByteUtils.readShort(packet, 16);
					System.arraycopy(packet, 18, sessionToken, 0, 2);
					// Derives keyBytes from the received token so a later transform in this call
					// decrypts with the sender's key.
					prepareKey(sessionToken);
				}
				if (magic == 2008 && version == 100) {
					// Bytes beyond bodyLength are ignored; a packet shorter than 20 plus
					// bodyLength is rejected.
					if (bodyLength < 0 || packet.length - 20 < bodyLength) {
						return null;
					}

					byte[] buffer = new byte[bodyLength];
					System.arraycopy(packet, 20, buffer, 0, buffer.length);
					short serverChecksum = checksum(buffer);
					if (checksum != serverChecksum) {
						return null;
					}
					// A nonzero encrypt flag routes the body through PayloadDecoder before the
					// cipher step.
					if (encryptType != 0) {
						if (encryptType != 0) {
							if (buffer.length != 0)
								buffer = PayloadDecoder.decode(buffer);
						}
					}
					if (compressType != 0) {
						buffer = transform(buffer, compressType, false);
					}

					int buffferlength = buffer.length;

					if (buffer != null && (packetLength += buffer.length) >= buffferlength) {
						// A body under 24 bytes yields null because no inner header fits.
						if (buffferlength >= 24) {
							int index = 0;
							// Copies into the existing client key array, so its length, fixed by
							// the last encode, decides where the sequence starts.
							for (int i = 0; i < clientKey.length; i++) {
								clientKey[i] = buffer[index++];
							}
							sequence = ByteUtils.readInt(buffer, index);
							index += 4;
							requestCode = (short)ByteUtils.readShort(buffer, index);
							index += 2;
							subCode = (short)ByteUtils.readShort(buffer, index);
							index += 2;
							status = (short) ByteUtils.readShort(buffer, index);
							index += 2;
							flags = (short) ByteUtils.readShort(buffer, index);
							index += 2;
							payloadLength = ByteUtils.readInt(buffer, index);
							index += 4;
							if (payloadLength < 0 || payloadLength > buffer.length - 24) {
								return null;
							}
							byte[] payload = new byte[payloadLength];
							System.arraycopy(buffer, index, payload, 0, payload.length);
							// Flags 1 and 17 mark an error reply: code, message length, message.
							if (flags == 1 || flags == 17) {
								index = 0;
								short code = ByteUtils.readShort(payload, index);
								index += 2;
								int len = ByteUtils.readInt(payload, index);
								index += 4;

								String errorMessage = ByteUtils.readString(payload, index, len);
								// An error code of -5 gives returnCode 10005.
								returnCode = Math.abs(code) + 10000;
								// sneakyThrow lets the checked Exception leave a method that
								// declares none, so callers receive a plain Exception carrying the
								// server's message.
								throw sneakyThrow(new Exception(errorMessage));
							}
							// Slot 0 holds the low byte of status, slot 1 the payload.
							en = new byte[2][];
							byte[] temp = new byte[1];
							temp[0] = (byte) status;
							en[0] = temp;
							en[1] = payload;
						}
					}
				}

				return en;

	}

 /**
  * Returns the sequence from the last encode or decode, which sendPacket reuses for the next
  * packet.
  */
 public final int getSequence()
  {
    return this.sequence;
  }	

	// Throws a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
