/*
 * Positive action of the transfer confirmation dialog. It refreshes the trade timeout and submits
 * the transfer through JYZZYActivity.submitTransfer, and adds no dismiss call of its own.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

 final class JYZZYConfirmListener
  implements DialogInterface.OnClickListener
{
  final JYZZYActivity activity;

  JYZZYConfirmListener(JYZZYActivity paramActivity)
  {
    this.activity = paramActivity;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    TradeTimeoutConfig.markActivity();
    JYZZYActivity.submitTransfer(this.activity);
  }
}
