/*
 * Handles taps in the trade menu's icon grid. The popup is dismissed first. The tapped position is
 * then mapped through an integer array resource to an action code, which picks a page, a bank
 * query or a return home. Some codes reset fields of the shared AppState.ExtraBundle before the
 * page opens. User activity is recorded with TradeTimeoutConfig after the action, including for
 * codes that do nothing.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.popup.IconGridPopup;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;

final class JyMenuItemClickListener
  implements AdapterView.OnItemClickListener
{
  final JYBaseActivity activity;
  final IconGridPopup menuAdapter;

  JyMenuItemClickListener(JYBaseActivity activity, IconGridPopup menuAdapter)
  {
    this.activity = activity;
    this.menuAdapter = menuAdapter;
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    this.menuAdapter.dismiss();
    // the last argument tells whether the target differs from the current page
    switch (ResourceHelper.getIntArray(2131230917)[position])
    {
    case 0:
      this.activity.openActivity(1020, null, -1, this.activity.pageIndex != 1020);
      break;
    case 1:
      // Codes 1 and 2 both open page 1002 with a cleared stock code, name and holder, and differ
      // only in JY_MM, 0 or 1. Here the bundle itself is passed to openActivity.
      AppState.ExtraBundle.putString("HQ_STOCKCODE", "");
      AppState.ExtraBundle.putString("HQ_STOCKNAME", "");
      AppState.ExtraBundle.putString("stock_holder", "");
      AppState.ExtraBundle.putInt("JY_MM", 0);
      this.activity.openActivity(1002, AppState.ExtraBundle, -1, this.activity.pageIndex != 1002);
      break;
    case 2:
      AppState.ExtraBundle.putString("HQ_STOCKCODE", "");
      AppState.ExtraBundle.putString("HQ_STOCKNAME", "");
      AppState.ExtraBundle.putString("stock_holder", "");
      AppState.ExtraBundle.putInt("JY_MM", 1);
      this.activity.openActivity(1002, AppState.ExtraBundle, -1, this.activity.pageIndex != 1002);
      break;
    case 3:
      // The bundle is passed as it is, so values left in it by earlier pages are kept.
      this.activity.openActivity(1030, AppState.ExtraBundle, -1, this.activity.pageIndex != 1030);
      break;
    case 4:
      this.activity.openActivity(1010, null, -1, this.activity.pageIndex != 1010);
      break;
    case 5:
      // The date keys are blanked in the shared bundle even though openActivity gets null.
      AppState.ExtraBundle.putString("JY_WTCX_START_DATE", "");
      AppState.ExtraBundle.putString("JY_WTCX_END_DATE", "");
      this.activity.openActivity(1040, null, -1, this.activity.pageIndex != 1040);
      break;
    case 6:
      AppState.ExtraBundle.putString("JY_CJCX_START_DATE", "");
      AppState.ExtraBundle.putString("JY_CJCX_END_DATE", "");
      this.activity.openActivity(1050, null, -1, this.activity.pageIndex != 1050);
      break;
    case 7:
      this.activity.openActivity(1060, null, -1, this.activity.pageIndex != 1060);
      break;
    case 8:
      this.activity.openActivity(1070, null, -1, this.activity.pageIndex != 1070);
      break;
    case 9:
      // menuMode 0 runs the single bank query and 1 the multi-bank query with key "jy_dzhyhcx";
      // any other menuMode value makes this code do nothing.
      if (AppConfig.menuMode == 0)
      {
        JYBaseActivity.requestBankQuery(this.activity);
        break;
      }
      if (AppConfig.menuMode == 1)
        JYBaseActivity.requestMultiBankQuery(this.activity, "jy_dzhyhcx");
      break;
    case 10:
      this.activity.openActivity(1400, null, -1, this.activity.pageIndex != 1400);
      break;
    case 11:
      this.activity.openActivity(1101, null, -1, this.activity.pageIndex != 1101);
      break;
    case 12:
      this.activity.openActivity(1121, null, -1, this.activity.pageIndex != 1121);
      break;
    case 13:
      this.activity.openActivity(1150, null, -1, this.activity.pageIndex != 1150);
      break;
    case 14:
      this.activity.openActivity(1091, null, -1, this.activity.pageIndex != 1091);
      break;
    case 15:
      this.activity.openActivity(2037, null, -1, this.activity.pageIndex != 2037);
      break;
    case 16:
      this.activity.openActivity(2031, null, -1, this.activity.pageIndex != 2031);
      break;
    case 24:
      this.activity.openActivity(1100, null, -1, this.activity.pageIndex != 1100);
      break;
    case 25:
      // Code 25 leaves through KActivityMgr.backToHome instead of opening a numbered page.
      KActivityMgr.backToHome(this.activity);
      break;
    default:
      break;
    }
    TradeTimeoutConfig.markActivity();
  }
}
