/*
 * Holds one static ConfigValues instance that updateConfig fills from a SecurityDetail packet and
 * the getters read back. Each getter returns null when config is null, and otherwise returns the
 * stored array reference as is.
 */
package com.fennovik.common.trade.config;

import com.fennovik.common.protocol.packet.SecurityDetail;

public final class SessionConfig {
	/**
	 * Public and mutable; updateConfig recreates it when some caller has set it to null.
	 */
	public static ConfigValues config = new ConfigValues();

	/**
	 * 获取配置交易所代码数组
	 */
	public static String[] getConfigExchangeCodes() {
		return config == null ? null : config.configExchangeCodes;
	}

	/**
	 * 获取配置交易所名称数组
	 */
	public static String[] getConfigExchangeNames() {
		return config == null ? null : config.configExchangeNames;
	}

	public static String[] getConfigStockCodes() {
		return (config == null ? null : config.configStockCodes);
	}

	public static String[] getConfigStockNames() {
		return (config == null ? null : config.configStockNames);
	}

	public static String[] getConfigStockShortNames() {
		return (config == null ? null : config.configStockShortNames);
	}

	/**
	 * 获取配置字段数组
	 */
	public static String[] getConfigStockFlags() {
		return config == null ? null : config.configStockFlags;
	}

	/**
	 * 获取配置账户数组
	 */
	public static String[] getConfigStockAccounts() {
		return config == null ? null : config.configStockAccounts;
	}

	/**
	 * 获取配置类型数组
	 */
	public static String[] getConfigStockTypes() {
		return config == null ? null : config.configStockTypes;
	}

	/**
	 * 获取配置额外信息数组
	 */
	public static String[] getConfigStockExtra() {
		return (config == null ? null : config.configStockExtra);
	}

	/**
	 * 更新会话配置
	 */
	public static void updateConfig(SecurityDetail src) {
		// When config is null, this call only creates an empty holder and ignores src, so a second
		// call is needed to load data.
		if (config == null) {
			config = new ConfigValues();
		} else {
			// Null fields in src leave the previous value in place, so updates are partial: a
			// packet with only stockCodes set replaces configStockCodes and keeps every other
			// array.
			if (src.exchangeCodes != null) {
				config.configExchangeCodes = src.exchangeCodes;
			}
			if (src.exchangeNames != null) {
				config.configExchangeNames = src.exchangeNames;
			}
			if (src.altCodes != null) {
				// altCodes is kept in configAltCodes, which no getter here returns.
				config.configAltCodes = src.altCodes;
			}
			if (src.stockCodes != null) {
				config.configStockCodes = src.stockCodes;
			}
			if (src.stockNames != null) {
				config.configStockNames = src.stockNames;
			}
			if (src.stockShortNames != null) {
				config.configStockShortNames = src.stockShortNames;
			}
			if (src.stockFlags != null) {
				config.configStockFlags = src.stockFlags;
			}
			if (src.stockAccounts != null) {
				config.configStockAccounts = src.stockAccounts;
			}
			if (src.stockTypes != null) {
				config.configStockTypes = src.stockTypes;
			}
			if (src.stockExtra != null) {
				config.configStockExtra = src.stockExtra;
			}
		}
	}
}
