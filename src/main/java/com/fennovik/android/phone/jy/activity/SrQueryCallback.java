/*
 * Handles the proposal list response for the vote input page. On success SrOptionList passes the
 * seven arrays to the activity, the loading dialog is dismissed, companyAdapter gets the codes and
 * names and is notified, and autoSearch becomes true. Each error hook runs the ErrorDialogHandler
 * version first, then sets autoSearch to false and dismisses the dialog.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.packet.StockListData;

/**
 * 请求投票列表返回
 */
final class SrQueryCallback extends ErrorDialogHandler {
    final private JY_RZRQ_TPSRActivity activity;

    public SrQueryCallback(JY_RZRQ_TPSRActivity paramJY_RZRQ_TPSRActivity, Activity activity) {
        super(activity);
        this.activity = paramJY_RZRQ_TPSRActivity;
    }

    @Override
    protected void onServerError(PacketRequest packet) {
        super.onServerError(packet);
        activity.autoSearch = false;
        JY_RZRQ_TPSRActivity.dismissLoadingDialog();
    }

    @Override
    protected void onSuccess(PacketRequest arg0, ResponseData entity) {
        // The cast assumes a StockListData response; any other type throws ClassCastException.
        StockListData localStockListData = (StockListData) entity;
        // The instance is not kept. Its constructor has already assigned companyCodes and
        // companyNames, which the adapter reads below, so this line must stay before setData.
        new SrOptionList(activity, localStockListData);
        JY_RZRQ_TPSRActivity.dismissLoadingDialog();

        activity.companyAdapter.setData(activity.companyCodes, activity.companyNames);
        activity.companyAdapter.notifyDataSetChanged();

        activity.autoSearch = true;
    }

    @Override
    protected void onParseError(PacketRequest packet) {
        super.onParseError(packet);
        activity.autoSearch = false;
        JY_RZRQ_TPSRActivity.dismissLoadingDialog();
    }

    @Override
    protected void onConnError(PacketRequest packet) {
        super.onConnError(packet);
        activity.autoSearch = false;
        JY_RZRQ_TPSRActivity.dismissLoadingDialog();
    }

    @Override
    protected void onNetError(PacketRequest packet) {
        super.onNetError(packet);
        activity.autoSearch = false;
        JY_RZRQ_TPSRActivity.dismissLoadingDialog();
    }

    @Override
    protected void onSentTimeout(PacketRequest packet) {
        super.onSentTimeout(packet);
        activity.autoSearch = false;
        JY_RZRQ_TPSRActivity.dismissLoadingDialog();
    }
}
