package com.fennovik.android.phone.jy.dkhdyh.activity;

import android.app.Activity;

import com.fennovik.android.phone.net.NetReceiveListener;
import com.fennovik.common.protocol.BaseResponse;
import com.fennovik.common.protocol.packet.HeaderTrailer;
import com.fennovik.common.protocol.task.RequestTask;
import com.fennovik.common.util.TextUtils2;
import com.fennovik.android.phone.stocksearch.DialogUtils;

/** 核心内容：资金划转-提交回调 */
final class ZjhzSubmitCallback extends NetReceiveListener {
    /**
     * Activity this callback updates. Success and every failure reset the layout, so the form is
     * cleared whether or not the submit went through.
     */
    final MyJY_DKHDYH_ZJHZActivity activity;

    public ZjhzSubmitCallback(MyJY_DKHDYH_ZJHZActivity myJY_DKHDYH_ZJHZActivity, Activity activity) {
        super(activity);
        this.activity = myJY_DKHDYH_ZJHZActivity;
    }

    @Override
    protected final void onServerError(RequestTask wt) {
        MyJY_DKHDYH_ZJHZActivity.resetLayout(activity);
        MyJY_DKHDYH_ZJHZActivity.dismissLoadingDialog();
        super.onServerError(wt);
    }

    @Override
    protected final void onSuccess(RequestTask wt, BaseResponse result) {
        HeaderTrailer response = (HeaderTrailer) result;
        MyJY_DKHDYH_ZJHZActivity.dismissLoadingDialog();
        String n = response.n;
        String m = response.m;
        String l = response.l;
        // A non-empty m is shown as the serial number; otherwise a generic success message that
        // names accountTitle is shown.
        if (!TextUtils2.isEmpty(m)) {
            DialogUtils.showSimpleDialog(activity, "温馨提示", "您的申请已提交，流水号是：" + m, "确定", null, null, null);
        } else {
            DialogUtils.showSimpleDialog(activity, "温馨提示", "您的" + activity.accountTitle + "请求已成功处理!", "确定", null, null, null);
        }
        // The reset runs after the result dialog is opened, so the form is cleared while the
        // message is still on screen.
        MyJY_DKHDYH_ZJHZActivity.resetLayout(activity);
    }

    @Override
    protected final void onParseError(RequestTask wt) {
        MyJY_DKHDYH_ZJHZActivity.resetLayout(activity);
        MyJY_DKHDYH_ZJHZActivity.dismissLoadingDialog();
        super.onParseError(wt);
    }

    @Override
    protected final void onConnError(RequestTask wt) {
        MyJY_DKHDYH_ZJHZActivity.resetLayout(activity);
        MyJY_DKHDYH_ZJHZActivity.dismissLoadingDialog();
        super.onConnError(wt);
    }

    @Override
    protected final void onNetError(RequestTask wt) {
        MyJY_DKHDYH_ZJHZActivity.resetLayout(activity);
        MyJY_DKHDYH_ZJHZActivity.dismissLoadingDialog();
        super.onNetError(wt);
    }

    @Override
    protected final void onSentTimeout(RequestTask wt) {
        MyJY_DKHDYH_ZJHZActivity.resetLayout(activity);
        MyJY_DKHDYH_ZJHZActivity.dismissLoadingDialog();
        super.onSentTimeout(wt);
    }
}
