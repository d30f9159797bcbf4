/*
 * Handles a StringTable reply to a request from the trade home screen. A table with at least one
 * row is loaded into ConfigReader's session fields, and then screen 1201 opens. An empty table, a
 * parse error or a network error closes the loading dialog and shows the login-failure toast.
 * Other failures keep ErrorDialogHandler's behaviour.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.StringTable;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.trade.config.ConfigReader;

import custom.android.util.ToastUtil;

final class JYHomeOrderCallback extends ErrorDialogHandler {
  final JYHomeActivity activity;

  public JYHomeOrderCallback(JYHomeActivity jyhomeActivity, Activity activity1) {
    super(activity1);
    activity = jyhomeActivity;
  }

  @Override
  protected final void onSuccess(PacketRequest packetrequest, ResponseData responsedata) {
    StringTable table = (StringTable)responsedata;
    if(table.count <= 0) {
      JYHomeActivity.dismissLoadingDialog();
      ToastUtil.show(activity, ResourceHelper.getString(R.string.TEXT_LOGIN_FAIL));
      return;
    } else {
      // A count of zero or below returns earlier, so loadSessionFields only receives a table with
      // at least one row, and this load happens before 1201 opens.
      ConfigReader.loadSessionFields(table);
      JYHomeActivity.dismissLoadingDialog();
      activity.openActivity(1201, null, -1, false);
      return;
    }

  }

  @Override
  protected final void onParseError(PacketRequest packetrequest) {
    // The base onParseError is not called, so the toast replaces the inherited error response;
    // onNetError does the same.
    JYHomeActivity.dismissLoadingDialog();
    ToastUtil.show(activity, ResourceHelper.getString(R.string.TEXT_LOGIN_FAIL));
  }

  @Override
  protected final void onNetError(PacketRequest packetrequest) {
    JYHomeActivity.dismissLoadingDialog();
    ToastUtil.show(activity, ResourceHelper.getString(R.string.TEXT_LOGIN_FAIL));
  }
}
