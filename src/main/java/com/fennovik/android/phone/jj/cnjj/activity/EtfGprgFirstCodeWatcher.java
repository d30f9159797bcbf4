/*
 * Each edit also reloads fundNames and fundCodes from LoginSession and stores the raw text in
 * accountNo before the length is checked. Later requests therefore read the current entry and the
 * current session lists.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.trade.config.LoginSession;

/**
 * Watches the ETF code field. A full six-character entry moves focus to the quantity input and
 * starts the query of the ETF's details.
 */
final class EtfGprgFirstCodeWatcher implements TextWatcher
{
    final FundETFGPRGActivity activity;

    private EtfGprgFirstCodeWatcher(FundETFGPRGActivity fundetfgprgactivity)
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
        activity.accountNo = editable.toString();
        // Below six characters, the entry is only stored in accountNo and nothing is sent.
        if (activity.accountNo.length() == 6)
        {
            activity.focusInput(activity.quantityInput);
            FundETFGPRGActivity.submitOrder(activity);
        } else
        if (activity.accountNo.length() > 6)
        {
            // Above six characters, the last character is removed, e.g. "1234567" becomes
            // "123456". The delete re-enters this watcher, which then sees length 6 and takes the
            // branch above.
            editable.delete(activity.accountNo.length() - 1, activity.accountNo
                .length());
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
    EtfGprgFirstCodeWatcher(FundETFGPRGActivity fundetfgprgactivity, byte byte0)
    {
        this(fundetfgprgactivity);
    }
}
