/*
 * A heartbeat packet built from the url alone; every other superclass argument is a fixed
 * constant.
 */
package com.fennovik.common.protocol.heartbeat;

import com.fennovik.common.protocol.ResponseData;

public class HeartbeatRequest extends ResponseData {

	public HeartbeatRequest(final String url) {
		super(url, (short) 101, (short) 1, 1, true, false);
	}
}
