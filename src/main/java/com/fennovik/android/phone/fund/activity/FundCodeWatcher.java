/*
 * Text watcher on the fund code field of FundRGActivity. After each edit it refreshes the trade
 * timeout and copies the text into fundRecord. When exactly six characters are present, it
 * normalizes the field and starts the fund query.
 */
package com.fennovik.android.phone.fund.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class FundCodeWatcher
    implements TextWatcher
{

    final FundRGActivity activity;

    private FundCodeWatcher(FundRGActivity fundrgactivity)
    {
        super();
        activity = fundrgactivity;
    }

    /**
     * The byte argument is ignored; this constructor only forwards to the private one.
     */
    FundCodeWatcher(FundRGActivity fundrgactivity, byte byte0)
    {
        this(fundrgactivity);
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
        TradeTimeoutConfig.markActivity();
        activity.fundRecord = editable.toString();
        // Any edit that leaves exactly six characters queries again. For example, deleting the
        // last digit and retyping it sends a second query.
        if (activity.fundRecord.length() == 6)
        {
            activity.normalizeInput(activity.fundCodeEdit);
            FundRGActivity.queryFund(activity);
        } else
        // fund codes are six characters long; drop the extra one
        if (activity.fundRecord.length() > 6)
            editable.delete(activity.fundRecord.length() - 1, activity.fundRecord.length());
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }
}
