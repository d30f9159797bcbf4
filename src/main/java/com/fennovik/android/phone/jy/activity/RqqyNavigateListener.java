/*
 * Dialog click handler that clears trade login data in LoginSession and then asks KActivityMgr to
 * start page 11 with the activity's callback, null extras, -1 and true.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.common.trade.config.LoginSession;

final class RqqyNavigateListener implements DialogInterface.OnClickListener
{
   final JY_RZRQ_RQQYCXActivity activity;
   
   RqqyNavigateListener(JY_RZRQ_RQQYCXActivity activity)
   {
      this.activity = activity;
   }
   
   @Override
   public final void onClick(DialogInterface dialog, int which)
   {
      LoginSession.clearTradeLoginData();
      KActivityMgr.getInstance().startPage(activity.callback, 11, null, -1, true);
   }
}
