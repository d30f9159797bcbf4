/*
 * Handles the reply to the fund code query that FundChangeCodeWatcher starts. onSuccess stores the
 * BlockRecord and branches on its updateTime field as a result code. Every failure callback lets
 * ErrorDialogHandler report, then closes the activity's progress indicator and logs.
 */
package com.fennovik.android.phone.fund.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.BlockRecord;
import com.fennovik.common.protocol.net.PacketRequest;

final class FundChangeQueryCallback extends ErrorDialogHandler {

     public FundChangeQueryCallback(FundChangeActivity fundActivity, Activity activity) {
       super(activity);
          this.fundActivity = fundActivity;
     }

     @Override
     protected final void onServerError(PacketRequest request) {
          super.onServerError(request);
          // Each failure path closes the progress indicator after the base handler, so a failed
          // query does not leave it showing.
          this.fundActivity.closeProgress();
          FundChangeActivity.logCallback();
     }

     @Override
     protected final void onSuccess(PacketRequest request, ResponseData rd) {
          this.fundActivity.blockRecord = (BlockRecord)rd;
          // The code is compared with equals, so blockRecord.updateTime must be non-null.
          final String resultCode = this.fundActivity.blockRecord.updateTime;
          final String resultMsg = this.fundActivity.blockRecord.summary;
          // Codes "0" and "200" close the progress indicator and show the summary in a prompt
          // dialog. Any other code, such as "500", calls handleQueryError and then
          // clearQueryState, and this method does not close the progress indicator.
          if (resultCode.equals("0") || resultCode.equals("200")) {
               FundChangeActivity.logCallback();
               this.fundActivity.closeProgress();
               DialogUtils.showSimpleDialog(dialogActivity, "温馨提示", resultMsg, "确定", null, null, null);
          }
          else {
               FundChangeActivity.logCallback();
               FundChangeActivity.handleQueryError(this.fundActivity);
               FundChangeActivity.clearQueryState(this.fundActivity);
          }
     }

     @Override
     protected final void onParseError(PacketRequest request) {
          super.onParseError(request);
          this.fundActivity.closeProgress();
          FundChangeActivity.logCallback();
     }

     @Override
     protected final void onConnError(PacketRequest request) {
          super.onConnError(request);
          this.fundActivity.closeProgress();
          FundChangeActivity.logCallback();
     }

     @Override
     protected final void onNetError(PacketRequest request) {
          super.onNetError(request);
          this.fundActivity.closeProgress();
          FundChangeActivity.logCallback();
     }

     @Override
     protected final void onSentTimeout(PacketRequest request) {
          super.onSentTimeout(request);
          this.fundActivity.closeProgress();
          FundChangeActivity.logCallback();
     }

     final FundChangeActivity fundActivity;

}
