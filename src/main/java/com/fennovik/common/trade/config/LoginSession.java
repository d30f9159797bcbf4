/*
 * Keeps process-wide login state in static fields for two kinds of accounts. The type 1 login side
 * is filled by addAlternateAccount or setPrimaryAccount, and the type 2 trade side by addAccount
 * or setSecondaryAccount. Each add method copies a response into a new record, appends it to its
 * list and lifts element 0 of several arrays into single static fields; getters then read those
 * fields or the first record in a list. Each side counts as logged in only while its flag is set
 * and its account and key are non-empty. clearLoginData, clearTradeLoginData and logout reset the
 * sides.
 */
package com.fennovik.common.trade.config;

import com.fennovik.common.protocol.packet.StockIndexRequest;
import com.fennovik.common.util.TextUtils2;

import java.util.ArrayList;

public final class LoginSession {
    /**
     * Set by both addAlternateAccount and setPrimaryAccount; whichever ran last decides its value.
     */
    private static String primaryAccount;
    private static String accountCode;
    private static String loginUser;
    public static String selectedAccount;
    private static String sessionId;
    private static String clientId;
    private static String loginName;
    private static String sessionKey;
    private static String stockAccount;
    private static String exchangeAccount;
    private static String userName;
    private static String tokenValue;
    private static String secondaryAccountCode;
    /**
     * Raw list of LoginAccountInfoAlt records, so readers must cast. It is null until the first
     * accepted addAlternateAccount and again after clearLoginData.
     */
    public static ArrayList altAccountInfos;
    /**
     * Raw list of LoginAccountInfo records, null until the first accepted addAccount and again
     * after clearTradeLoginData.
     */
    public static ArrayList accountInfos;
    /**
     * Starts true, and disableAutoLogin is the only method in this class that changes it.
     */
    private static boolean autoLogin = true;
    private static boolean debugMode = false;
    public static boolean loggedIn = false;
    public static boolean tradeLoggedIn = false;
    public static String protocolVersion = "100";
    /** 交易登录后首次进入交易首页前为true */
    private static boolean firstEntry;

    public static String getLoginUser() {
        return loginUser;
    }

    /**
     * Example: 1 gives primaryAccount, 2 gives accountCode and 3 gives the empty string. Types 1
     * and 2 can still return null before login.
     */
    public static String getAccountByType(int accountType) {
           String account = "";
           switch(accountType) {
           case 1:
               return primaryAccount;
           case 2:
               return accountCode;
           default:
               return account;
           }
       }

    public static void addAlternateAccount(StockIndexRequest resp) {
        // A response with sessionType 0 is ignored entirely, so no field or list changes.
        if(resp.sessionType != 0) {
            LoginAccountInfoAlt loginAccountInfoAlt = new LoginAccountInfoAlt();
            loginAccountInfoAlt.setSessionType(resp.sessionType);
            loginAccountInfoAlt.setExchangeCodes(resp.exchangeCodes);
            loginAccountInfoAlt.setLoginMode(resp.loginMode);
            loginAccountInfoAlt.setBranchNo(resp.branchNo);
            loginAccountInfoAlt.setStockNames(resp.stockNames);
            loginAccountInfoAlt.setStockNames2(resp.stockNames2);
            loginAccountInfoAlt.setSecondaryCodes(resp.secondaryCodes);
            loginAccountInfoAlt.setQuaternaryCodes(resp.quaternaryCodes);
            loginAccountInfoAlt.setExtraNames(resp.extraNames);
            loginAccountInfoAlt.setExtraNames2(resp.extraNames2);
            loginAccountInfoAlt.setExtraFlags(resp.extraFlags);
            loginAccountInfoAlt.setAliases(resp.aliases);
            loginAccountInfoAlt.setFlagsList(resp.flagsList);
            loginAccountInfoAlt.setAccountTypes(resp.accountTypes);
            loginAccountInfoAlt.setTertiaryCodes(resp.tertiaryCodes);
            loginAccountInfoAlt.setAccountNo(resp.accountNo);
            loginAccountInfoAlt.setExchangeShortNames(resp.exchangeShortNames);
            loginAccountInfoAlt.setStockCodes(resp.stockCodes);
            loginAccountInfoAlt.setTradeToken(resp.tradeToken);
            loginAccountInfoAlt.setExchangeCode(resp.exchangeCode);
            // These reads index element 0 after the record is built, so an empty or null array
            // throws and the record is never added to the list. Statics assigned before the
            // failing line keep their new values.
            primaryAccount = resp.secondaryCodes[0];
            loginUser = loginAccountInfoAlt.getExtraNames()[0];
            loginName = loginAccountInfoAlt.getExtraFlags()[0];
            sessionId = resp.extraNames2[0];
            // userName and clientId both come from element 0 of resp.aliases, the same array
            // stored in the record, so getUserCode, getUserId and getCustomerCode agree after this
            // call.
            userName = resp.aliases[0];
            clientId = loginAccountInfoAlt.getAliases()[0];
            // Created lazily; later responses are appended, and the getFirst methods only ever
            // read index 0, the earliest record.
            if(altAccountInfos == null) {
                altAccountInfos = new ArrayList();
            }

            altAccountInfos.add(loginAccountInfoAlt);
        }
    }
    
