/*
 * Handles the reply to a request made from the JYDZHTQS screen. On success it shows the first
 * message entry of the reply in a simple dialog, and on each failure it lets ErrorDialogHandler
 * report the error. Every overridden path first closes the loading dialog and ends by calling the
 * screen's submitRequest, so that call happens whatever the outcome.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.AccountQueryResult;
import com.fennovik.common.protocol.net.PacketRequest;

public final class JYDZHTQSCallbacks extends ErrorDialogHandler {
  final JYDZHTQSActivity activity;
  
  public JYDZHTQSCallbacks(JYDZHTQSActivity jydzhtqsActivity,
      Activity activity1) {
    super(activity1);
    activity = jydzhtqsActivity;
  }

  @Override
  protected final void onServerError(PacketRequest packetrequest) {
    JYDZHTQSActivity.dismissLoadingDialog();
    // The loading dialog closes before the base handler runs, and submitRequest follows only after
    // it returns, the same order used by the other failure overrides.
    super.onServerError(packetrequest);
    activity.submitRequest();
  }

  @Override
  protected final void onSuccess(PacketRequest packetrequest,
      ResponseData responsedata) {
    JYDZHTQSActivity.dismissLoadingDialog();
    // The body is field8[0] only when field7 is positive; when field7 is zero or negative, field8
    // is not read and the dialog shows an empty string.
    DialogUtils.showSimpleDialog(activity, "温馨提示", (((AccountQueryResult) responsedata).field7 > 0 ? ((AccountQueryResult) responsedata).field8[0] : ""), "确定", null, null, null);
    activity.submitRequest();
  }

  @Override
  protected final void onParseError(PacketRequest packetrequest) {
    JYDZHTQSActivity.dismissLoadingDialog();
    super.onParseError(packetrequest);
    activity.submitRequest();
  }

  @Override
  protected final void onConnError(PacketRequest packetrequest) {
    JYDZHTQSActivity.dismissLoadingDialog();
    super.onConnError(packetrequest);
    activity.submitRequest();
  }

  @Override
  protected final void onNetError(PacketRequest packetrequest) {
    JYDZHTQSActivity.dismissLoadingDialog();
    super.onNetError(packetrequest);
    activity.submitRequest();
  }

  @Override
  protected final void onSentTimeout(PacketRequest packetrequest) {
    JYDZHTQSActivity.dismissLoadingDialog();
    super.onSentTimeout(packetrequest);
    activity.submitRequest();
  }
}
