/*
 * A plain holder of ten string arrays with no behaviour; each stays null until assigned, and
 * nothing here keeps their lengths equal.
 */
package com.fennovik.common.trade.config;

/**
 * 会话配置值，各数组由SessionConfig从应答中取得
 */
public final class ConfigValues {
	public String[] configExchangeCodes;
	public String[] configExchangeNames;
	public String[] configStockCodes;
	public String[] configStockNames;
	public String[] configStockShortNames;
	public String[] configStockFlags;
	public String[] configStockAccounts;
	public String[] configStockTypes;
	public String[] configStockExtra;
	public String[] configAltCodes;
}
