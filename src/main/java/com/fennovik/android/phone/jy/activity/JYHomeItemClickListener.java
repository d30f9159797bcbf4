/*
 * Routes taps on the trade home grid to screens. Each of positions 0 to 11 maps to an openActivity
 * code, some after first writing keys into the shared AppState.ExtraBundle. Positions 9 to 11
 * choose their target from AppConfig's trade, account or market mode and from whether exchange
 * codes are configured. Any other position does nothing beyond marking activity.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.trade.config.ConfigReader;

final class JYHomeItemClickListener implements AdapterView.OnItemClickListener {
  final JYHomeActivity activity;

  JYHomeItemClickListener(JYHomeActivity activity1) {
    activity = activity1;
  }

  @Override
  public final void onItemClick(AdapterView adapterview, View view, int position, long id) {
    // Activity is marked for every tap, including positions that match no case.
    TradeTimeoutConfig.markActivity();
    switch(position) {
      case 0:
        activity.openActivity(1010, null, -1, false);
        return;

      case 1:
        activity.openActivity(1020, null, -1, false);
        return;

      case 2:
        // Cases 2 and 3 differ only in JY_MM, 0 versus 1. Both write an empty stock code and name
        // before passing the bundle to code 1002.
        AppState.ExtraBundle.putInt("JY_MM", 0);
        AppState.ExtraBundle.putInt("HQ_FROM", 3);
        AppState.ExtraBundle.putString("HQ_STOCKCODE", "");
        AppState.ExtraBundle.putString("HQ_STOCKNAME", "");
        activity.openActivity(1002, AppState.ExtraBundle, -1, false);
        return;

      case 3:
        AppState.ExtraBundle.putInt("JY_MM", 1);
        AppState.ExtraBundle.putInt("HQ_FROM", 3);
        AppState.ExtraBundle.putString("HQ_STOCKCODE", "");
        AppState.ExtraBundle.putString("HQ_STOCKNAME", "");
        activity.openActivity(1002, AppState.ExtraBundle, -1, false);
        return;

      case 4:
        // Only this case and cases 2 and 3 pass the bundle itself. Cases 5, 6 and 10 write keys
        // into it but call openActivity with null.
        AppState.ExtraBundle.putInt("JY_HOME", 2);
        activity.openActivity(1030, AppState.ExtraBundle, -1, false);
        return;

      case 5:
        AppState.ExtraBundle.putString("JY_WTCX_START_DATE", "");
        AppState.ExtraBundle.putString("JY_WTCX_END_DATE", "");
        activity.openActivity(1040, null, -1, false);
        return;

      case 6:
        AppState.ExtraBundle.putString("JY_CJCX_START_DATE", "");
        AppState.ExtraBundle.putString("JY_CJCX_END_DATE", "");
        activity.openActivity(1050, null, -1, false);
        return;

      case 7:
        activity.openActivity(1060, null, -1, false);
        return;

      case 8:
        activity.openActivity(1070, null, -1, false);
        return;

      case 9:
        // With no exchange codes, a bank query runs instead of opening a screen: trade mode 0
        // calls queryBank, mode 1 calls queryMultiAccountBank, and any other mode does nothing.
        if(ConfigReader.getExchangeCodes() == null) {
          position = AppConfig.tradeMode;
          if(position != 0) {
            if(AppConfig.tradeMode == 1)
              activity.queryMultiAccountBank();
          } else {
            activity.queryBank();
          }
          return;
        }
        // With exchange codes present, trade mode 0 opens 1201, while mode 1 opens 1401 when
        // accountMode is 1 and 1212 otherwise; other trade modes do nothing.
        position = AppConfig.tradeMode;
        if(position == 0) {
          activity.openActivity(1201, null, -1, false);
          return;
        } else if(AppConfig.tradeMode == 1) {
          if(AppConfig.accountMode == 1)
            activity.openActivity(1401, null, -1, false);
          else
            activity.openActivity(1212, null, -1, false);
        } 
        return;

      case 10:
        // Market mode 0 sets JY_GGZH to 22, prints the bundle's GO value and opens 1001; mode 1
        // opens 1091; other modes do nothing.
        position = AppConfig.marketMode;
        if(position == 0) {
          AppState.ExtraBundle.putInt("JY_GGZH", 22);
          System.out.println((new StringBuilder()).append("\n ----xxjyhomexxx----").append(AppState.ExtraBundle.getInt("GO")).toString());
          activity.openActivity(1001, null, -1, false);
        } else if(AppConfig.marketMode == 1) {
          activity.openActivity(1091, null, -1, false);
        }
        return;

      case 11:
        // Market mode 0 opens 1090, mode 1 opens 1220, and other modes do nothing.
        position = AppConfig.marketMode;
        if(position == 0) {
          activity.openActivity(1090, null, -1, false);
        } else if(AppConfig.marketMode == 1) {
          activity.openActivity(1220, null, -1, false);
        } 
        return;
    }
  }
}
