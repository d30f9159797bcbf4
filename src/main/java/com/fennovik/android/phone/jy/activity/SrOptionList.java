/*
 * Copies the first recordCount entries of seven StockListData arrays into new arrays and assigns
 * them to the activity's list fields, all inside the constructor. The object also keeps the same
 * arrays in its own fields, but SrQueryCallback does not keep the instance, so its effect is the
 * assignment to the activity.
 */
package com.fennovik.android.phone.jy.activity;

import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.StockListData;

/**
 * 请求投票列表返回
 */
final class SrOptionList {
	final private JY_RZRQ_TPSRActivity activity;
	// 议案代码列表
	String yadmCodes[];
	String typeNames[];
	String jysdmCodes[];
	String gddmCodes[];// 股东代码列表
	String amounts[];
	String tpdmCodes[];
	String types[];

	public SrOptionList(JY_RZRQ_TPSRActivity paramJY_RZRQ_TPSRActivity,
			ResponseData entity) {
		this.activity = paramJY_RZRQ_TPSRActivity;
		StockListData localStockListData = (StockListData) entity;
		int n = localStockListData.recordCount;

		// 保存列表数据
		yadmCodes = new String[n];
		typeNames = new String[n];
		amounts = new String[n];
		types = new String[n];
		jysdmCodes = new String[n];
		gddmCodes = new String[n];
		tpdmCodes = new String[n];

		int m = 0;
		// Each source array needs at least recordCount entries or this loop throws
		// ArrayIndexOutOfBoundsException; a count of zero leaves all seven arrays empty.
		while (m < n) {
			yadmCodes[m] = localStockListData.yadmCodes[m];
			typeNames[m] = localStockListData.typeNames[m];
			amounts[m] = localStockListData.amounts[m];
			types[m] = localStockListData.types[m];
			jysdmCodes[m] = localStockListData.jysdmCodes[m];
			gddmCodes[m] = localStockListData.gddmCodes[m];
			tpdmCodes[m] = localStockListData.tpdmCodes[m];

			++m;
		}
		activity.companyCodes = this.yadmCodes;
		activity.companyNames = this.typeNames; // 将列表数据交给活动
		activity.amounts = this.amounts;
		activity.types = this.types;
		activity.marketArray = this.jysdmCodes;
		activity.sectorArray = this.gddmCodes;
		activity.voteCodes = this.tpdmCodes;
	}

}
