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
 * drops hasData before the base handler reports the error.
 */
final class CancelQueryCallback extends ErrorDialogHandler {
    final JYWTCDActivity activity;

    public CancelQueryCallback(JYWTCDActivity activity, Activity targetActivity) {
        super(targetActivity);
        this.activity = activity;
    }

    @Override
    protected final void onServerError(PacketRequest request) {
        // The screen stops treating the previous result as loaded.
        activity.clearState();
        activity.hasData = false;
        super.onServerError(request);
    }

    @Override
    protected final void onSuccess(PacketRequest request, ResponseData responseData) {
        activity.contractData = (ContractData) responseData;
        Log.i("--JYWTCDActivity--", activity.contractData.recordCount + "");
        activity.hasData = true;

        // The cell arrays and rowCount are sized from recordCount before the empty check, so an
        // empty reply leaves zero-row arrays.
        activity.cellTexts = new String[activity.contractData.recordCount][activity.columnCount];
        activity.cellTypes = new int[activity.contractData.recordCount][activity.columnCount];
        activity.rowCount = activity.contractData.recordCount;

        if (activity.rowCount == 0) {
            // pendingRefresh is set after a cancel was sent. It is cleared on this path, so only
            // the first empty reply after a cancel takes this branch.
            if (!activity.pendingRefresh) {
                ToastUtil.showToast(activity, ResourceHelper
                        .getString(R.string.JYOperateCheckAlert));
            } else {
                activity.pendingRefresh = false;
                activity.onLoad();
                ToastUtil.showToast(activity, ResourceHelper
                        .getString(R.string.JYOperateCheckAlert));
            }
            activity.clearState();
            activity.onLoad();
            ToastUtil.showToast(activity, ResourceHelper
                    .getString(R.string.JYOperateCheckAlert));
            // Both indexes are reset to -1, so the next tap counts as a new selection.
            activity.selectedIndex = activity.lastSelectedIndex = -1;

        } else {
            // orderNumbers, refNumbers and both key arrays are all replaced from this one reply,
            // which keeps their positions aligned with the table rows.
            activity.orderNumbers = activity.contractData.orderNumbers;

            TableFormatter.fillContractRows(activity.contractData,
                    activity.cellTexts, activity.cellTypes);

            // The old highlighted row is reset to white because the selection is cleared just
            // below.
            if (activity.selectedView != null) {
                activity.selectedView.setBackgroundColor(Color.WHITE);
            }
            activity.selectedIndex = activity.lastSelectedIndex = -1;
            activity.selectedView = null;
            activity.refNumbers = activity.contractData.refNumbers;

            // setData comes before notifyDataSetInvalidated, so the list redraws from the new cell
            // arrays.
            activity.adapter.setData(activity.cellTexts, activity.cellTypes);
            activity.adapter.notifyDataSetInvalidated();
            activity.secondaryKeys = activity.contractData.secondaryKeys;
            activity.primaryKeys = activity.contractData.primaryKeys;

            activity.clearState();
        }
    }

    @Override
    protected final void onParseError(PacketRequest request) {
        activity.clearState();
        activity.hasData = false;
        super.onParseError(request);
    }

    @Override
    protected final void onConnError(PacketRequest request) {
        activity.clearState();
        activity.hasData = false;
        super.onConnError(request);
    }

    @Override
    protected final void onNetError(PacketRequest request) {
        activity.clearState();
        activity.hasData = false;
        super.onNetError(request);
    }

    @Override
    protected final void onSentTimeout(PacketRequest request) {
        activity.clearState();
        activity.hasData = false;
        super.onSentTimeout(request);
    }
}
