/*
 * Receives the contract query result for JY_RZRQ_ZDYHYSXCHCX and builds its table. The response is
 * kept as queryRequest. The edit, confirm and submit listeners later index it by selectedColumn to
 * read repayOrders, contractNos and contractIds. With zero rows it shows a toast; otherwise it
 * allocates count-by-columnCount text and type grids, fills them with TableFiller2.fillPosition
 * and passes them to setData.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.util.Log;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.TableFiller2;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.FundQueryData;
import com.fennovik.common.protocol.net.PacketRequest;

import java.lang.reflect.Array;

import custom.android.util.ToastUtil;

final class ZdyhysxQueryCallback extends ErrorDialogHandler {
    final JY_RZRQ_ZDYHYSXCHCX activity;

    public ZdyhysxQueryCallback(JY_RZRQ_ZDYHYSXCHCX owner,
                    Activity hostActivity) {
        super(hostActivity);
        activity = owner;
    }

    @Override
    protected final void onSuccess(PacketRequest request,
                    ResponseData response) {
        // The reply is stored even when empty, so the edit button later sees count 0 and shows the
        // empty-result message instead of the no-selection one.
        this.activity.queryRequest = ((FundQueryData) response);
        if (this.activity.queryRequest.count == 0) {
            ToastUtil.show(this.dialogActivity, ResourceHelper.getString(2131296438));
            JY_RZRQ_ZDYHYSXCHCX.dismissLoadingDialog();
        } else {
            Log.i("jycccxactivity", "" + (int) this.activity.queryRequest.count);
            // For example, a count of 6 gives two grids of 6 rows by columnCount, with one text
            // and one type entry per cell.
            this.activity.cellTexts = ((String[][]) Array
                            .newInstance(String.class, new int[]{
                                            this.activity.queryRequest.count,
                                            this.activity.columnCount}));
            this.activity.cellTypes = ((int[][]) Array.newInstance(int.class, new int[]{
                            this.activity.queryRequest.count, this.activity.columnCount}));
            TableFiller2.fillPosition(this.activity.queryRequest,
                            this.activity.cellTexts, this.activity.cellTypes);
            this.activity.setData(this.activity.cellTexts, this.activity.cellTypes);
            JY_RZRQ_ZDYHYSXCHCX.dismissLoadingDialog();
        }
    }
}
