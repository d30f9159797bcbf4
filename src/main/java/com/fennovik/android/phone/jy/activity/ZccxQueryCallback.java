/*
 * Receives the query reply for JY_RZRQ_ZCCXActivity and fills its table. On success the reply is
 * stored as dataHolder. An empty reply shows a toast; otherwise cell text and type arrays are
 * sized to the reply, filled by TableFiller2.fillPrice and handed to setData. The error hooks
 * leave the inputs alone and only dismiss the loading dialog before ErrorDialogHandler runs.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.util.Log;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.TableFiller2;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.ColumnList;
import com.fennovik.common.protocol.net.PacketRequest;

import java.lang.reflect.Array;

import custom.android.util.ToastUtil;

final class ZccxQueryCallback extends ErrorDialogHandler {
    final JY_RZRQ_ZCCXActivity owner;

    public ZccxQueryCallback(JY_RZRQ_ZCCXActivity owner, Activity host) {
        super(host);
        this.owner = owner;
    }

    @Override
    protected final void onServerError(PacketRequest request) {
        JY_RZRQ_ZCCXActivity.dismissLoadingDialog();
        super.onServerError(request);
    }

    @Override
    protected final void onSuccess(PacketRequest request, ResponseData response) {
        this.owner.dataHolder = (ColumnList) response;
        // dataHolder is replaced even when the reply is empty. setData is not called in that case,
        // so cellTexts and cellTypes keep what they held before.
        if (this.owner.dataHolder.recordCount == 0) {
            ToastUtil.show(this.dialogActivity, ResourceHelper.getString(2131296438));
            JY_RZRQ_ZCCXActivity.dismissLoadingDialog();
            return;
        }
        Log.i("jycccxactivity", "" + (int) this.owner.dataHolder.recordCount);
        // Both arrays are recordCount rows by rowCount columns, e.g. 3 records with rowCount 5
        // give two 3×5 arrays. They are built fresh for each reply before fillPrice writes into
        // them.
        this.owner.cellTexts = (String[][]) Array.newInstance(String.class, new int[]{this.owner.dataHolder.recordCount, this.owner.rowCount});
        this.owner.cellTypes = (int[][]) Array.newInstance(Integer.TYPE, new int[]{this.owner.dataHolder.recordCount, this.owner.rowCount});
        TableFiller2.fillPrice(this.owner.dataHolder, this.owner.cellTexts, this.owner.cellTypes);
        // The loading dialog is dismissed only after setData has received the new arrays.
        this.owner.setData(this.owner.cellTexts, this.owner.cellTypes);
        JY_RZRQ_ZCCXActivity.dismissLoadingDialog();
    }

    @Override
    protected final void onParseError(PacketRequest request) {
        JY_RZRQ_ZCCXActivity.dismissLoadingDialog();
        super.onParseError(request);
    }

    @Override
    protected final void onConnError(PacketRequest request) {
        JY_RZRQ_ZCCXActivity.dismissLoadingDialog();
        super.onConnError(request);
    }

    @Override
    protected final void onNetError(PacketRequest request) {
        JY_RZRQ_ZCCXActivity.dismissLoadingDialog();
        super.onNetError(request);
    }

    @Override
    protected final void onSentTimeout(PacketRequest request) {
        JY_RZRQ_ZCCXActivity.dismissLoadingDialog();
        super.onSentTimeout(request);
    }
}
