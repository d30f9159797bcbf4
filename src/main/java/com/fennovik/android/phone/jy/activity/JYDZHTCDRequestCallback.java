/*
 * Takes a successful contract query reply and rebuilds the screen's table from it. The reply is
 * stored on the activity. Two grids, one for cell texts and one for cell types, are sized from the
 * record count and the activity's column count, and TableFormatter fills them. The callback then
 * clears any highlighted row, resets the selection, passes the grids to the activity and closes
 * the loading dialog. Error handling comes from ErrorDialogHandler.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.util.Log;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.ContractRecord;
import com.fennovik.common.protocol.net.PacketRequest;

import custom.android.util.ToastUtil;

import java.lang.reflect.Array;

final class JYDZHTCDRequestCallback extends ErrorDialogHandler {

    final JYDZHTCDActivity activity;
    
    public JYDZHTCDRequestCallback(JYDZHTCDActivity activity1, Activity dialogActivity) {
        super(dialogActivity);
        this.activity = activity1;
    }

    /**
     * Only success is overridden here, so each failure goes to the ErrorDialogHandler handling.
     */
    @Override
    protected final void onSuccess(PacketRequest packetrequest, ResponseData responsedata) {
        // The cast assumes every reply routed to this callback is a ContractRecord; any other type
        // throws ClassCastException.
        activity.request = (ContractRecord) responsedata;
        // An empty answer also shows a toast, and empties the table and the selection below.
        if (activity.request.count == 0) {
            ToastUtil.show(dialogActivity, ResourceHelper.getString(R.string.jy_dzht_cd_none_msg));
        }
        Log.i("jycccxactivity", "" + (int) activity.request.count);
        // Builds count rows of columnCount cells each. Example: count 3 and columnCount 5 give three
        // arrays of five.
        activity.cellTexts = (String[][]) Array.newInstance(
                String.class, new int[] { activity.request.count,
                        activity.columnCount });
        activity.cellTypes = (int[][]) Array.newInstance(int.class,
                new int[] { activity.request.count, activity.columnCount });
        // Each row must be sized to columnCount before this call, because the formatter writes
        // into the grids passed in.
        TableFormatter.fillContractRecordRows(activity.request, activity.cellTexts,
                activity.cellTypes);
        // -1 is the int value of opaque white, the same colour the row click listener uses to
        // un-highlight.
        if (activity.highlightedView != null)
            activity.highlightedView.setBackgroundColor(-1);
        // Setting both to -1 means the first tap on the new table always differs from selectedRow
        // and so gets highlighted.
        activity.selectedIndex = activity.selectedRow = -1;
        activity.highlightedView = null;
        activity.setData(activity.cellTexts, activity.cellTypes);
        // The loading dialog is dismissed last, after setData has received the new grids.
        JYDZHTCDActivity.dismissLoadingDialog();
    }
}
