/*
 * Converts an account message to and from its wire body. Encode writes six strings, plus six more
 * when the response version is 3 or higher. Decode reads six header strings and a bank count, adds
 * fund rows from request version 2, and adds stock, bond and cash rows plus three trailing fields
 * from version 3. Each row section is a short count followed by that many string pairs read in
 * order.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

/**
 * 账户概况报文编解码器
 */
public final class AccountInfoMessageCodec extends PacketCodec
{
	/**
	 * The peer reads fields by position, so the order of these writes is the wire layout and must
	 * not change.
	 */
	@Override
	protected final byte[] encode(ResponseData data)
	{
		AccountInfoMessage d = (AccountInfoMessage) data;
		ByteWriter body = new ByteWriter();
		body.writeString(d.accountNo, false);
		body.writeString(d.accountName, false);
		body.writeString(d.branchCode, false);
		body.writeString(d.clientType, false);
		body.writeString(d.currency, false);
		body.writeString(d.accountStatus, false);
		if (d.getResponseVersion() >= 3)
		{
			body.writeString(d.openDate, false);
			body.writeString(d.closeDate, false);
			body.writeString(d.riskLevel, false);
			body.writeString(d.phone, false);
			body.writeString(d.email, false);
			body.writeString(d.address, false);
		}
		return body.toByteArray();
	}

	@Override
	protected final void decode(ResponseData data)
	{
		AccountInfoMessage d = (AccountInfoMessage) data;
		Short i;
		ByteReader body = new ByteReader(d.getBody());
		d.holderName = body.readString();
		d.holderId = body.readText();
		d.holderType = body.readString();
		d.holderStatus = body.readString();
		d.joinDate = body.readString();
		d.lastTradeDate = body.readString();
		d.bankCount = body.readShort();
		int version = d.getRequestVersion();
		// With a count of zero or less nothing is allocated or read here, and the bank fields keep
		// the values they had before decode.
		if (d.bankCount > 0)
		{
			// the arrays are allocated even when this version carries no rows
			d.bankNames = new String[d.bankCount];
			d.bankValues = new String[d.bankCount];
			if (version > 0)
			{
				for (i = 0; i < d.bankCount; i++)
				{
					d.bankNames[i] = body.readString();
					d.bankValues[i] = body.readText();
				}
			}
		}
		// The fund count is read even when it is zero, which gives empty arrays; a negative count
		// makes the allocation throw NegativeArraySizeException.
		if (version >= 2)
		{
			d.fundCount = body.readShort();
			d.fundCodes = new String[d.fundCount];
			d.fundValues = new String[d.fundCount];
			for (i = 0; i < d.fundCount; i++)
			{
				d.fundCodes[i] = body.readString();
				d.fundValues[i] = body.readText();
			}
		}
		// Below version 3 nothing after the fund rows is read.
		if (version >= 3)
		{
			d.stockCount = body.readShort();
			d.stockCodes = new String[d.stockCount];
			d.stockNames = new String[d.stockCount];
			for (i = 0; i < d.stockCount; i++)
			{
				d.stockCodes[i] = body.readString();
				d.stockNames[i] = body.readText();
			}
			d.bondCount = body.readShort();
			d.bondCodes = new String[d.bondCount];
			d.bondNames = new String[d.bondCount];
			for (i = 0; i < d.bondCount; i++)
			{
				d.bondCodes[i] = body.readString();
				d.bondNames[i] = body.readText();
			}
			d.cashCount = body.readShort();
			d.cashTypes = new String[d.cashCount];
			d.cashValues = new String[d.cashCount];
			for (i = 0; i < d.cashCount; i++)
			{
				d.cashTypes[i] = body.readString();
				d.cashValues[i] = body.readText();
			}
			d.remark = body.readText();
			d.createTime = body.readString();
			d.updateTime = body.readString();
		}
		// 定投申请按这些名称读同样的列
		d.periodList = d.stockNames;
		// Each line here copies a reference, not contents. So cashValues is reached as both
		// accounts and accountNames, and stockNames as both periodList and cycleNames. Below
		// version 3 these aliases take whatever the source fields held before decode.
		d.accounts = d.cashValues;
		d.fundType = d.lastTradeDate;
		// 定时赎回申请按这些名称读同样的列
		d.fundCode = d.holderName;
		d.fundName = d.holderId;
		d.fundShare = d.joinDate;
		d.fundCompany = d.lastTradeDate;
		d.cycleNames = d.stockNames;
		d.weekCodes = d.stockCodes;
		d.modeCodes = d.bondCodes;
		d.modeNames = d.bondNames;
		d.accountCodes = d.cashTypes;
		d.accountNames = d.cashValues;
		d.dayCodes = d.fundCodes;
	}
}
