/*
 * Reacts to the result of the detail query made from JY_BJHG_Activity. A successful reply is kept
 * in that activity's requestHelper. With at least one item it is written into SessionConfig and
 * page 1112 is opened; otherwise a resource-string toast appears. Each outcome starts by closing
 * the loading dialog through the activity's static method. Parse and network errors end with a
 * toast, while connection and timeout errors go on to ErrorDialogHandler.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.app.Activity;
import android.os.Bundle;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.SecurityDetail;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.trade.config.SessionConfig;
import custom.android.util.ToastUtil;

/**
 * 查询详细执行后的回调类
 *
 */
final class BjhgActivityCallback extends ErrorDialogHandler {
  final JY_BJHG_Activity bjhgActivity;

  // ******************************************************************************
  public BjhgActivityCallback(JY_BJHG_Activity bjhgActivity, Activity activity) {
    super(activity);
    this.bjhgActivity = bjhgActivity;
  }
  
  // **************************************************************************
  @Override
  protected final void onSuccess(PacketRequest request, ResponseData response) {
    // The cast expects a SecurityDetail reply; any other ResponseData type would throw
    // ClassCastException here.
    bjhgActivity.requestHelper = (SecurityDetail) response;
    // Zero or fewer items stops here, leaving SessionConfig as it was and opening no page.
    if (bjhgActivity.requestHelper.itemCount <= 0) {
      JY_BJHG_Activity.dismissLoadingDialog();
      ToastUtil.show(bjhgActivity, ResourceHelper.getString(2131296447));
      return;
    }
    
    // SessionConfig is written before the page opens; MyJY_BJHG_MRActivity, whose pageIndex is
    // 1112, fills its fields from SessionConfig arrays.
    SessionConfig.updateConfig(bjhgActivity.requestHelper);
    JY_BJHG_Activity.dismissLoadingDialog();
    Bundle extraBundle = null;
    bjhgActivity.openActivity(1112, extraBundle, -1, false);
  }

  @Override
  protected final void onParseError(PacketRequest request) {
    JY_BJHG_Activity.dismissLoadingDialog();
    ToastUtil.show(bjhgActivity, ResourceHelper.getString(2131296447));
  }
  
  @Override
  protected final void onServerError(PacketRequest request) {
    JY_BJHG_Activity.dismissLoadingDialog();
    // The server error, connection error and send timeout paths also pass on to the base handler.
    // Parse and network errors just close the loading dialog and show a toast.
    ToastUtil.show(bjhgActivity, "onServerError");
    super.onServerError(request);
  }
  
  @Override
  protected final void onNetError(PacketRequest request) {
    JY_BJHG_Activity.dismissLoadingDialog();
    ToastUtil.show(bjhgActivity, ResourceHelper.getString(2131296447));
  }

  @Override
  protected final void onConnError(PacketRequest request) {
    JY_BJHG_Activity.dismissLoadingDialog();
    super.onConnError(request);
  }

  @Override
  protected final void onSentTimeout(PacketRequest request) {
    JY_BJHG_Activity.dismissLoadingDialog();
    super.onSentTimeout(request);
  }

}
