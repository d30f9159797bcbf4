/*
 * Handles the reply to a news detail request of HQStockDataInfoActivity. An InfoDetailResponse
 * with a non-zero count and non-empty content is rendered into the F10 web view with its title and
 * source; otherwise a toast says there is no related information. The loading dialog is closed in
 * both cases.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.news.InfoDetailResponse;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.util.TextUtils2;

import custom.android.util.ToastUtil;

final class StockDataNewsResponseHandler extends ErrorDialogHandler {

    final HQStockDataInfoActivity activity;

    public StockDataNewsResponseHandler(final HQStockDataInfoActivity activity, Activity mActivity) {
        super(mActivity);
        this.activity = activity;
    }

    @Override
    protected final void onSuccess(final PacketRequest requestInfo,
                                   final ResponseData responseData) {
        final InfoDetailResponse packet = (InfoDetailResponse) responseData;
        // Either test alone leads to the toast: a count of 3 with empty content still takes this
        // branch.
        if (packet.count == 0 || TextUtils2.isEmpty(packet.content)) {
            HQStockDataInfoActivity.dismissLoadingDialog();
            ToastUtil.show(activity.getActivity(), "没有相关信息");
        } else {
            HQStockDataInfoActivity.dismissLoadingDialog();
            activity.renderInfoDetail(activity.f10WebView, packet.content, packet.title,
                    packet.source);
        }
    }
}
