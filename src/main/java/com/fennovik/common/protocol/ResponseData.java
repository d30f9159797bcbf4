/*
 * The normal order of calls is: construct, assign request fields, encode, send toBytes, pass the
 * reply to receive, then decode, then check isValid or getParseResult. receive only unframes the
 * reply and leaves the result at none, so decode is what turns a good reply into success. A
 * sequence counter is shared by all instances and increases on every encode call.
 */
package com.fennovik.common.protocol;

/**
 * 一个请求/应答报文：构造时给出标签、功能号、子功能号、版本与加密压缩标志；
 * encode用登记的编解码器写报文体并组帧，receive拆帧保存应答报文体，decode再由编解码器读回字段。
 */
public class ResponseData {
	/**
	 * The static counter is taken under the class lock in sequence(), so concurrent encodes never
	 * share a number. Re-encoding the same packet takes a new number.
	 */
	private static int nextSequence = 1;

	private static final byte[] CLIENT_KEY = new byte[8];

	private final String tag;
	private final short type;
	private final short subType;
	private final int version;
	private final boolean encrypt;
	private final boolean compress;

	private final com.fennovik.protocol.codec.PacketCodec frame = com.fennovik.protocol.codec.PacketCodec.create();

	private int responseVersion;
	private byte[] packet;
	private byte[] body;
	private ParseResult parseResult = ParseResult.none;
	private String errorMessage;

	/**
	 * @param tag 报文标签
	 * @param type 功能号
	 * @param subType 子功能号
	 * @param version 请求版本
	 * @param encrypt 报文体是否加密
	 * @param compress 应答是否压缩
	 */
	public ResponseData(String tag, int type, int subType, int version, boolean encrypt, boolean compress) {
		this.tag = tag;
		// type and subType are narrowed to short, so values above 32767 wrap to negative numbers.
		this.type = (short) type;
		this.subType = (short) subType;
		this.version = version;
		// The request version is copied here so the response-version getters return the request
		// version until a reply arrives.
		this.responseVersion = version;
		this.encrypt = encrypt;
		this.compress = compress;
	}

	private static synchronized int sequence() {
		return nextSequence++;
	}

	public final String getTag() {
		return tag;
	}

	/** 功能号 */
	public final short getType() {
		return type;
	}

	/** 子功能号 */
	public final short getSubType() {
		return subType;
	}

	public final int getVersion() {
		return version;
	}

	public final int getRequestVersion() {
		return version;
	}

	/**
	 * 应答的版本，收到应答前为请求版本。
	 */
	public final int getResponseVersion() {
		return responseVersion;
	}

	public final int getServerVersion() {
		return responseVersion;
	}

	public final int getSubVersion() {
		return responseVersion;
	}

	/**
	 * 用登记的编解码器写报文体，再组成一帧。
	 */
	public final void encode() {
		PacketCodec codec = CodecRegistry.getInstance().get(getClass());
		// When no codec is found, data is null and a frame is built with no codec-written body.
		// The compress and encrypt flags are sent as bytes 1 or 0.
		byte[] data = codec == null ? null : codec.encode(this);
		// Each call passes a fresh copy of CLIENT_KEY, so anything the frame codec does to its
		// array never reaches the shared static array.
		packet = frame.encode(type, subType, sequence(), (byte) (compress ? 1 : 0), (byte) (encrypt ? 1 : 0),
				CLIENT_KEY.clone(), data);
	}

	public final byte[] toBytes() {
		return packet;
	}

	/**
	 * 拆开应答帧。帧错误记为解包错误，服务器返回的错误记为server错误。
	 */
	public final void receive(byte[] data) {
		// Clearing these first keeps a body or message from an earlier reply from surviving a
		// failed receive.
		body = null;
		errorMessage = null;
		try {
			byte[][] parts = frame.decode(data);
			if (parts == null) {
				parseResult = ParseResult.parseError;
				return;
			}
			// The first byte of the first decoded part becomes the response version, and the
			// second part becomes the body.
			responseVersion = parts[0][0];
			body = parts[1];
			// The result is none rather than success because the body has not been read yet;
			// decode must follow.
			parseResult = ParseResult.none;
		} catch (Exception e) {
			errorMessage = e.getMessage();
			parseResult = ParseResult.serverError;
		}
	}

	/**
	 * 由编解码器读应答报文体。
	 */
	public final void decode() {
		// With no body, a result still at none becomes parseError. A serverError or parseError
		// already recorded by receive is kept, together with its message.
		if (body == null) {
			if (parseResult == ParseResult.none) {
				parseResult = ParseResult.parseError;
			}
			return;
		}
		PacketCodec codec = CodecRegistry.getInstance().get(getClass());
		if (codec == null) {
			parseResult = ParseResult.parseError;
			return;
		}
		// Only RuntimeException is caught. For example, an IndexOutOfBoundsException from reading
		// past the end of a short body becomes parseError with that exception's message.
		try {
			codec.decode(this);
			parseResult = ParseResult.success;
		} catch (RuntimeException e) {
			errorMessage = e.getMessage();
			parseResult = ParseResult.parseError;
		}
	}

	public final ParseResult getParseResult() {
		return parseResult;
	}

	public final boolean isValid() {
		return parseResult == ParseResult.success;
	}

	public final String getErrorMessage() {
		return errorMessage;
	}

	/** 应答报文体 */
	public final byte[] getBody() {
		return body;
	}

	public final byte[] getData() {
		return body;
	}

	public final byte[] getRawData() {
		return body;
	}

	public final byte[] getPayload() {
		return body;
	}

	public final byte[] getResponseBody() {
		return body;
	}

	public final byte[] body() {
		return body;
	}
}