    public static String getSessionKeyByType(int sessionType) {
        // 1 gives sessionKey, 2 gives secondaryAccountCode, and anything else the empty string.
        return sessionType == 1?sessionKey:(sessionType == 2?secondaryAccountCode:"");
    }

    public static void setTokenValue(String token) {
        tokenValue = token;
    }

    public static void setPrimaryAccount(String account, String tk) {
        primaryAccount = account;
        sessionKey = tk;
    }

    public static String getDisplayAccount() {
        // Prefers exchangeAccount, which addAccount sets from extraNames[0], and falls back to
        // accountCode when TextUtils2.isEmpty reports it empty.
        return TextUtils2.isEmpty(exchangeAccount)?accountCode:exchangeAccount;
    }

    public static String[] getFirstStockNames() {
        // Returns null when the list is null or empty. Otherwise it returns the first record's
        // stockNames, which holds the stockNames2 array because of the setter order in
        // addAlternateAccount.
        return altAccountInfos != null && altAccountInfos.size() > 0? ((LoginAccountInfoAlt)altAccountInfos.get(0)).getStockNames():null;
    }

    public static String[] getFirstExchangeCodes() {
        return altAccountInfos != null && altAccountInfos.size() > 0? ((LoginAccountInfoAlt)altAccountInfos.get(0)).getExchangeCodes():null;
    }

    public static String getFirstExtraFlag() {
        // Unlike its neighbours this indexes into the array, so a first record with a null or
        // empty extraFlags array throws instead of returning null.
        return altAccountInfos != null && altAccountInfos.size() > 0? ((LoginAccountInfoAlt)altAccountInfos.get(0)).getExtraFlags()[0]:null;
    }

    public static String[] getFirstStockCodes() {
        return altAccountInfos != null && altAccountInfos.size() > 0? ((LoginAccountInfoAlt)altAccountInfos.get(0)).getStockCodes():null;
    }

    public static void addAccount(StockIndexRequest resp) {
        if(resp.sessionType != 0) {
            LoginAccountInfo loginAccountInfo = new LoginAccountInfo();
            loginAccountInfo.setSessionType(resp.sessionType);
            loginAccountInfo.setExchangeCodes(resp.exchangeCodes);
            loginAccountInfo.setLoginMode(resp.loginMode);
            loginAccountInfo.setBranchNo(resp.branchNo);
            loginAccountInfo.setStockNames(resp.stockNames);
            loginAccountInfo.setStockNames2(resp.stockNames2);
            loginAccountInfo.setSecondaryCodes(resp.secondaryCodes);
            loginAccountInfo.setQuaternaryCodes(resp.quaternaryCodes);
            loginAccountInfo.setExtraNames(resp.extraNames);
            loginAccountInfo.setExtraNames2(resp.extraNames2);
            loginAccountInfo.setExtraFlags(resp.extraFlags);
            loginAccountInfo.setAliases(resp.aliases);
            loginAccountInfo.setFlagsList(resp.flagsList);
            loginAccountInfo.setAccountTypes(resp.accountTypes);
            loginAccountInfo.setTertiaryCodes(resp.tertiaryCodes);
            loginAccountInfo.setAccountNo(resp.accountNo);
            loginAccountInfo.setExchangeShortNames(resp.exchangeShortNames);
            loginAccountInfo.setStockCodes(resp.stockCodes);
            loginAccountInfo.setTradeToken(resp.tradeToken);
            loginAccountInfo.setExchangeCode(resp.exchangeCode);
            // Only these trade-side fields are lifted here; accountNo and branchNo stay in the
            // record and are read through getAccountNo(2) and getBranchCode(2).
            accountCode = resp.secondaryCodes[0];
            exchangeAccount = loginAccountInfo.getExtraNames()[0];
            stockAccount = loginAccountInfo.getExtraFlags()[0];
            if(accountInfos == null) {
                accountInfos = new ArrayList();
            }

            accountInfos.add(loginAccountInfo);
        }
    }

    public static void setSecondaryAccount(String secondaryAccount, String sk) {
        accountCode = secondaryAccount;
        secondaryAccountCode = sk;
    }

    public static String[] getSecondStockNames() {
        return accountInfos != null && accountInfos.size() > 0? ((LoginAccountInfo)accountInfos.get(0)).getStockNames():null;
    }

    public static String[] getSecondExchangeCodes() {
        return accountInfos != null && accountInfos.size() > 0? ((LoginAccountInfo)accountInfos.get(0)).getExchangeCodes():null;
    }

    public static String getSecondExtraFlag() {
        return accountInfos != null && accountInfos.size() > 0? ((LoginAccountInfo)accountInfos.get(0)).getExtraFlags()[0]:null;
    }

