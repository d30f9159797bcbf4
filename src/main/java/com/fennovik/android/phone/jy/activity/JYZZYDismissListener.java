/*
 * Dialog button handler for JYZZYActivity that refreshes the trade timeout and closes the dialog,
 * with no other effect on the activity.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class JYZZYDismissListener
  implements DialogInterface.OnClickListener
{
  final JYZZYActivity activity;

  JYZZYDismissListener(JYZZYActivity paramActivity)
  {
    this.activity = paramActivity;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    TradeTimeoutConfig.markActivity();
    paramDialogInterface.dismiss();
  }
}
