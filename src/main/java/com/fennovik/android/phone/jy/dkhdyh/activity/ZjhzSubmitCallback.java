/*
 * Handles the reply to a fund-transfer submission. Success closes the loading dialog and shows a
 * notice. The notice carries field13 as the serial number, or falls back to a generic message
 * naming activity.accountTitle. Success then calls refreshAfterTransfer. Each of the five failure
 * hooks calls refreshAfterTransfer, then dismisses the loading dialog, then defers to
 * ErrorDialogHandler. The screen is therefore refreshed whatever the outcome.
 */
package com.fennovik.android.phone.jy.dkhdyh.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.HeaderTrailer;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.util.TextUtils2;
import com.fennovik.android.phone.stocksearch.DialogUtils;

/** 核心内容：资金划转-提交回调 */
final class ZjhzSubmitCallback extends ErrorDialogHandler {
    final MyJY_DKHDYH_ZJHZActivity activity;

    public ZjhzSubmitCallback(MyJY_DKHDYH_ZJHZActivity myJY_DKHDYH_ZJHZActivity, Activity activity) {
        super(activity);
        this.activity = myJY_DKHDYH_ZJHZActivity;
    }

    @Override
    protected final void onServerError(PacketRequest wt) {
        // On failure, the refresh is started before the loading dialog closes; every failure hook
        // uses this same order.
        MyJY_DKHDYH_ZJHZActivity.refreshAfterTransfer(activity);
        MyJY_DKHDYH_ZJHZActivity.dismissLoadingDialog();
        super.onServerError(wt);
    }

    @Override
    protected final void onSuccess(PacketRequest wt, ResponseData result) {
        HeaderTrailer response = (HeaderTrailer) result;
        // Success closes the loading dialog before showing the notice, so the two dialogs are
        // never on screen together.
        MyJY_DKHDYH_ZJHZActivity.dismissLoadingDialog();
        String n = response.field14;
        String m = response.field13;
        String l = response.field12;
        // When TextUtils2.isEmpty reports field13 empty, the generic message is used; for example,
        // field13 "8001" gives "您的申请已提交，流水号是：8001".
        if (!TextUtils2.isEmpty(m)) {
            DialogUtils.showSimpleDialog(activity, "温馨提示", "您的申请已提交，流水号是：" + m, "确定", null, null, null);
        } else {
            DialogUtils.showSimpleDialog(activity, "温馨提示", "您的" + activity.accountTitle + "请求已成功处理!", "确定", null, null, null);
        }
        // The refresh runs right after the notice is shown, on success as on failure.
        MyJY_DKHDYH_ZJHZActivity.refreshAfterTransfer(activity);
    }

    @Override
    protected final void onParseError(PacketRequest wt) {
        MyJY_DKHDYH_ZJHZActivity.refreshAfterTransfer(activity);
        MyJY_DKHDYH_ZJHZActivity.dismissLoadingDialog();
        super.onParseError(wt);
    }

    @Override
    protected final void onConnError(PacketRequest wt) {
        MyJY_DKHDYH_ZJHZActivity.refreshAfterTransfer(activity);
        MyJY_DKHDYH_ZJHZActivity.dismissLoadingDialog();
        super.onConnError(wt);
    }

    @Override
    protected final void onNetError(PacketRequest wt) {
        MyJY_DKHDYH_ZJHZActivity.refreshAfterTransfer(activity);
        MyJY_DKHDYH_ZJHZActivity.dismissLoadingDialog();
        super.onNetError(wt);
    }

    @Override
    protected final void onSentTimeout(PacketRequest wt) {
        MyJY_DKHDYH_ZJHZActivity.refreshAfterTransfer(activity);
        MyJY_DKHDYH_ZJHZActivity.dismissLoadingDialog();
        super.onSentTimeout(wt);
    }
}
