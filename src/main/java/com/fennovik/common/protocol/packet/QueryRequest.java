package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7076；字段由编解码器读写。
 */
public class QueryRequest extends ResponseData {
	public String accountType;
	public String account;
	public String password;
	public String branchNo;
	public String sessionId;
	public String marketCode;
	public String stockCode;
	public Short startPosition;
	public Short recordLimit;
	public short recordCount;
	public String[] contractTagNames;
	public String[] contractTagStates;
	public String[] orderTagNames;
	public String[] orderTagStates;
	public String[] leaves;
	public String[] remarks;
	public String tradeType;
	public String sessionKey;
	public String clientId;
	public String displayAccount;
	public String market;
	public short count;
	public short position;
	public String[] column0;
	public String[] column1;
	public String[] column2;
	public String[] column3;
	public String[] column4;
	public String[] column5;
	public String[] column6;
	public String[] column7;
	public String[] column8;
	public String[] column9;
	public String[] column10;
	public String[] column11;
	public String[] column12;
	public String[] column13;
	public String[] column14;
	public String[] column15;
	public String[] column16;
	public String[] column17;
	public String[] column18;
	public String[] column19;
	public String[] column20;
	public String[] column21;
	public String[] column22;
	public String[] column23;
	public String[] column24;
	public String[] column25;
	public String[] column26;
	public String[] column27;
	public String[] column28;
	public String[] column29;
	public String[] column30;
	public String[] column31;
	public String[] column32;
	public String[] column33;
	public String[] column34;
	public String[] column35;
	public String[] column36;
	public String[] column37;
	public String[] currencyType;

	public QueryRequest(String tag, int version) {
		super(tag, 2, 7076, version, true, false);
	}
}
