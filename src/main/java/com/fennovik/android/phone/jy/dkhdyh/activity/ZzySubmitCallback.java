/*
 * Handles the reply to a transfer submission from MyJY_DKHDYH_ZZYActivity. Success closes the
 * loading dialog and shows a notice. The notice carries statusCode as the serial number when it is
 * not empty, or a generic success message otherwise. Success then clears the inputs. All five
 * failure hooks follow the same clear, dismiss, report sequence.
 */
package com.fennovik.android.phone.jy.dkhdyh.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.OrderStatusMessage;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.util.TextUtils2;
import com.fennovik.android.phone.stocksearch.DialogUtils;

/** 核心内容：资金转账-提交回调 */
final class ZzySubmitCallback extends ErrorDialogHandler {
    /**
     * Activity this callback updates. Success and every failure clear the inputs, so the form is
     * cleared either way.
     */
    final MyJY_DKHDYH_ZZYActivity activity;

    /**
     * The first argument is the screen whose inputs are cleared; the second is the Activity handed
     * to ErrorDialogHandler.
     */
    public ZzySubmitCallback(MyJY_DKHDYH_ZZYActivity myJY_DKHDYH_ZZYActivity, Activity activity) {
        super(activity);
        this.activity = myJY_DKHDYH_ZZYActivity;
    }

    @Override
    protected final void onServerError(PacketRequest wt) {
        // On failure the inputs are cleared before the loading dialog closes and the base handler
        // reports the error.
        MyJY_DKHDYH_ZZYActivity.clearInputs(activity);
        MyJY_DKHDYH_ZZYActivity.dismissLoadingDialog();
        super.onServerError(wt);
    }

    @Override
    protected final void onSuccess(PacketRequest wt, ResponseData result) {
        // The cast assumes an OrderStatusMessage reply; any other type throws ClassCastException.
        OrderStatusMessage response = (OrderStatusMessage) result;
        String q = response.statusCode;
        String r = response.statusMessage;
        // Unlike the failure hooks, success closes the loading dialog first and clears the inputs
        // last, after the notice is shown.
        MyJY_DKHDYH_ZZYActivity.dismissLoadingDialog();
        // For example, statusCode "5021" shows "您的申请已提交，流水号是：5021"; an empty code gives the
        // generic text.
        if (!TextUtils2.isEmpty(q)) {
            DialogUtils.showSimpleDialog(activity, "温馨提示", "您的申请已提交，流水号是：" + q, "确定", null, null, null);
        } else {
            DialogUtils.showSimpleDialog(activity, "温馨提示", "您的请求已成功处理!", "确定", null, null, null);
        }
        MyJY_DKHDYH_ZZYActivity.clearInputs(activity);
    }

    @Override
    protected final void onParseError(PacketRequest wt) {
        // Each failure hook follows onServerError's order: clear, dismiss, then report through the
        // base handler.
        MyJY_DKHDYH_ZZYActivity.clearInputs(activity);
        MyJY_DKHDYH_ZZYActivity.dismissLoadingDialog();
        super.onParseError(wt);
    }

    @Override
    protected final void onConnError(PacketRequest wt) {
        MyJY_DKHDYH_ZZYActivity.clearInputs(activity);
        MyJY_DKHDYH_ZZYActivity.dismissLoadingDialog();
        super.onConnError(wt);
    }

    @Override
    protected final void onNetError(PacketRequest wt) {
        MyJY_DKHDYH_ZZYActivity.clearInputs(activity);
        MyJY_DKHDYH_ZZYActivity.dismissLoadingDialog();
        super.onNetError(wt);
    }

    @Override
    protected final void onSentTimeout(PacketRequest wt) {
        MyJY_DKHDYH_ZZYActivity.clearInputs(activity);
        MyJY_DKHDYH_ZZYActivity.dismissLoadingDialog();
        super.onSentTimeout(wt);
    }
}
