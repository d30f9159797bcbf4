/*
 * Carries both directions of one exchange: requestId and statusCode feed CodeTableCodec.encode,
 * while decode fills the rest, with arrays sized by recordCount and extraCount.
 */
package com.fennovik.common.packet;

import com.fennovik.common.protocol.ResponseData;

public class CodeTableResponse extends ResponseData {

	public CodeTableResponse(String version) {
		super(version, (short)1, (short)16, 0, true, false);
	}

	public int timestamp;

	public short recordCount;

	public short marketTypes[];

	public short statusFlags[];

	public String codes[];

	public String names[];

	public String shortNames[];

	public short extraCount;

	public String extras[];

	public short statusCode;

	public int requestId;
}
