/*
 * Carries the four strings sent for a block-list request, and the keyed rows and message that the
 * codec fills from the reply.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.ResponseData;

/**
 * 板块列表请求报文
 */
public class BlockListRequest extends ResponseData
{
	public String sessionKey;
	public String userId;
	public String branchCode;
	public String channel;
	public short itemCount;
	public String[] keys;
	public String[] names;
	public String[] values;
	public String message;

	public BlockListRequest(String sid)
	{
		super(sid, (short) 2, (short) 210, 0, true, false);
	}
}
