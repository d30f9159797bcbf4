/*
 * Chooses the quote type from stockType alone; marketId is ignored, and any unlisted stockType,
 * such as 1 or 11, yields 0.
 */
package com.fennovik.android.phone.table;

/**
 * 由市场号和证券类别得出个股界面的行情类型：
 * 0 沪深股票（含中小板、创业板、基金），1 沪深指数，2 港股，3 港股指数，4 期货，5 全球股指，6 外汇
 */
public final class StockTypeHelper {

	private StockTypeHelper() {
	}

	public static int getMarketType(int marketId, int stockType) {
		switch (stockType) {
		case 0:
			return 1;
		case 6:
			return 2;
		case 7:
			return 3;
		case 8:
			return 4;
		case 9:
			return 5;
		case 10:
			return 6;
		default:
			return 0;
		}
	}
}
