/*
 * Handles the reply to an account query for JY_RZRQ_ZCFZCXActivity. On success it allocates a text
 * grid of count by columnCount11 and an int grid of count by rowCount3. TableFiller2.fillCurrency
 * fills both grids from the AccountQueryResult, and setData receives them. Unlike JycccxCallback,
 * its error overrides let the base handler run first and close the loading dialog afterward.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.TableFiller2;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.AccountQueryResult;
import com.fennovik.common.protocol.net.PacketRequest;

import java.lang.reflect.Array;

import custom.android.util.ToastUtil;

final class RzrqZcfzcxCallback extends ErrorDialogHandler {
    final JY_RZRQ_ZCFZCXActivity activity;

    public RzrqZcfzcxCallback(JY_RZRQ_ZCFZCXActivity owner,
                    Activity hostActivity) {
        super(hostActivity);
        activity = owner;
    }

    @Override
    protected final void onServerError(PacketRequest request) {
        // Base error handling runs first and the loading dialog is closed after it; each error
        // override below keeps this same order.
        super.onServerError(request);
        JY_RZRQ_ZCFZCXActivity.dismissLoadingDialog();
    }

    @Override
    protected final void onSuccess(PacketRequest request,
                    ResponseData response) {
        AccountQueryResult result = (AccountQueryResult) response;
        // Both grids share the row count taken from the result but get their widths from different
        // activity fields; with 4 results, each grid has 4 rows.
        this.activity.cellTexts = ((String[][]) Array.newInstance(String.class,
                        new int[]{result.count, this.activity.columnCount11}));
        this.activity.cells = ((int[][]) Array.newInstance(int.class, new int[]{
                        result.count, this.activity.rowCount3}));
        // A zero count shows the empty-result toast but does not return, so filling and setData
        // still run on the zero-row grids, and the dialog is dismissed again at the end.
        if (result.count == 0) {
            JY_RZRQ_ZCFZCXActivity.dismissLoadingDialog();
            ToastUtil.show(this.activity, ResourceHelper.getString(2131296438));
        }
        TableFiller2.fillCurrency(result,
                        this.activity.cellTexts, this.activity.cells);
        this.activity.setData(this.activity.cellTexts, this.activity.cells);
        JY_RZRQ_ZCFZCXActivity.dismissLoadingDialog();
    }

    @Override
    protected final void onParseError(PacketRequest request) {
        super.onParseError(request);
        JY_RZRQ_ZCFZCXActivity.dismissLoadingDialog();
    }

    @Override
    protected final void onConnError(PacketRequest request) {
        super.onConnError(request);
        JY_RZRQ_ZCFZCXActivity.dismissLoadingDialog();
    }

    @Override
    protected final void onNetError(PacketRequest request) {
        super.onNetError(request);
        JY_RZRQ_ZCFZCXActivity.dismissLoadingDialog();
    }

    @Override
    protected final void onSentTimeout(PacketRequest request) {
        super.onSentTimeout(request);
        JY_RZRQ_ZCFZCXActivity.dismissLoadingDialog();
    }
}
