/*
 * Turns the order-query reply into the cancel screen's table and the parallel arrays that the
 * cancel listeners index by checked position. On success it stores the ContractData and sizes
 * tableData and tableTypes to recordCount by columnCount. It then either handles an empty list or
 * fills the rows. When filling, it resets highlight state and copies contractData arrays into
 * orderNumbers, stockCodes, exchangeTypes and holderCodes. CancelOrderClickListener and
 * CancelOrderConfirmListener read those arrays, so they have to stay aligned with the rows given
 * to the adapter.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.packet.ContractData;

import custom.android.util.ToastUtil;

/**
 * Handles the reply to the order query that fills the cancel list. Every failure clears state and
 * drops the loaded flag (completed) before the base handler reports the error.
 */
final class CancelQueryCallback extends ErrorDialogHandler {
    final JYWTCDActivity activity;

    public CancelQueryCallback(JYWTCDActivity activity, Activity targetActivity) {
        super(targetActivity);
        this.activity = activity;
    }

    @Override
    protected final void onServerError(PacketRequest request) {
        activity.hideProgress();
        activity.completed = false;
        super.onServerError(request);
    }

    @Override
    protected final void onSuccess(PacketRequest request, ResponseData responseData) {
        activity.contractData = (ContractData) responseData;
        Log.i("--JYWTCDActivity--", activity.contractData.recordCount + "");
        // completed is set before the table is built; CancelOrderClickListener reads it together
        // with recordCount.
        activity.completed = true;

        // Both tables are allocated fresh on each reply; for example, 5 records with columnCount 4
        // give 5x4 arrays, and 0 records give empty arrays.
        activity.tableData = new String[activity.contractData.recordCount][activity.columnCount];
        activity.tableTypes = new int[activity.contractData.recordCount][activity.columnCount];
        activity.rowCount = activity.contractData.recordCount;

        // An empty reply branches on pendingRefresh: after a cancel it clears the flag and calls
        // onLoad once more. Either way, the shared steps below hide progress, call onLoad and
        // reset both positions to -1.
        if (activity.rowCount == 0) {
            if (!activity.pendingRefresh) {
                ToastUtil.showToast(activity, ResourceHelper
                        .getString(R.string.JYOperateCheckAlert));
            } else {
                activity.pendingRefresh = false;
                activity.onLoad();
                ToastUtil.showToast(activity, ResourceHelper
                        .getString(R.string.JYOperateCheckAlert));
            }
            activity.hideProgress();
            activity.onLoad();
            ToastUtil.showToast(activity, ResourceHelper
                    .getString(R.string.JYOperateCheckAlert));
            activity.selectedPosition = activity.highlightedPosition = -1;

        } else {
            // The confirm listener sends entries of orderNumbers as the orders to cancel, indexed
            // by checked row.
            activity.orderNumbers = activity.contractData.repayStockAmounts;

            // Fills tableData and tableTypes in place, so they must be allocated at the current
            // recordCount before this call.
            TableFormatter.fillContractRows(activity.contractData,
                    activity.tableData, activity.tableTypes);

            // The old highlighted row view is repainted white before the reference is dropped,
            // since nothing else would reset its colour.
            if (activity.highlightedView != null) {
                activity.highlightedView.setBackgroundColor(Color.WHITE);
            }
            activity.selectedPosition = activity.highlightedPosition = -1;
            activity.highlightedView = null;
            activity.stockCodes = activity.contractData.contractNames;

            // The adapter receives the newly filled arrays before notifyDataSetInvalidated tells
            // its observers that the previous data is no longer valid.
            activity.cancelAdapter.setData(activity.tableData, activity.tableTypes);
            activity.cancelAdapter.notifyDataSetInvalidated();
            // The confirm listener reads these two arrays as B62 and B61 at the first selected
            // index.
            activity.exchangeTypes = activity.contractData.statuses;
            activity.holderCodes = activity.contractData.extendDates;

            activity.hideProgress();
        }
    }

    @Override
    protected final void onParseError(PacketRequest request) {
        activity.hideProgress();
        activity.completed = false;
        super.onParseError(request);
    }

    @Override
    protected final void onConnError(PacketRequest request) {
        activity.hideProgress();
        activity.completed = false;
        super.onConnError(request);
    }

    @Override
    protected final void onNetError(PacketRequest request) {
        activity.hideProgress();
        activity.completed = false;
        super.onNetError(request);
    }

    @Override
    protected final void onSentTimeout(PacketRequest request) {
        activity.hideProgress();
        activity.completed = false;
        super.onSentTimeout(request);
    }
}
