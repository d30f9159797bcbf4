/*
 * Receives the bank-balance reply for JY_RZRQ_YHYEActivity and shows the outcome. On success it
 * shows a toast when no records came back. Otherwise it shows a dialog with the first record's
 * bank balance, or a busy message. Every error hook clears the activity's inputs and dismisses the
 * loading dialog before the ErrorDialogHandler default handling runs.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.BalanceResponse;
import com.fennovik.common.protocol.net.PacketRequest;

import custom.android.util.ToastUtil;

final class YheBalanceCallback extends ErrorDialogHandler {
    final JY_RZRQ_YHYEActivity owner;

    public YheBalanceCallback(JY_RZRQ_YHYEActivity owner, Activity host) {
        super(host);
        this.owner = owner;
    }

    @Override
    protected final void onServerError(PacketRequest request) {
        // Every error hook uses the same order: clear the inputs, dismiss the loading dialog, then
        // defer to the superclass handler.
        this.owner.clearInputs();
        JY_RZRQ_YHYEActivity.dismissLoadingDialog();
        super.onServerError(request);
    }

    @Override
    protected final void onSuccess(PacketRequest request, ResponseData response) {
        BalanceResponse packet = (BalanceResponse) response;
        // With zero records the result arrays are never read, so this early return also keeps
        // index 0 from being touched on an empty reply.
        if (packet.recordCount == 0) {
            JY_RZRQ_YHYEActivity.dismissLoadingDialog();
            ToastUtil.show(this.owner, ResourceHelper.getString(2131296438));
            return;
        }
        // Only the first record is used. A return code other than "0", or an empty balance string,
        // gives the busy message. Otherwise the balance text is shown as sent, e.g. "1000.00"
        // appears as 目前资金可用数(银行余额)为：1000.00.
        if (!packet.returnCodes[0].equals("0") || packet.bankBalances[0].equals("")) {
            DialogUtils.showSimpleDialog(this.owner, "温馨提示", "系统繁忙请稍后操作", "确定", null, null, null);
        } else {
            DialogUtils.showSimpleDialog(this.owner, "温馨提示", "目前资金可用数(银行余额)为：" + packet.bankBalances[0] + ".", "确定", null, null, null);
        }
        // Every success path that shows a message dialog ends with the loading dialog dismissed,
        // after the message dialog has been shown.
        JY_RZRQ_YHYEActivity.dismissLoadingDialog();
    }

    @Override
    protected final void onParseError(PacketRequest request) {
        this.owner.clearInputs();
        JY_RZRQ_YHYEActivity.dismissLoadingDialog();
        super.onParseError(request);
    }

    @Override
    protected final void onConnError(PacketRequest request) {
        this.owner.clearInputs();
        JY_RZRQ_YHYEActivity.dismissLoadingDialog();
        super.onConnError(request);
    }

    @Override
    protected final void onNetError(PacketRequest request) {
        this.owner.clearInputs();
        JY_RZRQ_YHYEActivity.dismissLoadingDialog();
        super.onNetError(request);
    }

    @Override
    protected final void onSentTimeout(PacketRequest request) {
        this.owner.clearInputs();
        JY_RZRQ_YHYEActivity.dismissLoadingDialog();
        super.onSentTimeout(request);
    }
}
