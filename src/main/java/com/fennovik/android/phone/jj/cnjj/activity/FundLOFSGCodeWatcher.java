/*
 * Watches the fund code field of the LOF purchase form. Every edit reloads the stock and exchange
 * code arrays from LoginSession and copies the text into activity.fundCode. A code of exactly six
 * characters hides the keyboard and starts the fund query.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.trade.config.LoginSession;

final class FundLOFSGCodeWatcher implements TextWatcher
{
    final FundLOFSGActivity activity;

    FundLOFSGCodeWatcher(FundLOFSGActivity fundLOFSGActivity)
    {
        super();
        activity = fundLOFSGActivity;
    }

    public final void afterTextChanged(Editable editable)
    {
        TradeTimeoutConfig.markActivity();
        activity.codeValues = LoginSession.getFirstStockCodes();
        activity.typeCodes = LoginSession.getFirstExchangeCodes();
        activity.fundCode = editable.toString();
        // Deleting text in the branch below makes Android call afterTextChanged again. For
        // example, 1234567 becomes 123456, and that second call takes this branch and runs the
        // query.
        if (activity.fundCode.length() == 6)
        {
            activity.hideSoftKeyboard(activity.codeInput);
            FundLOFSGActivity.queryFundInfo(activity);
        }
        else if (activity.fundCode.length() > 6)
        {
            // Fund codes have six characters; drop the extra last one
            editable.delete(-1 + activity.fundCode.length(), activity.fundCode.length());
        }
    }

    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

}
