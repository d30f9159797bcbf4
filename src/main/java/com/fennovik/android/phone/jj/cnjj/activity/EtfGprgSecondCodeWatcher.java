/*
 * Each edit also reloads fundNames and fundCodes from LoginSession and stores the raw text in
 * tradeAccount, which is the value the order request later sends as its tenth field.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.trade.config.LoginSession;

/**
 * Watches the stock code field. A full six-character entry moves focus to the code input and
 * starts the look-up of the stock.
 */
final class EtfGprgSecondCodeWatcher implements TextWatcher
{
    final FundETFGPRGActivity activity;

    private EtfGprgSecondCodeWatcher(FundETFGPRGActivity fundetfgprgactivity)
    {
        activity = fundetfgprgactivity;
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
        // Any edit counts as user activity for the trade timeout.
        TradeTimeoutConfig.markActivity();
        activity.fundNames = LoginSession.getFirstStockCodes();
        activity.fundCodes = LoginSession.getFirstExchangeCodes();
        activity.tradeAccount = editable.toString();
        // Below six characters, the entry is only stored in tradeAccount and no query is sent.
        if (activity.tradeAccount.length() == 6)
        {
            activity.focusInput(activity.codeInput);
            FundETFGPRGActivity.sendQuery(activity);
        } else
        if (activity.tradeAccount.length() > 6)
        {
            // Above six characters, the last character is removed, e.g. "6543210" becomes
            // "654321". The delete re-enters this watcher, which then sees length 6 and sends the
            // query.
            editable.delete(activity.tradeAccount.length() - 1,
                activity.tradeAccount.length());
            return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j,
        int k)
    {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j,
        int k)
    {
    }

    /**
     * The byte argument is ignored; construction delegates to the private constructor.
     */
    EtfGprgSecondCodeWatcher(FundETFGPRGActivity fundetfgprgactivity, byte byte0)
    {
        this(fundetfgprgactivity);
    }
}
