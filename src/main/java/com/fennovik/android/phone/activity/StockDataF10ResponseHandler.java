/*
 * Turns the reply to the F10 request of HQStockDataInfoActivity into a fresh ColumnData and has
 * the activity render it into the F10 web view. If there are no entries, it only closes the
 * loading dialog and shows a toast.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.ColumnData;
import com.fennovik.common.log.Logger;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.news.NewsSubscriptionPacket;
import com.fennovik.common.protocol.net.PacketRequest;

import custom.android.util.ToastUtil;

final class StockDataF10ResponseHandler extends ErrorDialogHandler {

    final HQStockDataInfoActivity activity;

    public StockDataF10ResponseHandler(final HQStockDataInfoActivity activity, Activity mActivity) {
        super(mActivity);
        this.activity = activity;
    }

    @Override
    protected final void onSuccess(final PacketRequest requestInfo,
                                   final ResponseData responseData) {
        // The cast assumes that every reply routed here is a NewsSubscriptionPacket; any other
        // type throws ClassCastException.
        final NewsSubscriptionPacket content = (NewsSubscriptionPacket) responseData;
        final int length = content.totalCount;
        Logger.getInstance().debug("Zixun",
                String.format("F10结果条数:%s", length));
        // totalCount decides the branch. For example, 5 becomes currentInfo.count = 5 and the list
        // is rendered, while 0 or a negative count takes the toast branch.
        if (length > 0) {
            activity.currentInfo = null;
            // A new ColumnData replaces the old one, so no field from an earlier F10 list carries
            // over into this one.
            activity.currentInfo = new ColumnData();
            activity.currentInfo.count = length;

            // Same mapping as the news list: urls in names, titles in values, levels in widths,
            // dates in types; openMenuItem reads label, flags and values.
            activity.currentInfo.label = content.menuId;
            activity.currentInfo.names = content.urls;
            activity.currentInfo.values = content.titles;
            activity.currentInfo.flags = content.flags;
            activity.currentInfo.widths = content.levels;
            activity.currentInfo.types = content.dates;
            // Unlike the empty branch, this branch does not close the loading dialog itself.
            activity.renderInfoList(activity.f10WebView);
        } else {
            HQStockDataInfoActivity.dismissLoadingDialog();
            ToastUtil.show(activity, "暂无数据");
        }
    }
}
