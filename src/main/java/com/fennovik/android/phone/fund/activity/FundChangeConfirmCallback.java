/*
 * Receives the reply to the fund transfer submission. onSuccess stores the BlockRecord on
 * FundChangeConfirmActivity and shows its summary in a prompt dialog with a single OK label. Each
 * failure callback lets ErrorDialogHandler report first and then logs.
 */
package com.fennovik.android.phone.fund.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.BlockRecord;
import com.fennovik.common.protocol.net.PacketRequest;

final class FundChangeConfirmCallback extends ErrorDialogHandler {

     public FundChangeConfirmCallback(FundChangeConfirmActivity fundActivity, Activity activity) {
       super(activity);
          this.fundActivity = fundActivity;
     }
     
     @Override
     protected final void onServerError(PacketRequest request) {
          super.onServerError(request);
          FundChangeConfirmActivity.logCallback();
     }

     @Override
     protected final void onSuccess(PacketRequest request, ResponseData rd) {
          // The record stays on the activity after this call, so the activity's code can read the
          // last reply's fields.
          this.fundActivity.confirmRecord = (BlockRecord)rd;
          final String resultMsg = this.fundActivity.confirmRecord.summary;
          // Every result code, "0" and "200" as any other, is logged and its message shown.
          FundChangeConfirmActivity.logCallback();
          // The dialog is shown on dialogActivity, the Activity handed to super in the
          // constructor, which need not be the same object as fundActivity.
          DialogUtils.showSimpleDialog(dialogActivity, "温馨提示", resultMsg, "确定", null, null, null);
    }

     @Override
     protected final void onParseError(PacketRequest request) {
          super.onParseError(request);
          FundChangeConfirmActivity.logCallback();
     }

     @Override
     protected final void onConnError(PacketRequest request) {
          super.onConnError(request);
          FundChangeConfirmActivity.logCallback();
     }

     @Override
     protected final void onNetError(PacketRequest request) {
          super.onNetError(request);
          FundChangeConfirmActivity.logCallback();
     }

     @Override
     protected final void onSentTimeout(PacketRequest request) {
          super.onSentTimeout(request);
          FundChangeConfirmActivity.logCallback();
     }

     /**
      * Activity that receives the reply; set once in the constructor.
      */
     final FundChangeConfirmActivity fundActivity;

}
