/*
 * Handles a StockListPayload reply to a request from the trade home screen. When the payload
 * reports at least one record, its fields are loaded through ConfigReader.loadStoreFields and
 * screen 1212 opens. Otherwise the loading dialog closes and the login-failure toast appears. The
 * error overrides only forward to the base handler and do not close the loading dialog themselves.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.StockListPayload;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.trade.config.ConfigReader;

import custom.android.util.ToastUtil;

final class JYHomeQueryCallback extends ErrorDialogHandler {
  final JYHomeActivity activity;

  public JYHomeQueryCallback(JYHomeActivity jyhome, Activity hostActivity) {
    super(hostActivity);
    activity = jyhome;
  }

  @Override
  protected final void onServerError(PacketRequest packetrequest) {
    super.onServerError(packetrequest);
  }

  @Override
  protected final void onSuccess(PacketRequest packetrequest, ResponseData responsedata) {
    StockListPayload payload = (StockListPayload)responsedata;
    // The count is compared as a short; zero or below means there is nothing to load.
    if(payload.recordCount.shortValue() <= 0) {
      JYHomeActivity.dismissLoadingDialog();
      ToastUtil.show(activity, ResourceHelper.getString(R.string.TEXT_LOGIN_FAIL));
      return;
    } else {
      // Fields are stored before the dialog closes and 1212 opens, the same order
      // JYHomeOrderCallback uses before opening 1201.
      ConfigReader.loadStoreFields(payload);
      JYHomeActivity.dismissLoadingDialog();
      activity.openActivity(1212, null, -1, false);
      return;
    }

  }

  @Override
  protected final void onParseError(PacketRequest packetrequest) {
    super.onParseError(packetrequest);
  }

  @Override
  protected final void onConnError(PacketRequest packetrequest) {
    super.onConnError(packetrequest);
  }

  @Override
  protected final void onNetError(PacketRequest packetrequest) {
    super.onNetError(packetrequest);
  }

  @Override
  protected final void onSentTimeout(PacketRequest packetrequest) {
    super.onSentTimeout(packetrequest);
  }
}
