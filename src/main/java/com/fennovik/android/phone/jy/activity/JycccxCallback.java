/*
 * Turns the reply to a basic query for JYCCCXActivity into table data. On success it stores the
 * response on the activity. When the row count is zero it shows a toast; otherwise it sizes two
 * row-by-column grids, has TableFormatter fill the texts and cell types, and hands both grids to
 * setData. Every overridden callback, on success or on error, closes the loading dialog. The error
 * overrides close it before handing off to ErrorDialogHandler.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.util.Log;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.BasicRequest;
import com.fennovik.common.protocol.net.PacketRequest;

import java.lang.reflect.Array;

import custom.android.util.ToastUtil;

final class JycccxCallback extends ErrorDialogHandler {
    final JYCCCXActivity activity;

    public JycccxCallback(JYCCCXActivity owner, Activity hostActivity) {
        super(hostActivity);
        activity = owner;
    }

    @Override
    protected final void onServerError(PacketRequest request) {
        // dismissLoadingDialog is static on the activity, so it is reached through the class
        // rather than through the stored activity reference.
        JYCCCXActivity.dismissLoadingDialog();
        super.onServerError(request);
    }

    @Override
    protected final void onSuccess(PacketRequest request, ResponseData response) {
        // The cast assumes the reply is a BasicRequest; any other ResponseData subtype would throw
        // ClassCastException here.
        this.activity.dataRequest = ((BasicRequest) response);
        // An empty result shows the toast and skips setData, so this callback leaves whatever
        // table the activity already shows unchanged.
        if (this.activity.dataRequest.mainCount == 0) {
            ToastUtil.show(this.dialogActivity, ResourceHelper.getString(2131296438));
            JYCCCXActivity.dismissLoadingDialog();
        } else {
            Log.i("jycccxactivity", "" + this.activity.dataRequest.mainCount);
            // Fresh grids are allocated for each reply as String[mainCount][columnCount]; for
            // example 5 rows and 8 columns give a 5×8 text grid, and cellTypes gets the same shape
            // so each text has a matching int type.
            this.activity.cellTexts = ((String[][]) Array.newInstance(String.class, new int[]{this.activity.dataRequest.mainCount, this.activity.columnCount}));
            this.activity.cellTypes = ((int[][]) Array.newInstance(int.class, new int[]{this.activity.dataRequest.mainCount, this.activity.columnCount}));
            // Filling happens before setData so the activity receives populated arrays, and the
            // loading dialog is closed only after the table has been handed over.
            TableFormatter.fillBasicRows(this.activity.dataRequest, this.activity.cellTexts, this.activity.cellTypes);
            this.activity.setData(this.activity.cellTexts, this.activity.cellTypes);
            JYCCCXActivity.dismissLoadingDialog();
        }
    }

    @Override
    protected final void onParseError(PacketRequest request) {
        JYCCCXActivity.dismissLoadingDialog();
        super.onParseError(request);
    }

    @Override
    protected final void onConnError(PacketRequest request) {
        JYCCCXActivity.dismissLoadingDialog();
        super.onConnError(request);
    }

    @Override
    protected final void onNetError(PacketRequest request) {
        JYCCCXActivity.dismissLoadingDialog();
        super.onNetError(request);
    }

    @Override
    protected final void onSentTimeout(PacketRequest request) {
        JYCCCXActivity.dismissLoadingDialog();
        super.onSentTimeout(request);
    }
}
