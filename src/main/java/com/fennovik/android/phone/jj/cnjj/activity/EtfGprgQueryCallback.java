/*
 * Response handler for a stock summary query of the ETF form. Each failure method lets
 * ErrorDialogHandler act, clears loading, blanks the remark and volume inputs and hides the
 * indicator. On success the reply's stock name goes into the remark input. The reply's
 * recordCount, as text, is then searched for in fundCodes. contractNo then decides whether the
 * second spinner is locked and the detail layout hidden ("G"), or the fund spinner is moved and
 * the layout shown ("GK").
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.StockSummaryResponse;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.trade.config.LoginSession;

final class EtfGprgQueryCallback extends ErrorDialogHandler
{
    final FundETFGPRGActivity gprgActivity;

    public EtfGprgQueryCallback(FundETFGPRGActivity fundetfgprgactivity,
        Activity activity)
    {
        super(activity);
        gprgActivity = fundetfgprgactivity;
    }

    @Override
    protected final void onConnError(PacketRequest packetrequest)
    {
        super.onConnError(packetrequest);
        gprgActivity.loading = false;
        gprgActivity.remarkInput.setText("");
        gprgActivity.volumeInput.setText("");
        FundETFGPRGActivity.hideLoading();
    }

    @Override
    protected final void onNetError(PacketRequest packetrequest)
    {
        super.onNetError(packetrequest);
        gprgActivity.loading = false;
        gprgActivity.remarkInput.setText("");
        gprgActivity.volumeInput.setText("");
        FundETFGPRGActivity.hideLoading();
    }

    @Override
    protected final void onParseError(PacketRequest packetrequest)
    {
        super.onParseError(packetrequest);
        gprgActivity.loading = false;
        gprgActivity.remarkInput.setText("");
        gprgActivity.volumeInput.setText("");
        FundETFGPRGActivity.hideLoading();
    }

    @Override
    protected final void onSentTimeout(PacketRequest packetrequest)
    {
        super.onSentTimeout(packetrequest);
        gprgActivity.loading = false;
        gprgActivity.remarkInput.setText("");
        gprgActivity.volumeInput.setText("");
        FundETFGPRGActivity.hideLoading();
    }

    @Override
    protected final void onServerError(PacketRequest packetrequest)
    {
        super.onServerError(packetrequest);
        gprgActivity.loading = false;
        gprgActivity.remarkInput.setText("");
        gprgActivity.volumeInput.setText("");
        FundETFGPRGActivity.hideLoading();
    }

    @Override
    protected final void onSuccess(PacketRequest packetrequest,
        ResponseData responsedata)
    {
        // The cast expects a StockSummaryResponse; any other type throws ClassCastException before
        // loading is changed.
        StockSummaryResponse stocksummaryresponse = (StockSummaryResponse) responsedata;
        gprgActivity.loading = true;
        gprgActivity.remarkInput.setText(stocksummaryresponse.stockName);
        for (int i = 0; i < LoginSession.getFirstExchangeCodes().length; i++)
        {
            if (!LoginSession.getFirstExchangeCodes()[i]
                .equals(stocksummaryresponse.recordCount))
            {
                continue;
            }
            if (gprgActivity.contractNo.equals("GK"))
            {
                gprgActivity.fundSpinner.setSelection(i);
            }
            break;
        }

        // The indicator is hidden before the code search; the search below only touches widgets.
        FundETFGPRGActivity.hideLoading();
        // recordCount is an int, so it is turned into decimal text before being compared with the
        // string codes, e.g. 42 becomes "42".
        String s = Integer.toString(stocksummaryresponse.recordCount);
        int j = 0;
        // The loop ends at the first matching index, or when j reaches the array length. With no
        // match, the spinners, the enabled state and the layout stay as they were.
        do
        {
            if (j >= gprgActivity.fundCodes.length)
            {
                break;
            }
            if (gprgActivity.fundCodes[j].equals(s))
            {
                if (gprgActivity.contractNo.equals("G"))
                {
                    // In "G" mode the second spinner is disabled and detailLayout is hidden
                    // (View.GONE is 8), so no second code can be chosen.
                    gprgActivity.secondSpinner.setEnabled(false);
                    gprgActivity.detailLayout.setVisibility(8);
                } else
                if (gprgActivity.contractNo.equals("GK"))
                {
                    // In "GK" mode the fund spinner jumps to the match and detailLayout is shown
                    // (View.VISIBLE is 0). Any other contractNo just ends the search.
                    gprgActivity.fundSpinner.setSelection(j);
                    gprgActivity.detailLayout.setVisibility(0);
                }
                break;
            }
            j++;
        } while (true);
    }
}
