/*
 * Nine scalar strings for function 2, subfunction 7057, each null until set. The constructor
 * forwards the tag and version.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7057；字段由编解码器读写。
 */
public class BqPayload extends ResponseData {
	public String titlesA;
	public String orderB2;
	public String titlesC;
	public String orderD;
	public String titlesE;
	public String orderF;
	public String titlesG;
	public String orderH2;
	public String titlesI;

	public BqPayload(String tag, int version) {
		super(tag, 2, 7057, version, true, false);
	}
}
