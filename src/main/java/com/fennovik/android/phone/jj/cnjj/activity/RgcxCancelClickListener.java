/*
 * Click handler for two views of FundETFRGCXActivity, told apart by view id, and both clicks first
 * mark user activity for the trade timeout. For 2131361835 it asks for confirmation when a row is
 * selected, and the confirmation's first listener does the sending. With no row selected it shows
 * one of two toasts. For 2131361837 it builds a PositionRequest that covers every listed row and
 * keeps it in queryResult. It then asks for confirmation, and that dialog's first handler sends
 * the cancel.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.view.View;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.message.PositionRequest;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.request.Priority;
import com.fennovik.common.request.connection.ConnectionConfig;
import com.fennovik.common.trade.config.LoginSession;
import custom.android.util.ToastUtil;

public final class RgcxCancelClickListener implements
    android.view.View.OnClickListener
{
    final FundETFRGCXActivity activity;

    public RgcxCancelClickListener(FundETFRGCXActivity fundetfrgcxactivity)
    {
        activity = fundetfrgcxactivity;
    }

    @Override
    public final void onClick(View view)
    {
        TradeTimeoutConfig.markActivity();
        switch (view.getId())
        {
        case 2131361835: 
            // lastSelectedRow is -1 when no row is chosen. Any index of 0 or more opens the
            // confirmation whose first listener cancels that one row.
            if (activity.lastSelectedRow >= 0)
            {
                android.content.DialogInterface.OnClickListener onclicklistener = new RgcxCancelOrderListener(this);
                android.content.DialogInterface.OnClickListener onclicklistener1 = new RgcxDismissListener(this);
                StringBuilder stringbuilder = new StringBuilder("\u786E\u8BA4\u64A4\u9500\u6B64\u6761\u59D4\u6258\u5417\uFF1F");
                activity.showAlertDialog("\u57FA\u91D1\u64A4\u5355", stringbuilder
                    .toString(), "\u786E\u8BA4", "\u53D6\u6D88", onclicklistener, onclicklistener1);
                return;
            }
            // With no row selected, one resource string is toasted if no query has succeeded or
            // the last one returned no rows; otherwise a different one is shown. Because of the
            // short-circuit, requestParams is read only once queried is true, and the query
            // callback sets requestParams before it sets queried.
            if (!activity.queried
                || activity.requestParams.count <= 0)
            {
                ToastUtil.show(activity,
                    ResourceHelper.getString(2131296438));
                return;
            }
            ToastUtil.show(activity,
                ResourceHelper.getString(2131296440));
            return;

        case 2131361837: 
            // A null requestParams, meaning no reply yet, makes this click do nothing. A reply
            // with zero rows shows a toast instead.
            if (activity.requestParams != null)
            {
                if (activity.requestParams.count > 0)
                {
                    // lastOrderId holds the dialog's message text here, not an order id.
                    activity.lastOrderId = String.format("\u60A8\u786E\u5B9A\u64A4\u9500\u5168\u90E8\u5417\uFF1F");
                    String s = LoginSession.getAccountByType(1);
                    String s1 = LoginSession.getFirstExtraFlag();
                    String s2 = LoginSession.getSessionKeyByType(1);
                    // The count is the number of names from the last query reply, cast to short,
                    // so a list longer than 32767 entries would wrap.
                    short count = (short) activity.orderNames.length;
                    PositionRequest message = new PositionRequest("fund_rgqc");
                    // Field roles: accountNo is the constant "Z", the login account goes in
                    // password, the extra flag in branchNo and the session key in operatorNo.
                    // sessionId stays null here, whereas the single-row cancel fills it.
                    message.accountNo = "Z";
                    message.password = s;
                    message.branchNo = s1;
                    message.operatorNo = s2;
                    message.sessionId = null;
                    message.count = count;
                    message.names = activity.orderNames;
                    message.codes = activity.orderCodes;
                    message.markets = activity.cancelIds;
                    // the packet is only built here, it is not dispatched
                    new PacketRequest("fund_rgqc", Priority.normal, message,
                        ConnectionConfig.createByIndex(8), false,
                        activity.requestCallback);
                    // The message stays in queryResult until the confirmation's first button calls
                    // sendCancelRequest and then nulls it.
                    activity.queryResult = message;
                    android.content.DialogInterface.OnClickListener onclicklistener2 = new RgcxCancelAllListener(this);
                    android.content.DialogInterface.OnClickListener onclicklistener3 = new RgcxCancelAllDismissListener(this);
                    activity.showAlertDialog("\u57FA\u91D1\u64A4\u5355",
                        activity.lastOrderId, "\u786E\u8BA4", "\u53D6\u6D88",
                        onclicklistener2, onclicklistener3);
                } else
                {
                    ToastUtil.show(activity,
                        ResourceHelper.getString(2131296440));
                    return;
                }
            }
            break;
        }
    }
}
