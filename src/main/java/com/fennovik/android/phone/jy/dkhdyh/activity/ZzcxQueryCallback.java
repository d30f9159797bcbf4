/*
 * Turns a BalanceResponse into table data for MyJY_DKHDYH_ZZCXActivity. It allocates rowData and
 * rowFlags with one row per response.field8 and lets TableFormatter.fillBalanceRows fill them in
 * place. It then passes both to activity.updateData. An empty reply shows a toast but still goes
 * through fill and update. Every outcome dismisses the loading dialog, and failures then defer to
 * ErrorDialogHandler.
 */
package com.fennovik.android.phone.jy.dkhdyh.activity;

import android.app.Activity;

import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.BalanceResponse;
import com.fennovik.common.protocol.net.PacketRequest;

import custom.android.util.ToastUtil;

/** 核心内容：查询回调-填充表格数据 */
final class ZzcxQueryCallback extends ErrorDialogHandler {
    final MyJY_DKHDYH_ZZCXActivity activity;

    public ZzcxQueryCallback(MyJY_DKHDYH_ZZCXActivity myJY_DKHDYH_ZZCXActivity, Activity activity) {
        super(activity);
        this.activity = myJY_DKHDYH_ZZCXActivity;
    }

    @Override
    protected final void onServerError(PacketRequest wt) {
        // Failure hooks close the loading dialog and then let the base handler show the error.
        MyJY_DKHDYH_ZZCXActivity.dismissLoadingDialog();
        super.onServerError(wt);
    }

    @Override
    protected final void onSuccess(PacketRequest wt, ResponseData result) {
        // The cast assumes the query was sent for a BalanceResponse; any other result type throws
        // ClassCastException.
        BalanceResponse response = (BalanceResponse) result;
        // Both arrays are sized from response.field8; e.g. h=4 gives rowData of 4 by columnCount and
        // rowFlags of 4 by pageSize.
        activity.rowData = new String[response.field8][activity.columnCount];
        activity.rowFlags = new int[response.field8][activity.pageSize];
        // With field8 zero the method does not return. The zero-length arrays still go to
        // fillBalanceRows and updateData, and dismissLoadingDialog runs again at the end.
        if (response.field8 == 0) {
            MyJY_DKHDYH_ZZCXActivity.dismissLoadingDialog();
            ToastUtil.show(activity, ResourceHelper.getString(2131296438));
        }
        // The arrays are filled in place, so updateData receives the same references that are
        // stored on the activity.
        TableFormatter.fillBalanceRows(response, activity.rowData, activity.rowFlags);
        activity.updateData(activity.rowData, activity.rowFlags);
        MyJY_DKHDYH_ZZCXActivity.dismissLoadingDialog();
    }

    @Override
    protected final void onParseError(PacketRequest wt) {
        MyJY_DKHDYH_ZZCXActivity.dismissLoadingDialog();
        super.onParseError(wt);
    }

    @Override
    protected final void onConnError(PacketRequest wt) {
        MyJY_DKHDYH_ZZCXActivity.dismissLoadingDialog();
        super.onConnError(wt);
    }

    @Override
    protected final void onNetError(PacketRequest wt) {
        MyJY_DKHDYH_ZZCXActivity.dismissLoadingDialog();
        super.onNetError(wt);
    }

    @Override
    protected final void onSentTimeout(PacketRequest wt) {
        MyJY_DKHDYH_ZZCXActivity.dismissLoadingDialog();
        super.onSentTimeout(wt);
    }
}
