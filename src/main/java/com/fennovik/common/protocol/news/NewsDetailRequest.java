/*
 * Serves as both the request, carrying menuId and customerLevel for NewsDetailCodec, and the
 * response, receiving content from it.
 */
package com.fennovik.common.protocol.news;

import com.fennovik.common.protocol.ResponseData;

/**
 * 资讯详情的查询，2003包的请求参数和应答数据
 * 
 */
public class NewsDetailRequest extends ResponseData {

	public NewsDetailRequest(String uniqueID) {
		super(uniqueID, (short) 4, (short) 2003, 1, false, false);
	}

	public String menuId;
	public String customerLevel;
	public String content;
}
