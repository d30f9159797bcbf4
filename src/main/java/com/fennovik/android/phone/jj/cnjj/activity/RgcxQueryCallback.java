/*
 * Response handler for the list query of FundETFRGCXActivity. Each failure method hides the
 * indicator, clears queried so the cancel buttons treat the list as absent, and lets
 * ErrorDialogHandler act. On success the PositionDetailResponse becomes requestParams, and its id,
 * code and name arrays are handed to the activity for the cancel handlers. New cell text and
 * colour tables are sized and filled by TableFiller. The selection is then cleared, the table is
 * rebound, and a per-row map of false flags is rebuilt.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.app.Activity;
import android.view.View;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.TableFiller;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.PositionDetailResponse;
import com.fennovik.common.protocol.net.PacketRequest;
import custom.android.util.ToastUtil;

import java.util.HashMap;

final class RgcxQueryCallback extends ErrorDialogHandler
{
    final FundETFRGCXActivity rgcxActivity;

    public RgcxQueryCallback(FundETFRGCXActivity fundetfrgcxactivity,
        Activity activity)
    {
        super(activity);
        rgcxActivity = fundetfrgcxactivity;
    }

    @Override
    protected final void onConnError(PacketRequest packetrequest)
    {
        FundETFRGCXActivity.hideLoading();
        // With queried false, the single-cancel click goes straight to its toast without reading
        // requestParams.
        rgcxActivity.queried = false;
        super.onConnError(packetrequest);
    }

    @Override
    protected final void onNetError(PacketRequest packetrequest)
    {
        FundETFRGCXActivity.hideLoading();
        rgcxActivity.queried = false;
        super.onNetError(packetrequest);
    }

    @Override
    protected final void onParseError(PacketRequest packetrequest)
    {
        FundETFRGCXActivity.hideLoading();
        rgcxActivity.queried = false;
        super.onParseError(packetrequest);
    }

    @Override
    protected final void onSentTimeout(PacketRequest packetrequest)
    {
        FundETFRGCXActivity.hideLoading();
        rgcxActivity.queried = false;
        super.onSentTimeout(packetrequest);
    }

    @Override
    protected final void onServerError(PacketRequest packetrequest)
    {
        FundETFRGCXActivity.hideLoading();
        rgcxActivity.queried = false;
        super.onServerError(packetrequest);
    }

    @Override
    protected final void onSuccess(PacketRequest packetrequest,
        ResponseData responsedata)
    {
        // The cast expects a PositionDetailResponse; any other type throws ClassCastException
        // before queried becomes true.
        rgcxActivity.requestParams = (PositionDetailResponse) responsedata;
        rgcxActivity.queried = true;
        // The tables are count rows by itemCount text columns and itemSpanCount colour columns,
        // e.g. 3 rows and 5 columns give a 3×5 String array of nulls until TableFiller writes it.
        // A negative count throws NegativeArraySizeException.
        String as[][] = new String[rgcxActivity.requestParams.count][rgcxActivity.itemCount];
        rgcxActivity.cellTexts2 = as;
        int ai[][] = new int[rgcxActivity.requestParams.count][rgcxActivity.itemSpanCount];
        rgcxActivity.cellColors = ai;
        // Both cancel paths use these arrays: the single-row cancel indexes them with
        // lastSelectedRow, and cancel-all sends them whole.
        rgcxActivity.cancelIds = rgcxActivity.requestParams.ids;
        rgcxActivity.orderCodes = rgcxActivity.requestParams.codes;
        rgcxActivity.orderNames = rgcxActivity.requestParams.names;
        int i = rgcxActivity.requestParams.count;
        // With zero rows a toast reports the empty result, but processing continues below, so the
        // empty table is still bound and the map stays empty.
        if (i == 0)
        {
            FundETFRGCXActivity.hideLoading();
            ToastUtil
                .show(rgcxActivity, ResourceHelper.getString(2131296438));
            rgcxActivity.resultAdapter.notifyDataSetInvalidated();
            rgcxActivity.lastSelectedRow = rgcxActivity.lastClickedRow = -1;
        }

        TableFiller.fillHoldingRows(rgcxActivity.requestParams, rgcxActivity.cellTexts2,
            rgcxActivity.cellColors);
        // The previously highlighted row view is painted -1, which is opaque white as an ARGB int,
        // before the reference is dropped.
        if (rgcxActivity.selectedRowView != null)
        {
            rgcxActivity.selectedRowView.setBackgroundColor(-1);
        }
        // The selection is reset after every refresh, so a cancel never uses a row index from an
        // older list.
        rgcxActivity.lastSelectedRow = rgcxActivity.lastClickedRow = -1;
        rgcxActivity.selectedRowView = null;
        rgcxActivity.resultListView.reset();
        rgcxActivity.resultListView.setSelection(0);
        rgcxActivity.setData(rgcxActivity.cellTexts2, rgcxActivity.cellColors);
        // The map keys run from 0 to count-1 and all start false; for count 0 the map and rowViews
        // are empty.
        rgcxActivity.selectedMap = new HashMap<>();
        for (int l = 0; l < i; l++)
        {
            rgcxActivity.selectedMap.put(l, false);
        }

        // rowViews gets one slot per row, because the map size equals count.
        rgcxActivity.rowViews = new View[rgcxActivity.selectedMap.size()];
        System.out.println("\nXXX>>>>>>>" + rgcxActivity.selectedMap.size());
        FundETFRGCXActivity.hideLoading();
    }
}
