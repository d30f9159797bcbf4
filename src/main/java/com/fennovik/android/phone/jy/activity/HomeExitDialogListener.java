/*
 * Click handler for a home-screen dialog that first clears the stored trade login data through
 * LoginSession. It then asks the shared KActivityMgr to start page 11 through the activity's
 * callback, passing no extras, -1 and true.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.common.trade.config.LoginSession;

final class HomeExitDialogListener
  implements DialogInterface.OnClickListener
{
  final JY_RZRQ_HomeActivity activity;

  HomeExitDialogListener(JY_RZRQ_HomeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    LoginSession.clearTradeLoginData();
    KActivityMgr.getInstance().startPage(this.activity.callback, 11, null, -1, true);
  }
}
