/*
 * Confirm button of the confirmation dialog. It shows loading, settles the market code and
 * entrustNo, builds a multi-field request from activity state and form text, and dispatches it.
 * The reply goes to the activity's shared SubmitCallback.
 */
package com.fennovik.android.phone.jy.qzxq.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.AppSession;
import com.fennovik.common.request.Request;
import com.fennovik.common.net.listener.ConnectionListenerRegistry;
import com.fennovik.common.protocol.packet.factory.RequestFactory;
import com.fennovik.common.trade.config.LoginSession;
import com.fennovik.common.util.TextUtils2;

final class ConfirmDialogListener implements DialogInterface.OnClickListener{
    final SubmitClickListener outer;

    ConfirmDialogListener(SubmitClickListener listener) {
        outer = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        JY_QZXQ_Activity.showLoading(this.outer.activity);
        int selectedPosition = this.outer.activity.codeSpinner.getSelectedItemPosition();
        // The market is taken from the spinner only after initialLoad has turned false, which
        // QueryCallback does on any query failure. Otherwise the value set by selectMarket is
        // kept.
        if(selectedPosition >= 0 && LoginSession.getFirstStockCodes()[selectedPosition]!=null){
            if(!this.outer.activity.initialLoad){
                this.outer.activity.market = LoginSession.getFirstStockCodes()[this.outer.activity.codeSpinner.getSelectedItemPosition()];
            }
        }

        // An entrustNo that is null or empty is sent as "0".
        if(TextUtils2.isEmpty(this.outer.activity.entrustNo)){
            this.outer.activity.entrustNo = "0";
        }
        String password = this.outer.activity.entrustNo;
        String secondaryPassword = this.outer.activity.market;
        String sessionKeyByType = LoginSession.getSessionKeyByType(1);
        String tradeDate = this.outer.activity.enteredCode;
        String quantity = this.outer.activity.quantityEdit.getText().toString().trim();
        String entruststyle = this.outer.activity.priceEdit.getText().toString().trim();
        String entrustQtyOr3 = LoginSession.getFirstExtraFlag();
        String stockcode = LoginSession.getLoginUser();
        // The request gets, in order: entrustNo, market, the session key, the fixed "7", the
        // entered code, the quantity text and then the price text. The local variable names do not
        // match these values.
        Request multiFieldRequest = RequestFactory.createMultiFieldRequest(
                password, secondaryPassword, sessionKeyByType, "7", tradeDate,
                quantity, entruststyle, "", AppSession.getClientInfo(),
                entrustQtyOr3, stockcode, null, null,
                this.outer.activity.requestCallback, "jy_wtqr",
                3);
        // Nothing else happens after dispatch; loading stays visible until SubmitCallback hides
        // it.
        ConnectionListenerRegistry.getInstance().dispatch(multiFieldRequest);
    }
}
