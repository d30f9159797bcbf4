/*
 * Handles the reply to the HGCD list query. On success it stores the ContractData on the activity,
 * rebuilds the row and row-type tables from it and passes them to setData. On each error kind it
 * closes the loading dialog, sets hasSelection to false, toasts the error kind's name and then
 * lets ErrorDialogHandler react. As a result, hasSelection is true only after a successful reply.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.app.Activity;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.ContractData;
import com.fennovik.common.protocol.net.PacketRequest;

import custom.android.util.ToastUtil;

final class HgcdRequestCallback extends ErrorDialogHandler {
    public HgcdRequestCallback(JY_BJHG_HGCDActivity oncontractlistactivity,
    		Activity activity) {
        super(activity);
        hgcdActivity = oncontractlistactivity;
    }

    @Override
    protected final void onServerError(PacketRequest packetrequest) {
    	// Each error handler dismisses the loading dialog before calling the base class, so the
    	// dialog is gone whatever the base handler shows next.
    	JY_BJHG_HGCDActivity.dismissLoadingDialog();
        hgcdActivity.hasSelection = false;
        ToastUtil.show(hgcdActivity, "onServerError");
        super.onServerError(packetrequest);
    }

    @Override
    protected final void onSuccess(PacketRequest packetrequest, ResponseData responsedata) {
        hgcdActivity.requestHelper = (ContractData) responsedata;
        hgcdActivity.hasSelection = true;
        // An empty result still falls through: the tables below get zero rows and the list is
        // cleared, so the no-result toast is followed by an empty table.
        if (hgcdActivity.requestHelper.recordCount == 0) {
        	JY_BJHG_HGCDActivity.dismissLoadingDialog();
            ToastUtil.show(activity,ResourceHelper.getString(R.string.jy_query_no_result));
            hgcdActivity.resultAdapter.notifyDataSetInvalidated();
            hgcdActivity.selectedPosition = hgcdActivity.highlightedPosition = -1;
        }
        // Each table is recordCount by pageSize, one row per record; for example, 5 records with
        // pageSize 8 give a 5 × 8 array.
        hgcdActivity.rows = new String[hgcdActivity.requestHelper.recordCount][hgcdActivity.pageSize];
        hgcdActivity.rowTypes = new int[hgcdActivity.requestHelper.recordCount][hgcdActivity.pageSize];
        TableFormatter.fillContractRows(hgcdActivity.requestHelper,
        		hgcdActivity.rows, hgcdActivity.rowTypes);
        // The old highlighted view is painted white and dropped, because row positions in the new
        // data no longer match it.
        if (hgcdActivity.highlightedView != null) {
        	hgcdActivity.highlightedView.setBackgroundColor(-1);
        }
        hgcdActivity.selectedPosition = hgcdActivity.highlightedPosition = -1;
        hgcdActivity.highlightedView = null;
        // The list is emptied and scrolled to the top before setData fills it with the new rows.
        hgcdActivity.resultListView.clear();
        hgcdActivity.resultListView.setSelection(0);
        hgcdActivity.setData(hgcdActivity.rows, hgcdActivity.rowTypes);
        JY_BJHG_HGCDActivity.dismissLoadingDialog();
    }

    @Override
    protected final void onParseError(PacketRequest packetrequest) {
    	JY_BJHG_HGCDActivity.dismissLoadingDialog();
        hgcdActivity.hasSelection = false;
        ToastUtil.show(hgcdActivity, "onParseError");
        super.onParseError(packetrequest);
    }

    @Override
    protected final void onConnError(PacketRequest packetrequest) {
    	JY_BJHG_HGCDActivity.dismissLoadingDialog();
        hgcdActivity.hasSelection = false;
        ToastUtil.show(hgcdActivity, "onConnError");
        super.onConnError(packetrequest);
    }

    @Override
    protected final void onNetError(PacketRequest packetrequest) {
    	JY_BJHG_HGCDActivity.dismissLoadingDialog();
        hgcdActivity.hasSelection = false;
        ToastUtil.show(hgcdActivity, "onNetError");
        super.onNetError(packetrequest);
    }

    @Override
    protected final void onSentTimeout(PacketRequest packetrequest) {
    	JY_BJHG_HGCDActivity.dismissLoadingDialog();
        hgcdActivity.hasSelection = false;
        ToastUtil.show(hgcdActivity, "onSentTimeout");
        super.onSentTimeout(packetrequest);
    }

    final JY_BJHG_HGCDActivity hgcdActivity;
}
