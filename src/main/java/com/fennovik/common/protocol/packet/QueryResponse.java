package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7077；字段由编解码器读写。
 */
public class QueryResponse extends ResponseData {
	public String accountType;
	public String account;
	public String password;
	public String branchNo;
	public String sessionId;
	public String marketCode;
	public String stockCode;
	public String startDate;
	public String endDate;
	public String currencyCode;
	public String currencyName;
	public String accountCode;
	public String stockAccount;
	public String clientSessionToken;
	public String exchangeType;
	public String quantity;
	public String price;
	public String extra1;
	public String extraFlag;
	public String extra2;
	public String extra3;
	public String sessionToken;
	public String reserved1;
	public String reserved2;
	public String reserved3;
	public String sessionTokenFromBlock;
	public String orderID;
	public String sessionID;
	public String ztbm;
	public String queryType;
	public String flag;
	public String loginUser;
	public String accountId;
	public String exchangeCode;
	public String token;
	public String branchCode;
	public String clientCode;
	public String reserved4;
	public int mode;
	public String extra4;
	public String yxm;
	public String gddm;
	public String jgmc;
	public String zqmc;
	public String tokenOrPassword;
	public String jysdm;
	public String userCode;
	public String zqdm;
	public String stockNumber;
	public short rowCount;
	public short startRow;
	public String positionString;
	public int returnStockCodeFlag;
	public String[] tokenList;
	public String[] idList;
	public String reserved5;
	public String reserved6;
	public String extri;
	public byte[] tbrq;
	public String tradeType;
	public String shareholderCode;
	public String fundAccount;
	public String tradePassword;
	public String securityCode;
	public String orderPrice;
	public String customerNo;
	public String entrustType;
	public String marketFlag;
	public String secondSessionToken;
	public String currentCode;
	public String description;
	public String bankNumber;
	public String fundNumber;
	public String bankHint;
	public String extraInfo;

	public QueryResponse(String tag) {
		super(tag, 2, 7077, 0, true, false);
	}
}
