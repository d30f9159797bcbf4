/*
 * Response handler for the ETF form's detail query. Each failure method first lets
 * ErrorDialogHandler do its own handling. It then clears the loading flag, blanks the price and
 * fee inputs and hides the indicator, so a failed look-up leaves no stale figures behind. On
 * success it stores the AccountInfoMessage on the activity, shows it, and moves the spinners to
 * the exchange codes that match the reply.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.AccountInfoMessage;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.trade.config.LoginSession;

final class EtfGprgDetailCallback extends ErrorDialogHandler
{
    /**
     * The form whose fields and spinners each method writes.
     */
    final FundETFGPRGActivity gprgActivity;

    public EtfGprgDetailCallback(FundETFGPRGActivity fundetfgprgactivity,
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
        gprgActivity.priceInput.setText("");
        gprgActivity.feeInput.setText("");
        FundETFGPRGActivity.hideLoading();
    }

    @Override
    protected final void onNetError(PacketRequest packetrequest)
    {
        super.onNetError(packetrequest);
        gprgActivity.loading = false;
        gprgActivity.priceInput.setText("");
        gprgActivity.feeInput.setText("");
        FundETFGPRGActivity.hideLoading();
    }

    @Override
    protected final void onParseError(PacketRequest packetrequest)
    {
        super.onParseError(packetrequest);
        gprgActivity.loading = false;
        gprgActivity.priceInput.setText("");
        gprgActivity.feeInput.setText("");
        FundETFGPRGActivity.hideLoading();
    }

    @Override
    protected final void onSentTimeout(PacketRequest packetrequest)
    {
        super.onSentTimeout(packetrequest);
        gprgActivity.loading = false;
        gprgActivity.priceInput.setText("");
        gprgActivity.feeInput.setText("");
        FundETFGPRGActivity.hideLoading();
    }

    @Override
    protected final void onServerError(PacketRequest packetrequest)
    {
        super.onServerError(packetrequest);
        gprgActivity.loading = false;
        gprgActivity.priceInput.setText("");
        gprgActivity.feeInput.setText("");
        FundETFGPRGActivity.hideLoading();
    }

    @Override
    protected final void onSuccess(PacketRequest packetrequest,
        ResponseData responsedata)
    {
        // The cast expects an AccountInfoMessage; any other ResponseData type throws
        // ClassCastException before any widget changes.
        gprgActivity.orderInfo = (AccountInfoMessage) responsedata;
        // loading is set true only here; each failure method sets it false.
        gprgActivity.loading = true;
        FundETFGPRGActivity.showAccountInfo(gprgActivity, gprgActivity.orderInfo);
        // Linear scan of the session's exchange codes. The first code equal to secondCode selects
        // that index on the fund spinner when contractNo is "G", and on the second spinner
        // otherwise. With no match, neither spinner moves.
        for (int i = 0; i < LoginSession.getFirstExchangeCodes().length; i++)
        {
            if (!LoginSession.getFirstExchangeCodes()[i]
                .equals(gprgActivity.orderInfo.secondCode))
            {
                continue;
            }
            if (gprgActivity.contractNo.equals("G"))
            {
                gprgActivity.fundSpinner.setSelection(i);
            } else
            {
                gprgActivity.secondSpinner.setSelection(i);
            }
            break;
        }

        // This second scan matches fundCode instead and moves only the fund spinner, only in "G"
        // mode. For "G", a match here overrides the position set by the first scan.
        for (int j = 0; j < LoginSession.getFirstExchangeCodes().length; j++)
        {
            if (!LoginSession.getFirstExchangeCodes()[j]
                .equals(gprgActivity.orderInfo.fundCode))
            {
                continue;
            }
            if (gprgActivity.contractNo.equals("G"))
            {
                gprgActivity.fundSpinner.setSelection(j);
            }
            break;
        }

        FundETFGPRGActivity.hideLoading();
    }
}
