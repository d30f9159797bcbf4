package com.fennovik.android.phone.jy.activity;

import com.fennovik.android.phone.R;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;

/**
 * Switches the price field between an editable price and the other price modes, and refreshes
 * funds data when the mode changes.
 */
final class PriceModeSelectListener
        implements android.widget.AdapterView.OnItemSelectedListener
{
    PriceModeSelectListener(JY_RZRQ_TradeActivity jytradeactivity)
    {
        activity = jytradeactivity;
    }

    @Override
    public final void onItemSelected(AdapterView adapterview, View view, int i, long l)
    {
        TradeTimeoutConfig.markActivity();
        // The selected item view is cast to TextView and restyled black at 15 units of text size.
        TextView textview = (TextView)view;
        textview.setTextColor(0xff000000);
        textview.setTextSize(15F);
        if (activity.priceEdit != null)
            if (i == 0)
            {
                activity.priceEdit.setHint(ResourceHelper.getString(R.string.jy_price_hint1));
                activity.priceEdit.setEnabled(true);
            } else
            {
                activity.priceEdit.setText("");
                activity.priceEdit.setHint(ResourceHelper.getString(R.string.jy_price_hint2));
                activity.priceEdit.setEnabled(false);
            }
        if (activity.availableLabel != null)
        {
            if (i == 0)
                activity.availableLabel.setVisibility(View.VISIBLE);
            else
                activity.availableLabel.setVisibility(View.GONE);
        }
        // Funds are requested only when the position really changed, a stock code is set and
        // needReload is false.
        if (activity.lastSelected != i && !activity.stockCode.equals("") && !activity.needReload)
        {
            JY_RZRQ_TradeActivity.refreshQuote(activity, true);
        }
        // onLoad runs on every selection, including reselecting the same position, but not on the
        // selection that a reload's reset of the spinner makes (needReload): that would clear the
        // stock just loaded. lastSelected is updated afterwards so the check above compares against
        // the previous choice.
        if (!activity.needReload)
            activity.onLoad();
        activity.lastSelected = i;
    }

    @Override
    public final void onNothingSelected(AdapterView adapterview)
    {
    }

    final JY_RZRQ_TradeActivity activity;
}
