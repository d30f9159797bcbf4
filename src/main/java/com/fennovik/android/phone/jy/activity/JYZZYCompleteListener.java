/*
 * Handles the completion button of the transfer result dialog. It clears the activity's inputs
 * through the owning response handler and then dismisses the dialog.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

 final class JYZZYCompleteListener
  implements DialogInterface.OnClickListener
{
  final JYZZYResponseHandler owner;

  JYZZYCompleteListener(JYZZYResponseHandler paramJYZZYResponseHandler)
  {
    this.owner = paramJYZZYResponseHandler;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.owner.activity.clearInputs();
    paramDialogInterface.dismiss();
  }
}
