/*
 * Keeps the same account fields and setters as LoginAccountInfo and adds getAliases.
 * LoginSession.addAlternateAccount fills one instance per accepted response and appends it to
 * altAccountInfos. Setters keep the caller's arrays by reference. Those for exchange codes,
 * exchange short names, stock codes, stock names and account types first send each element and its
 * index to the debug log under the Trade.Login tag. clear, run from LoginSession.clearLoginData,
 * releases the stored values.
 */
package com.fennovik.common.trade.config;

import com.fennovik.common.log.Logger;

public final class LoginAccountInfoAlt {
    /**
     * LoginSession.addAlternateAccount reads index 0 of this array for both userName and clientId.
     * It is also the one array that clear empties element by element.
     */
    private String[] aliases;
    private String[] exchangeCodes;
    private String[] exchangeShortNames;
    private int sessionType;
    /**
     * Only 1, 2 or 3 after setLoginMode has run, and 0 for a new instance.
     */
    private int loginMode;
    private String accountNo;
    private String exchangeCode;
    private String[] flagsList;
    private String[] stockCodes;
    private String[] stockNames;
    private String[] accountTypes;
    private String[] extraNames;
    private String[] extraFlags;
    private String[] extraNames2;
    private String branchNo;
    private String tradeToken;
    private String[] quaternaryCodes;
    private String[] tertiaryCodes;
    private String[] secondaryCodes;

    public final void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public final void setExchangeCodes(String[] exchangeCodes) {
        // A null argument throws NullPointerException on .length before anything is logged or
        // stored, while an empty one is stored without logging.
        for (int i = 0; i < exchangeCodes.length; i++) {
            String format = String.format("交易所代码：%s-%s", i, exchangeCodes[i]);
            Logger.getInstance().debug("Trade.Login", format);
        }

        this.exchangeCodes = exchangeCodes;
    }

    public final String[] getExchangeCodes() {
        return this.exchangeCodes;
    }

    public final void setSessionType(int sessionType) {
        this.sessionType = sessionType;
    }

    /**
     * Example: 3 is kept as 3, while 0 or 7 fall through to default and become 1.
     */
    public final void setLoginMode(int loginMode) {
        switch (loginMode) {
            case 2:
                this.loginMode = 2;
                break;
            case 3:
                this.loginMode = 3;
                break;
            default:
                this.loginMode = 1;
        }

    }

    public final void setExchangeCode(String exchangeCode) {
        this.exchangeCode = exchangeCode;
    }

    public final void setExchangeShortNames(String[] exchangeShortNames) {
        for (int i = 0; i < exchangeShortNames.length; i++) {
            String format = String.format("交易所简称：%s-%s", i, exchangeShortNames[i]);
            Logger.getInstance().debug("Trade.Login", format);
        }

        this.exchangeShortNames = exchangeShortNames;
    }

    public final void setBranchNo(String branchNo) {
        this.branchNo = branchNo;
    }

    public final String[] getStockCodes() {
        return this.stockCodes;
    }

    public final void setStockCodes(String[] stockCodes) {
        // Log line example: index 1 holding Y gives 股东代码：1-Y.
        for (int i = 0; i < stockCodes.length; i++) {
            String format = String.format("股东代码：%s-%s", i, stockCodes[i]);
            Logger.getInstance().debug("Trade.Login", format);
        }

        this.stockCodes = stockCodes;
    }

    public final String[] getStockNames() {
        return this.stockNames;
    }

    public final void setStockNames(String[] stockNames) {
        // Logged as 股东姓名：index-value before the field is set.
        for (int i = 0; i < stockNames.length; i++) {
            String format = String.format("股东姓名：%s-%s", i, stockNames[i]);
            Logger.getInstance().debug("Trade.Login", format);
        }

        this.stockNames = stockNames;
    }

    /**
     * Shares the stockNames field with setStockNames. LoginSession.addAlternateAccount calls this
     * after it, so getStockNames and LoginSession.getFirstStockNames return the stockNames2 array.
     */
    public final void setStockNames2(String[] stockNames) {
        for (int i = 0; i < stockNames.length; i++) {
            String format = String.format("股东姓名2：%s-%s", i, stockNames[i]);
            Logger.getInstance().debug("Trade.Login", format);
        }

        this.stockNames = stockNames;
    }

    public final void setSecondaryCodes(String[] secondaryCodes) {
        this.secondaryCodes = secondaryCodes;
    }

    public final void setQuaternaryCodes(String[] quaternaryCodes) {
        this.quaternaryCodes = quaternaryCodes;
    }

    public final void setTertiaryCodes(String[] tertiaryCodes) {
        this.tertiaryCodes = tertiaryCodes;
    }

    public final void setExtraNames(String[] extraNames) {
        this.extraNames = extraNames;
    }

    public final void setExtraNames2(String[] extraNames2) {
        this.extraNames2 = extraNames2;
    }

    public final void setExtraFlags(String[] extraFlags) {
        this.extraFlags = extraFlags;
    }

    public final void setAliases(String[] aliases) {
        this.aliases = aliases;
    }

    /**
     * LoginSession.addAlternateAccount and getFirstExtraFlag index element 0 of this array, so a
     * null or empty array makes them throw.
     */
    public final String[] getExtraFlags() {
        return this.extraFlags;
    }

    public final void setFlagsList(String[] flagsList) {
        this.flagsList = flagsList;
    }

    public final void setTradeToken(String tradeToken) {
        this.tradeToken = tradeToken;
    }

    public final void setAccountTypes(String[] accountTypes) {
        for (int i = 0; i < accountTypes.length; i++) {
            String format = String.format("股东账号类型：%s-%s", i, accountTypes[i]);
            Logger.getInstance().debug("Trade.Login", format);
        }

        this.accountTypes = accountTypes;
    }

    /**
     * Returns the stored array itself, which is null after clear.
     */
    public final String[] getAliases() {
        return this.aliases;
    }

    public final String[] getExtraNames() {
        return this.extraNames;
    }

    public final void clear() {
        // Nulling the elements also empties the array the caller passed to setAliases, because
        // that same reference was stored.
        if(this.aliases != null && this.aliases.length > 0) {
            for(int i = 0; i < this.aliases.length; ++i) {
                this.aliases[i] = null;
            }

            this.aliases = null;
        }

        // These are only unlinked, leaving their contents intact for any other holder.
        this.exchangeCodes = null;
        this.exchangeShortNames = null;
        this.stockCodes = null;
        this.stockNames = null;
        this.accountTypes = null;
        this.secondaryCodes = null;
        this.tertiaryCodes = null;
        this.quaternaryCodes = null;
        this.extraNames = null;
        this.extraNames2 = null;
        this.flagsList = null;
        this.accountNo = null;
        this.exchangeCode = null;
        this.branchNo = null;
        this.tradeToken = null;
    }

    public final String getBranchNo() {
        return branchNo;
    }

    public final String getAccountNo() {
        return accountNo;
    }
}
