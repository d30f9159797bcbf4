/*
 * Click handler for a home-screen dialog that ignores which button was pressed: it resets the
 * activity's session and then runs the activity's back-key handling, in that order.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

final class HomeConfirmDialogListener
  implements DialogInterface.OnClickListener
{
  final JY_RZRQ_HomeActivity activity;

  HomeConfirmDialogListener(JY_RZRQ_HomeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    this.activity.resetSession();
    this.activity.onBackKey();
  }
}
