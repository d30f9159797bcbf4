/*
 * Handles the reply to the collateral query. Failures dismiss the loading dialog and clear
 * refreshing before ErrorDialogHandler's handling. On success it stores the reply, sets
 * refreshing, and builds a text grid and an int grid with recordCount rows. It fills both grids
 * with TableFiller2.fillSummary, clears any row selection and highlight, and passes the grids to
 * setData.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.TableFiller2;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.packet.QueryRequest;

import custom.android.util.ToastUtil;

import java.lang.reflect.Array;

final class PZQCXCXRequestCallback extends ErrorDialogHandler {
    final JY_RZRQ_DBPZQCXCXActivity activity;

    public PZQCXCXRequestCallback(JY_RZRQ_DBPZQCXCXActivity activity, Activity hostActivity) {
        super(hostActivity);
        this.activity = activity;
    }

    protected final void onConnError(PacketRequest pReq) {
        JY_RZRQ_DBPZQCXCXActivity.dismissLoadingDialog();
        // Clearing refreshing makes the click listener fall back to its no-results toast.
        this.activity.refreshing = false;
        super.onConnError(pReq);
    }

    protected final void onNetError(PacketRequest pReq) {
        JY_RZRQ_DBPZQCXCXActivity.dismissLoadingDialog();
        this.activity.refreshing = false;
        super.onNetError(pReq);
    }

    protected final void onParseError(PacketRequest pReq) {
        JY_RZRQ_DBPZQCXCXActivity.dismissLoadingDialog();
        this.activity.refreshing = false;
        super.onParseError(pReq);
    }

    protected final void onSentTimeout(PacketRequest pReq) {
        JY_RZRQ_DBPZQCXCXActivity.dismissLoadingDialog();
        this.activity.refreshing = false;
        super.onSentTimeout(pReq);
    }

    protected final void onServerError(PacketRequest pReq) {
        JY_RZRQ_DBPZQCXCXActivity.dismissLoadingDialog();
        this.activity.refreshing = false;
        super.onServerError(pReq);
    }

    protected final void onSuccess(PacketRequest pReq, ResponseData rsDat) {
        // Kept on the activity because the click listener reads stockCodes and stockNames from it
        // by highlightPosition.
        this.activity.request = (QueryRequest) rsDat;
        this.activity.refreshing = true;
        // Array.newInstance with two dimensions builds a rectangular array. If columnCount8 were
        // 8, five records would give String[5][8] with every cell null until filled.
        this.activity.cellTexts = ((String[][]) Array
        		.newInstance(String.class, new int[] {
        	this.activity.request.recordCount, this.activity.columnCount8 }));
        // The type grid uses valueColumnCount columns and starts as all zeros.
        this.activity.cellTypes = ((int[][]) Array
        		.newInstance(Integer.TYPE, new int[] {
        	this.activity.request.recordCount, this.activity.valueColumnCount }));
        // With zero records the grids are empty. The toast and adapter invalidation run here, but
        // the method still goes on to fill and set the empty grids.
        if (this.activity.request.recordCount == 0) {
            JY_RZRQ_DBPZQCXCXActivity.dismissLoadingDialog();
            ToastUtil
            .show(this.activity, ResourceHelper.getString(2131296438));
            this.activity.resultAdapter.notifyDataSetInvalidated();
            this.activity.highlightPosition = (this.activity.selectedPosition = -1);
        }
        TableFiller2.fillSummary(this.activity.request,
        		this.activity.cellTexts, this.activity.cellTypes);
        // The old highlight is cleared before the positions reset, so a row color does not linger
        // after the list is replaced.
        if (this.activity.highlightedView != null) {
        	this.activity.highlightedView.setBackgroundColor(-1);
        }
        // Both positions return to -1 after every successful reply, so any earlier selection is
        // dropped.
        this.activity.highlightPosition = (this.activity.selectedPosition = -1);
        this.activity.highlightedView = null;
        this.activity.setData(this.activity.cellTexts,
        		this.activity.cellTypes);
        // In the zero-record case this dismisses the dialog a second time.
        JY_RZRQ_DBPZQCXCXActivity.dismissLoadingDialog();
    }
}
