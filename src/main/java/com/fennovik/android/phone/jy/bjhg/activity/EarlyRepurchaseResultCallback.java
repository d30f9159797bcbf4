/*
 * Receives the early repurchase reply. On success it keeps the SecurityExtra on the activity,
 * toasts the server's result message or a fixed success text, and reloads the list with
 * requestList. Each error path first closes the loading dialog and then hands over to
 * ErrorDialogHandler. A connection error also shows a plain toast before that.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.SecurityExtra;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.util.TextUtils2;
import custom.android.util.ToastUtil;

/**
 * 提前购回请求--执行结果回调
 *
 */
final  class EarlyRepurchaseResultCallback extends ErrorDialogHandler {
  final JY_BJHG_TQGHActivity tqghActivity;
  
  // **************************************************************************
  public EarlyRepurchaseResultCallback(JY_BJHG_TQGHActivity tqghActivity, Activity activity) {
    super(activity);
    this.tqghActivity = tqghActivity;
  }
  
  // **************************************************************************
  // ** 请求回调事件处理人方法 :
  // **************************************************************************
  @Override
  protected final  void onSuccess(PacketRequest request, ResponseData response) {
    // The cast expects the SecurityExtra this request is answered with.
    tqghActivity.response = (SecurityExtra) response;
    
    String wtmessage = tqghActivity.response.resultMessage;
    // An empty result message is replaced by the fixed text, so the toast is not blank.
    if (TextUtils2.isEmpty(wtmessage)) {
      wtmessage = "提前购回操作成功！";
    }
    
    JY_BJHG_TQGHActivity.dismissLoadingDialog();
    ToastUtil.show(tqghActivity, wtmessage);
    tqghActivity.requestList();// 重新请求，并刷新界面
  }

  @Override
  protected final  void onParseError(PacketRequest request) {
    JY_BJHG_TQGHActivity.dismissLoadingDialog();
    super.onParseError(request);
  }

  @Override
  protected final  void onConnError(PacketRequest request) {
    JY_BJHG_TQGHActivity.dismissLoadingDialog();
    // The toast text is the literal handler name, shown before the base class runs its own
    // connection error handling.
    ToastUtil.show(tqghActivity, "onConnError");
    super.onConnError(request);
  }

  @Override
  protected final  void onNetError(PacketRequest request) {
    JY_BJHG_TQGHActivity.dismissLoadingDialog();
    super.onNetError(request);
  }

  @Override
  protected final  void onServerError(PacketRequest request) {
    JY_BJHG_TQGHActivity.dismissLoadingDialog();
    super.onServerError(request);
  }

  @Override
  protected final  void onSentTimeout(PacketRequest request) {
    JY_BJHG_TQGHActivity.dismissLoadingDialog();
    super.onSentTimeout(request);
  }
}
