/*
 * Loads the account data needed for a fund transfer. onSuccess stores the AccountInfoMessage on
 * FundChangeActivity, sets accountLoaded and passes the message to updateAccountInfo. Each failure
 * callback reports through ErrorDialogHandler, clears accountLoaded and logs.
 * FundChangeSubmitListener builds fundInfo from accountInfo only while accountLoaded is true, so
 * after a failed load a submit shows an error toast instead.
 */
package com.fennovik.android.phone.fund.activity;

import android.app.Activity;
import android.util.Log;

import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.AccountInfoMessage;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;

final class FundChangeDetailCallback extends ErrorDialogHandler {

     public FundChangeDetailCallback(FundChangeActivity fundActivity, Activity activity) {
       super(activity);
          this.fundActivity = fundActivity;
     }
     @Override
     protected final void onServerError(PacketRequest request){
          super.onServerError(request); 
          // Only the flag is cleared; accountInfo keeps any earlier reply, which the submit
          // listener then skips because accountLoaded is false.
          this.fundActivity.accountLoaded = false;
          FundChangeActivity.logCallback();
     }

     @Override
     protected final void onSuccess(final PacketRequest request, final ResponseData rd) {
          this.fundActivity.accountInfo = (AccountInfoMessage)rd;
          // The two fields are written to the log with an empty tag; this does not change any
          // stored state.
          Log.i("", ""+this.fundActivity.accountInfo.infoR);
          Log.i("", ""+this.fundActivity.accountInfo.infoQ);
          // The flag is set before updateAccountInfo runs.
          this.fundActivity.accountLoaded = true;
          FundChangeActivity.updateAccountInfo(this.fundActivity, this.fundActivity.accountInfo);
          FundChangeActivity.logCallback();
     }

     @Override
     protected final void onParseError(final PacketRequest request) {
          super.onParseError(request);
          this.fundActivity.accountLoaded = false;
        FundChangeActivity.logCallback();
     }

     @Override
     protected final void onConnError(final PacketRequest request) {
          super.onConnError(request);
          this.fundActivity.accountLoaded = false;
          FundChangeActivity.logCallback();
     }

     @Override
     protected final void onNetError(final PacketRequest request) {
          super.onNetError(request); 
          this.fundActivity.accountLoaded = false;
          FundChangeActivity.logCallback();
     }

     @Override
     protected final void onSentTimeout(final PacketRequest request) {
          super.onSentTimeout(request);
          this.fundActivity.accountLoaded = false;
          FundChangeActivity.logCallback();
     }
     
     final FundChangeActivity fundActivity;

}
