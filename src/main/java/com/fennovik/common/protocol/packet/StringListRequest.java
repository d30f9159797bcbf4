/*
 * Carries the four request strings that StringListCodec writes, together with the count, keys and
 * values it decodes.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.ResponseData;

public class StringListRequest extends ResponseData {
	public short count;
	public String[] keys;
	public String[] values;
	public String appId;
	public String appVersion;
	public String deviceId;
	public String channel;

	public StringListRequest(final String varTitle) {
		// The version passed up is fixed at 0, so this request has a single layout, and the fixed
		// second value is 619.
		super(varTitle, (short) 2, (short) 619, 0, true, false);
	}
}
