/*
 * Holds the account data from one login response as a mutable record: single values such as
 * account, branch, exchange code and token, plus string arrays such as exchange codes, stock codes
 * and stock names. Every setter stores what it is given by reference, with no copy. The setters
 * for exchange codes, exchange short names, stock codes, stock names and account types first send
 * each element and its index to the debug log under the Trade.Login tag. clear drops the stored
 * references when a session is torn down.
 */
package com.fennovik.common.trade.config;

import com.fennovik.common.log.Logger;

public final class LoginAccountInfo {
    /**
     * Unlike the other arrays, clear nulls each element of this one before dropping it. Because
     * setAliases keeps the caller's array itself, the caller also sees those elements become null.
     */
    private String[] aliases;
    private String[] exchangeCodes;
    private String[] exchangeShortNames;
    private String accountNo;
    /**
     * Holds 1, 2 or 3 once setLoginMode has run, and 0 before that.
     */
    private int loginMode;
    private String[] stockNames;
    private String[] accountTypes;
    private String[] secondaryCodes;
    private String[] tertiaryCodes;
    private String[] quaternaryCodes;
    private String[] extraNames;
    private String[] extraNames2;
    private String[] stockCodes;
    private int sessionType;
    private String[] extraFlags;
    private String[] flagsList;
    private String exchangeCode;
    private String branchNo;
    private String tradeToken;

    public final void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public final void setExchangeCodes(String[] exchangeCodes) {
        // Each element is logged as label, index, dash, value; for example, index 0 holding X
        // gives 交易所代码：0-X. A null array throws NullPointerException here, before the field is
        // assigned.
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
     * Keeps 2 and 3 and turns every other input, such as 0, 5 or -1, into 1, so the field stays
     * within 1 to 3.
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
        // 添加交易所简称信息

        for (int i = 0; i < exchangeShortNames.length; i++) {
            String format = String.format("交易所简称：%s-%s", i, exchangeShortNames[i]);
            Logger.getInstance().debug("Trade.Login", format);
        }

        // As in the other logging setters, the array is stored only after every element has been
        // logged, so a null input leaves the old value in place.
        this.exchangeShortNames = exchangeShortNames;
    }

    public final void setBranchNo(String branchNo) {
        // 添加营业部代码信息
        this.branchNo = branchNo;
    }

    public final String[] getStockCodes() {
        return this.stockCodes;
    }

    public final void setStockCodes(String[] stockCodes) {
        // 添加股东代码信息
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
        // 添加股东姓名信息
        for (int i = 0; i < stockNames.length; i++) {
            String format = String.format("股东姓名：%s-%s", i, stockNames[i]);
            Logger.getInstance().debug("Trade.Login", format);
        }

        this.stockNames = stockNames;
    }

    public final void setStockNames2(String[] stockNames2) {
        // 添加股东姓名2信息
        for (int i = 0; i < stockNames2.length; i++) {
            String format = String.format("股东姓名2：%s-%s", i, stockNames2[i]);
            Logger.getInstance().debug("Trade.Login", format);
        }

        // Writes the same stockNames field as setStockNames, so whichever runs later wins.
        // LoginSession.addAccount calls this one second, which leaves the stockNames2 array in
        // place.
        this.stockNames = stockNames2;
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
        // 添加股东账号类型信息
        for (int i = 0; i < accountTypes.length; i++) {
            String format = String.format("股东账号类型：%s-%s", i, accountTypes[i]);
            Logger.getInstance().debug("Trade.Login", format);
        }

        this.accountTypes = accountTypes;
    }

    public final String[] getExtraNames() {
        return this.extraNames;
    }

    /**
     * A second call finds aliases null, skips the loop and only reassigns nulls. sessionType and
     * loginMode keep their values.
     */
    public final void clear() {
        // A null or zero-length aliases skips this block, and a zero-length array is kept rather
        // than set to null.
        if(this.aliases != null && this.aliases.length > 0) {
            for(int i = 0; i < this.aliases.length; ++i) {
                this.aliases[i] = null;
            }

            this.aliases = null;
        }

        // The other arrays are only unlinked, so code still holding one of them keeps its
        // contents.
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
