/*
 * Keeps process-wide login state in static fields. addLoginRecord turns a StockIndexRequest into
 * an AccountInfo, appends it to loginRecords and sets the primary fields from element 0 of several
 * arrays. setCredentials overwrites the account and sets the credential name. The list getters
 * always read the first record, not the latest, and return null until a record exists.
 */
package com.fennovik.common.trade.config;

import com.fennovik.common.protocol.packet.StockIndexRequest;

import java.util.ArrayList;

public final class LoginManager {
	private static boolean loginEnabled = true;
	/**
	 * Raw list of AccountInfo that stays null until the first accepted record; it is public, so
	 * other code can add or clear entries.
	 */
	public static ArrayList loginRecords;
	private static String primaryAccount;
	private static String primaryAccountName;
	private static String primaryAccountType;
	private static String loginCredentialName;
	public static boolean loginFlag = false;
	private static String primaryExchangeCode;
	private static String primaryStockCode;
	private static String primaryAccountCode;
	public static String defaultCode = "100";

	/**
	 * 获取主要账户名称
	 */
	public static String getPrimaryAccountName() {
		return primaryAccountName;
	}

	/**
	 * 添加登录记录
	 */
	public static void addLoginRecord(StockIndexRequest src) {
		// A loginLevel of 0 skips the whole call, leaving the records and the primary fields
		// unchanged.
		if (src.loginLevel != 0) {
			AccountInfo accountInfo = new AccountInfo();
			accountInfo.setLoginLevel(src.loginLevel);
			accountInfo.setSessionId(src.sessionId);
			accountInfo.setLoginState(src.loginState);
			accountInfo.setSessionKey(src.sessionKey);
			// Setter order matters: setAccountSecondNames runs after setAccountNames and
			// overwrites the same field, so the stored names are src.accountSecondNames.
			accountInfo.setAccountNames(src.accountNames);
			accountInfo.setAccountSecondNames(src.accountSecondNames);
			accountInfo.setAccountStatus(src.accountStatus);
			accountInfo.setAccountSecondList(src.accountSecondList);
			accountInfo.setAccountExtra(src.accountExtra);
			accountInfo.setAccountLimits(src.accountLimits);
			accountInfo.setAccountOptions(src.accountOptions);
			accountInfo.setExchangeNamesField(src.exchangeNames);
			accountInfo.setAccountTypes(src.accountTypes);
			accountInfo.setAccountFlags(src.accountFlags);
			accountInfo.setAccountLevels(src.accountLevels);
			accountInfo.setExchangeCodes(src.exchangeCodes);
			accountInfo.setExchangeShortNames(src.exchangeShortNames);
			accountInfo.setAccountCodes(src.accountCodes);
			accountInfo.setSessionSeed(src.sessionSeed);
			accountInfo.setSessionToken(src.sessionToken);
			// Each primary value comes from element 0, so an empty array throws
			// ArrayIndexOutOfBoundsException. Any primaries assigned before that point are already
			// changed, but no record is added.
			primaryAccount = src.accountStatus[0];
			// Through AccountInfo's field mapping, this is src.accountExtra[0], the next line is
			// src.accountOptions[0], and primaryAccountCode is src.exchangeNames[0].
			primaryAccountName = accountInfo.getAccountSecondNames()[0];
			primaryAccountType = accountInfo.getAccountLimits()[0];
			primaryExchangeCode = src.accountLimits[0];
			primaryStockCode = src.exchangeNames[0];
			primaryAccountCode = accountInfo.getExchangeNames()[0];

			if (loginRecords == null) {
				loginRecords = new ArrayList();
			}
			loginRecords.add(accountInfo);
		}
	}

	/**
	 * 设置登录凭证
	 */
	public static void setCredentials(String accountNo, String credName) {
		// Overwrites the primaryAccount set by addLoginRecord; whichever runs later wins.
		primaryAccount = accountNo;
		loginCredentialName = credName;
	}

	public static String[] getLoginExchangeCodes() {
		return loginRecords != null && loginRecords.size() > 0 ? ((AccountInfo) loginRecords.get(0)).getAccountNames() : null;
	}

	public static String[] getLoginAccountCodes() {
		return loginRecords != null && loginRecords.size() > 0 ? ((AccountInfo) loginRecords.get(0)).getExchangeCodes() : null;
	}

	public static String[] getLoginAccountNames() {
		return loginRecords != null && loginRecords.size() > 0 ? ((AccountInfo) loginRecords.get(0)).getAccountCodes() : null;
	}

	public static String getPrimaryAccountCode() {
		// Evaluates to src.accountOptions[0] of the first record, which can differ from the static
		// primaryAccountCode field; an empty array throws.
		return loginRecords != null && loginRecords.size() > 0 ? ((AccountInfo) loginRecords.get(0)).getAccountLimits()[0] : null;
	}

	/**
	 * 获取主要账户
	 */
	public static String getPrimaryAccount() {
		return primaryAccount;
	}

	/**
	 * 获取凭证名称
	 */
	public static String getCredentialName() {
		return loginCredentialName;
	}
}
