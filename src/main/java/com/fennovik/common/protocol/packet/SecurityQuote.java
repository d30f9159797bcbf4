/*
 * Holds one message entirely as scalar string fields, with no arrays or counts, so every price,
 * sign and volume value stays text and must be parsed by whoever uses it. The caller supplies the
 * version, and the numbers 2 and 7082 are fixed.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7082；字段由编解码器读写。
 */
public class SecurityQuote extends ResponseData {
	public String accountType;
	public String account;
	public String password;
	public String branchNo;
	public String sessionId;
	public String marketCode;
	public String stockCode;
	public String priceType;
	public String dataType;
	public String code;
	public String exchangeName;
	public String productName;
	public String closeRate;
	public String previousClose;
	public String closeSign;
	public String openPrice;
	public String holdPrice;
	public String holdPriceSign;
	public String lowPrice;
	public String newPrice;
	public String delta;
	public String sign;
	public String powerClosePrice;
	public String powerClosePriceSign;
	public String turnover;
	public String totalTrade;
	public String tradePrice;
	public String buyVolume;
	public String currentNumber;
	public String tradeBase;

	public SecurityQuote(String tag, int version) {
		super(tag, 2, 7082, version, true, false);
	}
}
