/*
 * Holds one login's account and exchange data as a mutable bean that setters fill and a few
 * getters read back. Several array setters log each element under the "Trade.Login" tag before
 * storing it. Several setters write a field whose name differs from the setter's, so a getter
 * returns whatever the last setter writing that field stored. setLoginState normalizes its input,
 * while every other setter stores the reference it is given.
 */
package com.fennovik.common.trade.config;

import com.fennovik.common.log.Logger;

public final class AccountInfo {
	private int loginLevel;
	private String sessionId;
	private int loginState;
	private String sessionKey;
	private String[] accountNames;
	private String[] accountSecondNames;
	private String[] accountStatus;
	private String[] accountSecondList;
	private String[] accountExtra;
	private String[] accountLimits;
	private String[] accountOptions;
	private String sessionSeed;
	private String[] accountTypes;
	private String[] accountFlags;
	private String[] accountLevels;
	private String[] exchangeCodes;
	private String[] exchangeShortNames;
	private String[] accountCodes;
	private String[] exchangeNames;
	private String sessionToken;

	/**
	 * 设置登录等级
	 */
	public final void setLoginLevel(int loginLevel) {
		this.loginLevel = loginLevel;
	}

	/**
	 * 设置会话ID
	 */
	public final void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	/**
	 * 设置交易所代码数组
	 */
	public final void setExchangeCodes(String[] exchangeCodes) {
		// The logging loop runs before the assignment, so a null array throws NullPointerException
		// and leaves exchangeNames unchanged; an empty array logs nothing and is stored.
		for (int i = 0; i < exchangeCodes.length; ++i) {
            Logger.getInstance().debug("Trade.Login",String.format("交易所代码：%s-%s", i, exchangeCodes[i]));
		}
		// Stored into exchangeNames, which is the field getExchangeCodes reads, so this pair
		// round-trips.
		this.exchangeNames = exchangeCodes;
	}

	/**
	 * 获取交易所代码数组
	 */
	public final String[] getExchangeCodes() {
		return this.exchangeNames;
	}

	/**
	 * 归一化登录状态：2、3 原样保留，其余一律为 1
	 */
	public final void setLoginState(int loginState) {
		// Example: 2 stays 2 and 3 stays 3, while 0, -1 or 7 reach the default branch and become
		// 1.
		switch (loginState) {
		case 1:
		default:
			this.loginState = 1;
			break;
		case 2:
			this.loginState = 2;
			break;
		case 3:
			this.loginState = 3;
		}
	}

	/**
	 * 设置会话令牌
	 */
	public final void setSessionToken(String sessionToken) {
		this.sessionToken = sessionToken;
	}

	/**
	 * 设置交易所简称数组
	 */
	public final void setExchangeShortNames(String[] exchangeShortNames) {
		for (int i = 0; i < exchangeShortNames.length; ++i) {
			Logger.getInstance().debug("Trade.Login", String.format("交易所简称：%s-%s", i, exchangeShortNames[i]));
		}

		this.exchangeShortNames = exchangeShortNames;
	}

	/**
	 * 获取账户代码数组
	 */
	public final String[] getAccountCodes() {
		return this.accountCodes;
	}

	/**
	 * 设置会话密钥
	 */
	public final void setSessionKey(String sessionKey) {
		this.sessionKey = sessionKey;
	}

	/**
	 * 设置账户代码数组
	 */
	public final void setAccountCodes(String[] accountCodes) {

		for (int i = 0; i < accountCodes.length; ++i) {
			Logger.getInstance().debug("Trade.Login", String.format("股东代码：%s-%s", i, accountCodes[i]));
		}

		this.accountCodes = accountCodes;
	}

	/**
	 * 获取交易所名称数组
	 */
	public final String[] getExchangeNames() {
		// Reads exchangeCodes, the field setExchangeNamesField fills, not the one getExchangeCodes
		// reads.
		return this.exchangeCodes;
	}

	/**
	 * 设置会话种子
	 */
	public final void setSessionSeed(String sessionSeed) {
		this.sessionSeed = sessionSeed;
	}

	/**
	 * 设置交易所名称数组
	 */
	public final void setExchangeNamesField(String[] exchangeNames) {
		this.exchangeCodes = exchangeNames;
	}

	/**
	 * 获取账户姓名数组
	 */
	public final String[] getAccountNames() {
		return this.accountNames;
	}

	/**
	 * 设置账户姓名数组
	 */
	public final void setAccountNames(String[] accountNames) {
		for (int i = 0; i < accountNames.length; ++i) {
			Logger.getInstance().debug("Trade.Login", String.format("股东姓名：%s-%s", i, accountNames[i]));
		}

		this.accountNames = accountNames;
	}

	/**
	 * 获取账户二级名称数组
	 */
	public final String[] getAccountSecondNames() {
		return this.accountSecondNames;
	}

	/**
	 * 设置账户姓名数组（记录为股东姓名2）
	 */
	public final void setAccountSecondNames(String[] accountSecondNames) {
		for (int i = 0; i < accountSecondNames.length; ++i) {
			Logger.getInstance().debug("Trade.Login", String.format("股东姓名2：%s-%s", i, accountSecondNames[i]));
		}

		// Writes accountNames, the same field setAccountNames writes, so the later call wins;
		// getAccountSecondNames instead returns what setAccountExtra stored.
		this.accountNames = accountSecondNames;
	}

	/**
	 * 获取账户限制数组
	 */
	public final String[] getAccountLimits() {
		// Returns the array last passed to setAccountOptions, since that setter is the one that
		// writes accountLimits.
		return this.accountLimits;
	}

	/**
	 * 设置账户标志数组
	 */
	public final void setAccountFlags(String[] accountFlags) {
		for (int i = 0; i < accountFlags.length; ++i) {
			Logger.getInstance().debug("Trade.Login", String.format("股东账号类型：%s-%s", i, accountFlags[i]));
		}

		// Stored into accountTypes; setAccountTypes writes accountOptions instead.
		this.accountTypes = accountFlags;
	}

	/**
	 * 设置账户状态数组
	 */
	public final void setAccountStatus(String[] status) {
		// This and the next six setters store the argument reference directly, with no null check
		// and no copy. Their target fields differ from their names: for example, setAccountExtra
		// fills accountSecondNames, which getAccountSecondNames returns.
		this.accountFlags = status;
	}

	/**
	 * 设置账户等级数组
	 */
	public final void setAccountLevels(String[] levels) {
		this.accountStatus = levels;
	}

	/**
	 * 设置账户额外信息数组
	 */
	public final void setAccountExtra(String[] extra) {
		// This is the only setter that fills accountSecondNames, so it decides what
		// getAccountSecondNames returns.
		this.accountSecondNames = extra;
	}

	/**
	 * 设置账户限制数组
	 */
	public final void setAccountLimits(String[] limits) {
		this.accountExtra = limits;
	}

	/**
	 * 设置账户选项数组
	 */
	public final void setAccountOptions(String[] options) {
		this.accountLimits = options;
	}

	/**
	 * 设置账户类型数组
	 */
	public final void setAccountTypes(String[] types) {
		this.accountOptions = types;
	}

	/**
	 * 设置账户二级列表数组
	 */
	public final void setAccountSecondList(String[] secondList) {
		this.accountLevels = secondList;
	}
}
