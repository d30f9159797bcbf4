/*
 * Runs when the contract-sign confirmation is accepted. It shows loading, reads the account, extra
 * flag and session key for login type 1, and picks the product code at the selected row of the
 * last query reply. It then sends the request with the screen's scrollListener as the reply
 * handler.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.AppSession;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.common.trade.config.LoginSession;

final class SignConfirmListener implements DialogInterface.OnClickListener {
  final SignContractClickListener outer;

  SignConfirmListener(SignContractClickListener signcontractclicklistener) {
    outer = signcontractclicklistener;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    JYDZHTQSActivity.showLoading(outer.activity);
    JYDZHTQSActivity.showLoading(outer.activity);
    String account = LoginSession.getAccountByType(1);
    String extraFlag = LoginSession.getFirstExtraFlag();
    String sessionKey = LoginSession.getSessionKeyByType(1);
    // selectedIndex must index a row of the last reply; SignContractClickListener opens this
    // dialog only when the index is zero or more.
    String productCode = outer.activity.request.codes[outer.activity.selectedIndex];
    AppSession.getInstance();
    // Submit the contract signing request for the selected product
    TradeRequests.sendOrderRequest(account, extraFlag, sessionKey, productCode, "A", "10",
      outer.activity.scrollListener, "ts_xyqs", 1);
  }
}
