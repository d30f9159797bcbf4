/*
 * Base type for per-class body codecs. ResponseData in this package calls encode before framing
 * and decode after receive.
 */
package com.fennovik.common.protocol;

/**
 * 报文体编解码器：encode把请求字段写成报文体，decode把应答报文体读回字段。
 * 每个报文类在CodecRegistry中登记一个编解码器。
 */
public abstract class PacketCodec {

	protected abstract byte[] encode(ResponseData data);

	protected abstract void decode(ResponseData data);

}
