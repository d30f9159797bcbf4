/*
 * Maps packet classes to codecs in one shared HashMap, with both methods synchronized on the
 * single instance. A later register call for the same class replaces the earlier codec.
 */
package com.fennovik.common.protocol;

import java.util.HashMap;
import java.util.Map;

/**
 * 报文类到编解码器的登记表
 */
public final class CodecRegistry {
	private static final CodecRegistry instance = new CodecRegistry();

	private final Map<Class<?>, PacketCodec> codecs = new HashMap<Class<?>, PacketCodec>();

	private CodecRegistry() {
	}

	public static CodecRegistry getInstance() {
		return instance;
	}

	public synchronized void register(Class<?> type, PacketCodec codec) {
		codecs.put(type, codec);
	}

	/**
	 * 按报文类查找编解码器，本类没有登记时沿父类向上查找。
	 */
	public synchronized PacketCodec get(Class<?> type) {
		// The walk goes from the class up to Object. For example, a subclass of SectorInfoPacket
		// with no codec of its own uses SectorInfoPacket's codec, and if no ancestor is registered
		// the result is null.
		for (Class<?> c = type; c != null; c = c.getSuperclass()) {
			PacketCodec codec = codecs.get(c);
			if (codec != null) {
				return codec;
			}
		}
		return null;
	}
}
