/*
 * Receives the replies to the chart requests of HQStockDataInfoActivity and feeds them to the
 * portrait and landscape K-line views. A SecurityInfoPacket and a ChartDataPacket get the same
 * treatment: the packet's requestFlag is stored in pendingRequest, both views get the data and are
 * redrawn, and the loading dialog is closed. A server error clears both views and takes the F10,
 * news and detail views out of the view flipper. Parse, connection, network and send-timeout
 * failures close the dialog and show the loading-error toast.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.ChartDataPacket;
import com.fennovik.common.packet.SecurityInfoPacket;
import com.fennovik.common.protocol.net.PacketRequest;

import custom.android.util.ToastUtil;

final class StockDataChartResponseHandler extends ErrorDialogHandler {

    /**
     * This is the activity whose views and fields the handler updates; the second constructor
     * argument goes only to the ErrorDialogHandler superclass.
     */
    final HQStockDataInfoActivity activity;

    public StockDataChartResponseHandler(final HQStockDataInfoActivity activity, Activity mActivity) {
        super(mActivity);
        this.activity = activity;
    }

    @Override
    protected final void onServerError(PacketRequest requestInfo) {
        HQStockDataInfoActivity.dismissLoadingDialog();
        // Both chart views are reset, so neither keeps drawing data from an earlier reply after
        // the failure.
        activity.kLineView.reset();
        activity.kLineLandscapeView.reset();

        // Removing children from the flipper renumbers the ones after them, so the child indexes
        // compared in the fling and page listeners may then point at other pages.
        activity.viewFlipper.removeView(activity.f10WebView);
        activity.viewFlipper.removeView(activity.newsWebView);
        activity.viewFlipper.removeView(activity.detailView);
    }

    @Override
    protected final void onSuccess(final PacketRequest requestInfo,
                                   final ResponseData responseData) {
        if (responseData instanceof SecurityInfoPacket) {

            final SecurityInfoPacket packet = (SecurityInfoPacket) responseData;

            // pendingRequest is stored first because the portrait view receives that same value as
            // its third argument; the landscape view takes no such flag.
            activity.pendingRequest = packet.requestFlag;
            activity.kLineView.setData(packet, activity.marketType, activity.pendingRequest);
            activity.kLineLandscapeView.setData(packet, activity.marketType);
            // invalidate schedules a redraw, so the new data shows without waiting for another
            // layout pass.
            activity.kLineView.invalidate();
            activity.kLineLandscapeView.invalidate();

            HQStockDataInfoActivity.dismissLoadingDialog();

        } else if (responseData instanceof ChartDataPacket) {

            // These are the same steps as the SecurityInfoPacket branch. A response of any other
            // type matches neither branch and leaves the loading dialog open.
            final ChartDataPacket packet = (ChartDataPacket) responseData;
            activity.pendingRequest = packet.requestFlag;

            activity.kLineView.setData(packet, activity.marketType, activity.pendingRequest);
            activity.kLineLandscapeView.setData(packet, activity.marketType);
            activity.kLineView.invalidate();
            activity.kLineLandscapeView.invalidate();

            HQStockDataInfoActivity.dismissLoadingDialog();
        }
    }

    @Override
    protected final void onParseError(final PacketRequest requestInfo) {
        // None of these failure callbacks calls the superclass; each closes the dialog and shows
        // the same loading_data_error toast.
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
