/*
 * Result-dialog button that opens screen 1210 and then clears the activity's inputs through the
 * owning response handler.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

final class JYZZYTransferListener
  implements DialogInterface.OnClickListener
{
  final JYZZYResponseHandler owner;

  JYZZYTransferListener(JYZZYResponseHandler paramJYZZYResponseHandler)
  {
    this.owner = paramJYZZYResponseHandler;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.owner.activity.openActivity(1210, null,-1,false);
    this.owner.activity.clearInputs();
  }
}
