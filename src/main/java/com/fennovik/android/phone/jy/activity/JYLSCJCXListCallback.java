/*
 * Fills the JYLSCJCX list screen from a HoldingData reply. It sizes new text and type grids as
 * records by the screen's column count and shows a no-records toast when the reply is empty.
 * TableFormatter then writes the rows, the grids go to the screen, and the loading dialog closes.
 * Every error path closes the loading dialog before passing the request to ErrorDialogHandler.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.HoldingData;
import com.fennovik.common.protocol.net.PacketRequest;

import custom.android.util.ToastUtil;

import java.lang.reflect.Array;

final class JYLSCJCXListCallback extends ErrorDialogHandler {
  final JYLSCJCXListActivity activity;

  public JYLSCJCXListCallback(JYLSCJCXListActivity activity1, Activity hostActivity) {
    super(hostActivity);
    activity = activity1;
  }

  @Override
  protected final void onServerError(PacketRequest packetrequest) {
    // The loading dialog is closed before the base handler runs, the same order each failure
    // override here follows.
    JYLSCJCXListActivity.dismissLoadingDialog();
    super.onServerError(packetrequest);
  }

  @Override
  protected final void onSuccess(PacketRequest packetrequest,
      ResponseData responsedata) {
    HoldingData data = (HoldingData)responsedata;
    // The grids are allocated before the empty check, so a zero count still replaces the old
    // table; 0 records by 6 columns gives a 0x6 array.
    activity.cellTexts = (String[][])Array.newInstance(String.class, new int[] {
        data.recordCount, activity.columnCount
    });
    activity.cellTypes = (int[][])Array.newInstance(Integer.TYPE, new int[] {
        data.recordCount, activity.columnCount
    });
    if(data.recordCount == 0) {
      ToastUtil.show(activity, ResourceHelper.getString(R.string.Text_NoRecords));
    }
    // fillHoldingRows writes into the two arrays passed in, so setData has to come after it for
    // the screen to receive filled grids.
    TableFormatter.fillHoldingRows(data, activity.cellTexts, activity.cellTypes);
    activity.setData(activity.cellTexts, activity.cellTypes);
    // The dialog is closed only after the table is set. Unlike ContractQueryCallback, no row
    // selection or highlight is reset here.
    JYLSCJCXListActivity.dismissLoadingDialog();
  }

  @Override
  protected final void onParseError(PacketRequest packetrequest) {
    JYLSCJCXListActivity.dismissLoadingDialog();
    super.onParseError(packetrequest);
  }

  @Override
  protected final void onConnError(PacketRequest packetrequest) {
    JYLSCJCXListActivity.dismissLoadingDialog();
    super.onConnError(packetrequest);
  }

  @Override
  protected final void onNetError(PacketRequest packetrequest) {
    JYLSCJCXListActivity.dismissLoadingDialog();
    super.onNetError(packetrequest);
  }

  @Override
  protected final void onSentTimeout(PacketRequest packetrequest) {
    JYLSCJCXListActivity.dismissLoadingDialog();
    super.onSentTimeout(packetrequest);
  }
}
