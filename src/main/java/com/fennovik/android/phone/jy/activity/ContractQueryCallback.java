/*
 * Handles a successful reply to the JYDZHTQS screen's query. It stores the reply as the screen's
 * record set, builds new text and type grids sized records by columns, and fills them through
 * TableFormatter. It then clears any row selection and highlight, passes the grids to the screen
 * and closes the loading dialog. Failure callbacks are not overridden here, so they keep
 * ErrorDialogHandler's own handling.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.util.Log;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.OrderRecord;
import com.fennovik.common.protocol.net.PacketRequest;

import custom.android.util.ToastUtil;

import java.lang.reflect.Array;

final class ContractQueryCallback extends ErrorDialogHandler {
  final JYDZHTQSActivity activity;

  public ContractQueryCallback(JYDZHTQSActivity jydzhtqs, Activity hostActivity) {
    super(hostActivity);
    activity = jydzhtqs;
  }

  @Override
  protected final void onSuccess(PacketRequest packetrequest,
      ResponseData responsedata) {
    // The response replaces activity.request even when empty, so the sign button's count check
    // sees zero records, and an empty answer empties the table and the selection below.
    activity.request = (OrderRecord)responsedata;
    if(activity.request.count == 0) {
      ToastUtil.show(dialogActivity, ResourceHelper.getString(R.string.Text_NoRecords));
    }
    Log.i("jycccxactivity", (new StringBuilder()).append(activity.request.count).toString());
    // Both grids are rebuilt with the new count, so 3 records and 5 columns give 3x5 arrays, and a
    // zero count gives arrays with no rows, which leaves the table empty.
    activity.cellTexts = (String[][])Array.newInstance(java.lang.String.class, new int[] {
        activity.request.count, activity.columnCount
    });
    activity.cellTypes = (int[][])Array.newInstance(Integer.TYPE, new int[] {
        activity.request.count, activity.columnCount
    });
    TableFormatter.fillOrderRows(activity.request, activity.cellTexts, activity.cellTypes);
    // The old highlighted row is painted back to -1, which is opaque white as an Android colour
    // int, so no row stays highlighted after the reload.
    if(activity.highlightedView != null)
      activity.highlightedView.setBackgroundColor(-1);
    // With both indexes at -1 the sign button sees no selection. The item listener's equality
    // check also treats the next tap on any row, including row 0, as a new selection.
    activity.selectedIndex = activity.selectedRow = -1;
    activity.highlightedView = null;
    activity.setData(activity.cellTexts, activity.cellTypes);
    JYDZHTQSActivity.dismissLoadingDialog();
  }
}
