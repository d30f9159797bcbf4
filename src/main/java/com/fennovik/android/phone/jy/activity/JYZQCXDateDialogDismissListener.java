/*
 * Closes the date-range warning dialog when its button is pressed; onClick does not read the owner
 * reference.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

final class JYZQCXDateDialogDismissListener
  implements DialogInterface.OnClickListener
{
  final JYZQCXDateRangeClickListener owner;

  JYZQCXDateDialogDismissListener(JYZQCXDateRangeClickListener paramJYZQCXDateRangeClickListener)
  {
    this.owner = paramJYZQCXDateRangeClickListener;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
