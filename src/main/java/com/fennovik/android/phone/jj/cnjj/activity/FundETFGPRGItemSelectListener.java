/*
 * Reacts to a choice in the channel spinner of the ETF form. The chosen position indexes
 * activity.channelNames, and that entry sets contractNo, enables or disables the second spinner
 * and shows or hides the detail layout. The form is then reset.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.view.View;
import android.widget.AdapterView;

final class FundETFGPRGItemSelectListener implements AdapterView.OnItemSelectedListener
{
    final FundETFGPRGActivity activity;

    FundETFGPRGItemSelectListener(FundETFGPRGActivity fundETFActivity)
    {
        super();
        activity = fundETFActivity;
    }

    public final void onItemSelected(AdapterView<?> adapterview, View view, int i, long l)
    {
        // Position i must lie inside channelNames. Only "0C" gives "G" with the details hidden;
        // every other entry gives "GK".
        if (activity.channelNames[i].equals("0C"))
        {
            activity.contractNo = "G";
            activity.secondSpinner.setEnabled(false);
            activity.detailLayout.setVisibility(View.GONE);
        }
        else
        {
            activity.contractNo = "GK";
            activity.secondSpinner.setEnabled(true);
            activity.detailLayout.setVisibility(View.VISIBLE);
        }
        activity.resetForm();
    }

    public final void onNothingSelected(AdapterView<?> adapterview)
    {
    }
}
