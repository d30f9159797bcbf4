/*
 * Holds the outgoing fields that RecordCodec writes for a record request, plus the reply text it
 * decodes into result.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.ResponseData;

public class RecordRequest extends ResponseData {
	public String result;
	public String sessionId;
	public String userId;
	public String password;
	public String token;
	public String accountName;
	public String address;
	public String phone;
	public String email;
	public short flags;
	public String[] tags;
	public short level;
	public String[] groups;
	public String remark;

	public RecordRequest(final String varTitle, final int varVersion) {
		// Passes the caller's title and version to ResponseData along with the fixed values 2 and
		// 3903 and the flags true and false. The version later selects the encode layout.
		super(varTitle, (short) 2, (short) 3903, varVersion, true, false);
	}
}
