/*
 * Holds the fields for one batch-quote exchange: the request strings and item arrays that the
 * codec writes, and the reply fields it fills in.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.ResponseData;

/**
 * 批量行情请求报文
 */
public class BatchQuoteRequest extends ResponseData
{
	public String sessionKey;
	public String clientVersion;
	public String deviceId;
	public String token;
	public short itemCount;
	public String[] codes;
	public String[] names;
	public String[] values;
	public String serverTime;
	public String serverVersion;
	public String extraInfo;

	public BatchQuoteRequest(String sid)
	{
		super(sid, (short) 2, (short) 505, 0, true, false);
	}
}
