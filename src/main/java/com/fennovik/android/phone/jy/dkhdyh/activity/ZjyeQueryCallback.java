/*
 * Turns a DetailResponse into table data for MyJY_DKHDYH_ZJYEActivity. It allocates rowData and
 * rowFlags with one row per response.titlesG and lets TableFormatter.fillDetailRows fill them in
 * place. It then passes both to activity.updateData. A reply with zero rows shows a toast but
 * still goes through fill and update. Every outcome dismisses the loading dialog, and failures
 * then defer to ErrorDialogHandler.
 */
package com.fennovik.android.phone.jy.dkhdyh.activity;

import android.app.Activity;

import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.DetailResponse;
import com.fennovik.common.protocol.net.PacketRequest;

import custom.android.util.ToastUtil;

/** 核心内容：资金余额-查询回调 */
final class ZjyeQueryCallback extends ErrorDialogHandler {
    final MyJY_DKHDYH_ZJYEActivity activity;

    public ZjyeQueryCallback(MyJY_DKHDYH_ZJYEActivity myJY_DKHDYH_ZJYEActivity, Activity activity) {
        super(activity);
        this.activity = myJY_DKHDYH_ZJYEActivity;
    }

    @Override
    protected final void onServerError(PacketRequest wt) {
        // Failure hooks close the loading dialog and then let the base handler show the error.
        MyJY_DKHDYH_ZJYEActivity.dismissLoadingDialog();
        super.onServerError(wt);
    }

    @Override
    protected final void onSuccess(PacketRequest wt, ResponseData result) {
        // The cast assumes the query was sent for a DetailResponse; any other result type throws
        // ClassCastException.
        DetailResponse response = (DetailResponse) result;
        // Both arrays are sized from response.titlesG; e.g. titlesG=3 gives rowData of 3 by columnCount and
        // rowFlags of 3 by pageSize.
        activity.rowData = new String[response.titlesG][activity.columnCount];
        activity.rowFlags = new int[response.titlesG][activity.pageSize];
        // With zero rows the method does not return. The zero-length arrays still go to
        // fillDetailRows and updateData, and dismissLoadingDialog runs again at the end.
        if (response.titlesG == 0) {
            MyJY_DKHDYH_ZJYEActivity.dismissLoadingDialog();
            ToastUtil.show(activity, ResourceHelper.getString(2131296438));
        }
        // The arrays are filled in place, so updateData receives the same references that are
        // stored on the activity.
        TableFormatter.fillDetailRows(response, activity.rowData, activity.rowFlags);
        activity.updateData(activity.rowData, activity.rowFlags);
        MyJY_DKHDYH_ZJYEActivity.dismissLoadingDialog();
    }

    @Override
    protected final void onParseError(PacketRequest wt) {
        MyJY_DKHDYH_ZJYEActivity.dismissLoadingDialog();
        super.onParseError(wt);
    }

    @Override
    protected final void onConnError(PacketRequest wt) {
        MyJY_DKHDYH_ZJYEActivity.dismissLoadingDialog();
        super.onConnError(wt);
    }

    @Override
    protected final void onNetError(PacketRequest wt) {
        MyJY_DKHDYH_ZJYEActivity.dismissLoadingDialog();
        super.onNetError(wt);
    }

    @Override
    protected final void onSentTimeout(PacketRequest wt) {
        MyJY_DKHDYH_ZJYEActivity.dismissLoadingDialog();
        super.onSentTimeout(wt);
    }
}
