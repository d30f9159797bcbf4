/*
 * Turns the answer to the YXDCX activity's query into two tables or an empty-result toast.
 * onSuccess stores the answer on the activity as a CaPayload, allocates labels and values with
 * titlesE rows and the activity's two column counts, and has TableFormatter.fillCaRows fill them
 * before setData displays them. Each error callback hides the shared progress indicator first and
 * then leaves the rest of the handling to ErrorDialogHandler.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.CaPayload;
import com.fennovik.common.protocol.net.PacketRequest;

import custom.android.util.ToastUtil;

import java.lang.reflect.Array;

final class JYBJZRYXDCXResponseHandler extends ErrorDialogHandler {
    final JY_BJZR_YXDCXActivity activity;

    public JYBJZRYXDCXResponseHandler(JY_BJZR_YXDCXActivity paramActivity, Activity paramActivity1) {
        super(paramActivity1);
        this.activity = paramActivity;
    }

    @Override
    protected final void onSuccess(PacketRequest paramPacketRequest, ResponseData paramResponseData) {
        JY_BJZR_YXDCXActivity target = this.activity;
        // The cast assumes the answer to this request is a CaPayload; any other ResponseData type
        // throws ClassCastException here.
        this.activity.request = (CaPayload) paramResponseData;
        int[] arrayOfInt = new int[2];
        arrayOfInt[0] = this.activity.request.titlesE;
        arrayOfInt[1] = this.activity.stringColumns;
        // Array.newInstance with the dimensions {rows, columns} builds a rectangular array. For
        // example, titlesE 3 and stringColumns 5 give three rows of five null strings.
        target.labels = (String[][]) Array.newInstance(String.class, arrayOfInt);
        target = this.activity;
        arrayOfInt = new int[2];
        arrayOfInt[0] = this.activity.request.titlesE;
        arrayOfInt[1] = this.activity.valueColumns;
        target.values = (int[][]) Array.newInstance(Integer.TYPE, arrayOfInt);
        // With zero rows the empty arrays are still assigned, but the formatter and setData are
        // skipped and only the toast appears.
        if (this.activity.request.titlesE == 0) {
            JY_BJZR_YXDCXActivity.hideProgress();
            ToastUtil.show(this.activity, ResourceHelper.getString(2131296438));
        } else {
        	TableFormatter.fillCaRows(this.activity.request, this.activity.labels, this.activity.values);
            this.activity.setData(this.activity.labels, this.activity.values);
            JY_BJZR_YXDCXActivity.hideProgress();
        }
    }
    
    @Override
    protected final void onServerError(PacketRequest paramPacketRequest) {
        // Progress is hidden before the superclass runs, so the indicator is closed on this path
        // whatever that handler then shows.
        JY_BJZR_YXDCXActivity.hideProgress();
        super.onServerError(paramPacketRequest);
    }

    @Override
    protected final void onParseError(PacketRequest paramPacketRequest) {
        JY_BJZR_YXDCXActivity.hideProgress();
        super.onParseError(paramPacketRequest);
    }

    @Override
    protected final void onConnError(PacketRequest paramPacketRequest) {
        JY_BJZR_YXDCXActivity.hideProgress();
        super.onConnError(paramPacketRequest);
    }

    @Override
    protected final void onNetError(PacketRequest paramPacketRequest) {
        JY_BJZR_YXDCXActivity.hideProgress();
        super.onNetError(paramPacketRequest);
    }

    @Override
    protected final void onSentTimeout(PacketRequest paramPacketRequest) {
        JY_BJZR_YXDCXActivity.hideProgress();
        super.onSentTimeout(paramPacketRequest);
    }
}
