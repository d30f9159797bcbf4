/*
 * Handles a tap on the query menu of FundCXActivity. It reloads the request-code table from
 * resources, resets saved extras for some rows, and sends the request code at the tapped index
 * unless the protocol check stops it.
 */
package com.fennovik.android.phone.fund.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.trade.config.LoginSession;
import custom.android.util.ToastUtil;

final class FundCXItemClickListener implements AdapterView.OnItemClickListener {

     private FundCXItemClickListener(final FundCXActivity owner) {
          this.activity = owner;
     }

     FundCXItemClickListener(final FundCXActivity owner, final byte ignored) {
          this(owner);
     }

     @Override
     public final void onItemClick(AdapterView<?> adapterview, View view, int idx, long id) {
     	TradeTimeoutConfig.markActivity();
          // The table is reloaded on every tap and stored on the activity, so requestCodes[idx]
          // below reads the current resource array.
          this.activity.requestCodes = ResourceHelper.getIntArray(R.array.zhcx_zhdz_zcdk_jyqs_wtcx);
          switch (idx) {
               default:
                    break;
               case 0:
                    break;
     
               // Rows 1 and 2 clear the saved start and end dates in AppState.ExtraBundle before
               // their request, so the query starts with empty dates.
               case 1:
               case 2:
                    AppState.ExtraBundle.putString("JY_WTCX_START_DATE", "");
                    AppState.ExtraBundle.putString("JY_WTCX_END_DATE", "");
                    break;

               // Row 3 clears the saved code and sends 2024 directly, skipping both the protocol
               // check and the table lookup.
               case 3:
                    AppState.ExtraBundle.putString("CODE", "");
                    this.activity.sendRequest(2024, null, -1, false);
                    return;
     
          }
          // For the other rows, protocol version "100" only shows the selected account as a toast
          // and sends nothing. Any other version sends requestCodes[idx]; row 0, for example,
          // sends the first entry.
          if (LoginSession.protocolVersion.equals("100")) {
               ToastUtil.show(this.activity, LoginSession.selectedAccount);
          } else {
               this.activity.sendRequest(this.activity.requestCodes[idx], null, -1, false);
          }
     }

     final FundCXActivity activity;

}
