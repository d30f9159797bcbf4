/*
 * Dispatches the replies to the main quote requests of HQStockDataInfoActivity by response type. A
 * TradeConfig or a RequestInfo fills the title bar, the detail view, the portrait and landscape
 * minute views and the stock name line; a TradeConfig also refreshes the volume adapter. A
 * NewsSearchPacket with entries clears both minute views and installs clear listeners that open a
 * StockPickDialog. Server errors close the loading dialog and fall through to the superclass
 * unless marketType is 4; the other failures close the dialog and show a toast.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.util.Log;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.news.NewsSearchPacket;
import com.fennovik.common.packet.RequestInfo;
import com.fennovik.common.packet.TradeConfig;
import com.fennovik.common.protocol.net.PacketRequest;

import custom.android.util.ToastUtil;

final class StockDataInfoResponseHandler extends ErrorDialogHandler {

    final HQStockDataInfoActivity activity;

    public StockDataInfoResponseHandler(final HQStockDataInfoActivity activity, Activity mActivity) {
        super(mActivity);
        this.activity = activity;
    }

    @Override
    protected final void onServerError(final PacketRequest requestInfo) {
        HQStockDataInfoActivity.dismissLoadingDialog();
        // With marketType 4, a server error only closes the dialog; any other market type also
        // gets the superclass error handling.
        if (activity.marketType != 4) {
            super.onServerError(requestInfo);
        }
    }

    @Override
    protected final void onSuccess(final PacketRequest requestInfo,
                                   final ResponseData responseData) {
        if (responseData instanceof TradeConfig) {

            TradeConfig packet = (TradeConfig) responseData;

            // subtitleText is set before the name line is formatted because the format reads it.
            // For example, a stockName of ABC with titleText 600000 shows as "ABC 600000".
            activity.subtitleText = packet.stockName;
            activity.stockNameView.setText(String.format("%s %s",
                    new Object[]{activity.subtitleText, activity.titleText}));

            // Every view gets the same packet, together with marketType wherever its setData takes
            // one.
            activity.titleBar.setData(packet, activity.marketType);
            activity.detailView.setData(packet);
            activity.minuteView.setData(packet, activity.marketType);
            activity.minuteLandscapeView.setData(packet, activity.marketType);
            activity.volumeAdapter.setData(packet);
            HQStockDataInfoActivity.dismissLoadingDialog();
            // notifyDataSetChanged follows setData, so the volume list rebuilds from the new
            // packet.
            activity.volumeAdapter.notifyDataSetChanged();

        } else if (responseData instanceof RequestInfo) {

            RequestInfo packet = (RequestInfo) responseData;
            // An answer for the stock shown before 上一只/下一只 is dropped: it must not cover the new one.
            if (!activity.titleText.equals(packet.accountCode)) {
                return;
            }
            if (packet == null) {
                ToastUtil.show(activity, "证券代码不存在!");
            }

            activity.minuteLandscapeView.setData((RequestInfo) responseData,
                    activity.marketType);
            activity.subtitleText = packet.stockName;

            if (packet == null) {
                ToastUtil.show(activity, "证券代码不存在!");
            }
            activity.minuteLandscapeView.setData((RequestInfo) responseData,
                    activity.marketType);
            activity.subtitleText = packet.stockName;
            // The name line uses the same "stockName titleText" format as the TradeConfig branch.
            activity.stockNameView.setText(String.format("%s %s",
                    new Object[]{activity.subtitleText, activity.titleText}));

            // Unlike the TradeConfig branch, this branch leaves volumeAdapter untouched.
            activity.detailView.setData((RequestInfo) responseData);
            HQStockDataInfoActivity.dismissLoadingDialog();
            activity.minuteView.setData((RequestInfo) responseData,
                    activity.marketType);
            activity.titleBar.setData((RequestInfo) responseData,
                    activity.marketType);

        } else if (responseData instanceof NewsSearchPacket) {

            final NewsSearchPacket fPacket = (NewsSearchPacket) responseData;
            // count is a short, and only a positive value changes anything; a reply with 0 entries
            // leaves the minute views and their listeners as they were.
            final short count = fPacket.count;

            Log.i("", "-------count------" + count);
            if (count > 0) {
                // Both minute views are cleared first. Each listener set afterwards opens a
                // StockPickDialog with this packet's entries when its view calls onClear.
                activity.minuteView.reset();
                activity.minuteLandscapeView.clearData();
                // Two listener objects with identical behaviour are built, one per view, and each
                // captures this handler, count and the packet.
                activity.minuteView.setOnClearListener(new StockDataFirstRequest(this, count, fPacket));
                activity.minuteLandscapeView.setOnClearListener(new StockDataSecondRequest(this, count, fPacket));
            }
        }
    }

    @Override
    protected final void onParseError(final PacketRequest requestInfo) {
        // These failure callbacks bypass the superclass; each only closes the dialog and shows
        // loading_data_error.
        HQStockDataInfoActivity.dismissLoadingDialog();
        ToastUtil.show(activity, ResourceHelper.getString(R.string.loading_data_error));
    }

    @Override
    protected final void onConnError(final PacketRequest requestInfo) {
        HQStockDataInfoActivity.dismissLoadingDialog();
        ToastUtil.show(activity, ResourceHelper.getString(R.string.loading_data_error));
    }

    @Override
    protected final void onNetError(final PacketRequest requestInfo) {
        HQStockDataInfoActivity.dismissLoadingDialog();
        ToastUtil.show(activity, ResourceHelper.getString(R.string.loading_data_error));
    }

    @Override
    protected final void onSentTimeout(final PacketRequest requestInfo) {
        HQStockDataInfoActivity.dismissLoadingDialog();
        ToastUtil.show(activity, ResourceHelper.getString(R.string.loading_data_error));
    }
}
