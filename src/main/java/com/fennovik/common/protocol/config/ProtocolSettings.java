/*
 * Replaces a shared static map from a comma-separated "key=value" string under the class lock. For
 * example, "a=1, b = 2,c,=x" stores a→1 and b→2 and skips items that have no '=' or an empty key.
 * For duplicate keys the last one wins, and null also clears the map.
 */
package com.fennovik.common.protocol.config;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录应答下发的协议设置，"key=value"以逗号分隔。
 */
public final class ProtocolSettings {
	private static final Map<String, String> values = new HashMap<String, String>();

	private ProtocolSettings() {
	}

	/** 用新下发的设置替换原有设置；空串清空 */
	public static synchronized void apply(String settings) {
		values.clear();
		if (settings == null) {
			return;
		}
		for (String item : settings.split(",")) {
			int eq = item.indexOf('=');
			if (eq > 0) {
				values.put(item.substring(0, eq).trim(), item.substring(eq + 1).trim());
			}
		}
	}
}
