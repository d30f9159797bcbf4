/*
 * Public field holder for function 2, subfunction 7051, with no logic of its own. It holds header
 * strings, two short counts, then per-order String arrays, all set or read by the codec. The
 * constructor fixes both numbers and forwards the tag and version.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7051；字段由编解码器读写。
 */
public class BatchData extends ResponseData {
	public String branchCode;
	public String clientCode;
	public String operatorId;
	public String tradeDate;
	public String market;
	public String exchange;
	public String batchNo;
	public String batchStatus;
	public String batchType;
	/**
	 * batchSize and recordCount are both shorts capped at 32767, and neither is checked against
	 * the array lengths below.
	 */
	public short batchSize;
	public short recordCount;
	public String[] orderNos;
	public String[] stockCodes;
	public String[] stockNames;
	public String[] orderPrices;
	public String[] orderVolumes;
	public String[] orderAmounts;
	public String[] dealVolumes;
	public String[] dealPrices;
	public String[] dealAmounts;
	public String[] orderStatuses;
	public String[] orderDirections;
	public String[] orderTypes;
	public String[] entrustTimes;
	public String[] remarks;
	public String[] branches;
	public String[] extras;

	public BatchData(String tag, int version) {
		super(tag, 2, 7051, version, true, false);
	}
}
