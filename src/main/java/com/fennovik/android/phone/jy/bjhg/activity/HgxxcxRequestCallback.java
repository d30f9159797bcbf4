/*
 * Handles the reply to the HGXXCX detail query. On success it stores the SecurityDetail, passes it
 * to saveSelectedDetail, rebuilds the row and row-type tables and hands them to setData. On each
 * error kind it closes the loading dialog, sets hasSelection to false, toasts the error kind's
 * name and then lets ErrorDialogHandler react. hasSelection is therefore true only after a
 * successful reply.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.app.Activity;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.SecurityDetail;
import com.fennovik.common.protocol.net.PacketRequest;

import custom.android.util.ToastUtil;

final class HgxxcxRequestCallback extends ErrorDialogHandler {
    public HgxxcxRequestCallback(JY_BJHG_HGXXCXActivity hgxxcxActivity,
    		Activity activity) {
        super(activity);
        this.hgxxcxActivity = hgxxcxActivity;
    }

    @Override
    protected final void onServerError(PacketRequest packetrequest) {
    	// Each error handler dismisses the loading dialog before calling the base class, so the
    	// dialog is gone whatever the base handler shows next.
    	JY_BJHG_HGXXCXActivity.dismissLoadingDialog();
        hgxxcxActivity.hasSelection = false;
        ToastUtil.show(hgxxcxActivity, "onServerError");
        super.onServerError(packetrequest);
    }

    @Override
    protected final void onSuccess(PacketRequest packetrequest, ResponseData responsedata) {
        hgxxcxActivity.requestHelper = (SecurityDetail) responsedata;
        hgxxcxActivity.hasSelection = true;
        // An empty result still falls through: the tables below get zero rows and the list is
        // cleared after the no-result toast.
        if (hgxxcxActivity.requestHelper.count == 0) {
        	JY_BJHG_HGXXCXActivity.dismissLoadingDialog();
            ToastUtil.show(activity,ResourceHelper.getString(R.string.jy_query_no_result));
            hgxxcxActivity.resultAdapter.notifyDataSetInvalidated();
            hgxxcxActivity.highlightedPosition = hgxxcxActivity.selectedPosition = -1;
        }
        // saveSelectedDetail receives every successful reply, including an empty one, before the
        // table is built.
        JY_BJHG_HGXXCXActivity.saveSelectedDetail(hgxxcxActivity.requestHelper);
        // Each table is count by columnCount19, one row per record; for example, 3 records give 3
        // rows of columnCount19 cells.
        hgxxcxActivity.rows = new String[hgxxcxActivity.requestHelper.count][hgxxcxActivity.columnCount19];
        hgxxcxActivity.rowTypes = new int[hgxxcxActivity.requestHelper.count][hgxxcxActivity.columnCount19];
        TableFormatter.fillSecurityDetailRows(hgxxcxActivity.requestHelper,
        		hgxxcxActivity.rows, hgxxcxActivity.rowTypes);
        // The old highlighted view is painted white and dropped, because row positions in the new
        // data no longer match it.
        if (hgxxcxActivity.highlightedView != null) {
        	hgxxcxActivity.highlightedView.setBackgroundColor(-1);
        }
        hgxxcxActivity.highlightedPosition = hgxxcxActivity.selectedPosition = -1;
        hgxxcxActivity.highlightedView = null;
        // The list is emptied and scrolled to the top before setData fills it with the new rows.
        hgxxcxActivity.resultListView.clear();
        hgxxcxActivity.resultListView.setSelection(0);
        hgxxcxActivity.setData(hgxxcxActivity.rows, hgxxcxActivity.rowTypes);
        JY_BJHG_HGXXCXActivity.dismissLoadingDialog();
    }

    @Override
    protected final void onParseError(PacketRequest packetrequest) {
    	JY_BJHG_HGXXCXActivity.dismissLoadingDialog();
        hgxxcxActivity.hasSelection = false;
        ToastUtil.show(hgxxcxActivity, "onParseError");
        super.onParseError(packetrequest);
    }

    @Override
    protected final void onConnError(PacketRequest packetrequest) {
    	JY_BJHG_HGXXCXActivity.dismissLoadingDialog();
        hgxxcxActivity.hasSelection = false;
        ToastUtil.show(hgxxcxActivity, "onConnError");
        super.onConnError(packetrequest);
    }

    @Override
    protected final void onNetError(PacketRequest packetrequest) {
    	JY_BJHG_HGXXCXActivity.dismissLoadingDialog();
        hgxxcxActivity.hasSelection = false;
        ToastUtil.show(hgxxcxActivity, "onNetError");
        super.onNetError(packetrequest);
    }

    @Override
    protected final void onSentTimeout(PacketRequest packetrequest) {
    	JY_BJHG_HGXXCXActivity.dismissLoadingDialog();
        hgxxcxActivity.hasSelection = false;
        ToastUtil.show(hgxxcxActivity, "onSentTimeout");
        super.onSentTimeout(packetrequest);
    }

    final JY_BJHG_HGXXCXActivity hgxxcxActivity;

}
