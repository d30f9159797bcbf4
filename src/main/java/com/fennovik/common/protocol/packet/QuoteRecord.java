/*
 * Holds one message's values as scalar string fields, so even pageSize and pageNo stay text and
 * whoever uses them must parse them. The constructor fixes version 0 with the numbers 2 and 7078.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7078；字段由编解码器读写。
 */
public class QuoteRecord extends ResponseData {
	public String branchCode;
	public String clientCode;
	public String operatorId;
	public String tradeDate;
	public String market;
	public String exchange;
	public String startTime;
	public String endTime;
	public String enabled;
	public String pageSize;
	public String pageNo;
	public String sortField;
	public String sortOrder;
	public String resultCode;
	public String resultMessage;
	public String resultData;
	public String resultExtra;
	public String titlesA;
	public String orderB2;
	public String titlesC;
	public String titlesD;
	public String orderE;
	public String titlesF;
	public String orderG;
	public String titlesG;
	public String orderH2;
	public String titlesI;
	public String orderJ2;
	public String titlesK;
	public String orderL2;

	public QuoteRecord(String tag) {
		super(tag, 2, 7078, 0, true, false);
	}

	/** 应答的结果说明 */
	public final String getMessage() {
		// A plain read of the field, null while unset; it is final, so subclasses cannot redirect
		// it.
		return resultMessage;
	}
}