    public static String[] getSecondStockCodes() {
        return accountInfos != null && accountInfos.size() > 0? ((LoginAccountInfo)accountInfos.get(0)).getStockCodes():null;
    }

    public static void markLoggedIn() {
        loggedIn = true;
    }

    public static void markTradeLoggedIn() {
        // Also raises firstEntry, which stays true until clearFirstEntry is called.
        tradeLoggedIn = true;
        firstEntry = true;
    }

    public static boolean isAutoLogin() {
        return autoLogin;
    }

    public static boolean isLoggedIn() {
        // True only when the loggedIn flag is set and TextUtils2.isEmpty reports neither
        // primaryAccount nor sessionKey as empty; the flag alone is not enough.
        return !loggedIn?false:(TextUtils2.isEmpty(primaryAccount)?false:!TextUtils2.isEmpty(sessionKey));
    }

    public static void disableAutoLogin() {
        autoLogin = false;
    }

    public static boolean isTradeLoggedIn() {
        // Same pattern for the trade side: tradeLoggedIn must be set and both accountCode and
        // secondaryAccountCode must be non-empty.
        return !tradeLoggedIn?false:(TextUtils2.isEmpty(accountCode)?false:!TextUtils2.isEmpty(secondaryAccountCode));
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static String getUserName() {
        return userName;
    }

    public static void clearLoginData() {
        primaryAccount = null;
        sessionKey = null;
        loginName = null;
        userName = null;
        sessionId = null;
        loggedIn = false;
        if(altAccountInfos != null && altAccountInfos.size() > 0) {
            // clear each entry, then drop it from the end of the list
            while(altAccountInfos.size() > 0) {
                ((LoginAccountInfoAlt)altAccountInfos.get(altAccountInfos.size() - 1)).clear();
                // Removing the last index each time avoids shifting the remaining elements of the
                // ArrayList.
                altAccountInfos.remove(altAccountInfos.size() - 1);
            }

            // Dropping the list makes the next addAlternateAccount start a fresh one.
            altAccountInfos = null;
        }

    }

    public static void clearTradeLoginData() {
        accountCode = null;
        exchangeAccount = null;
        stockAccount = null;
        secondaryAccountCode = null;
        tradeLoggedIn = false;
        if(accountInfos != null && accountInfos.size() > 0) {
            // clear each entry, then drop it from the end of the list
            while(accountInfos.size() > 0) {
                ((LoginAccountInfo)accountInfos.get(accountInfos.size() - 1)).clear();
                accountInfos.remove(accountInfos.size() - 1);
            }

            accountInfos = null;
        }

        // Also drops LoginManager.loginRecords, so trade logout resets that shared static as well.
        if(LoginManager.loginRecords != null) {
            LoginManager.loginRecords = null;
        }

    }

    public static String getClientId() {
        return clientId;
    }

    /** type 1为登录账户，2为交易账户；没有时为null */
    private static Object accountInfo(int type) {
        // Any type other than 1 or 2 selects no list and yields null.
        ArrayList list = type == 1 ? altAccountInfos : (type == 2 ? accountInfos : null);
        return list != null && list.size() > 0 ? list.get(0) : null;
    }

    /** 该类账户的营业部号 */
    public static String getBranchCode(int type) {
        Object info = accountInfo(type);
        // Type 2 entries are LoginAccountInfo and type 1 entries are LoginAccountInfoAlt, so the
        // instanceof test picks the cast; the two classes share no supertype here.
        if (info instanceof LoginAccountInfo) {
            return ((LoginAccountInfo) info).getBranchNo();
        }
        return info == null ? null : ((LoginAccountInfoAlt) info).getBranchNo();
    }

    /** 交易账户的营业部号 */
    public static String getBranchId() {
        return getBranchCode(2);
    }

    /** 该类账户的资金账号 */
    public static String getAccountNo(int type) {
        Object info = accountInfo(type);
        if (info instanceof LoginAccountInfo) {
            return ((LoginAccountInfo) info).getAccountNo();
        }
        return info == null ? null : ((LoginAccountInfoAlt) info).getAccountNo();
    }

    /** 股东账号 */
    public static String getStockAccount() {
        return stockAccount;
    }

    /** 客户号 */
    public static String getUserId() {
        return clientId;
    }

    public static String getCustomerCode() {
        return clientId;
    }

    public static String getUserCode() {
        return userName;
    }

    public static String getLoginInfo() {
        return loginUser;
    }

    public static String getAccountId() {
        return primaryAccount;
    }

    /** 交易登录后首次进入交易首页 */
    public static boolean isFirstEntry() {
        return firstEntry;
    }

    public static void clearFirstEntry() {
        firstEntry = false;
    }

    /** 退出交易登录 */
    public static void logout() {
        // Login-side data is cleared first, then trade-side data and LoginManager.loginRecords.
        clearLoginData();
        clearTradeLoginData();
    }
}
