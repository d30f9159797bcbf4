/*
 * Dialog click handler for the direction choice. The chosen index is stored in directionIndex, and
 * its text is looked up in directionOptions and shown on directionButton. which is used as an
 * index into directionOptions without a range check.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class HycxOptionSelectListener
  implements DialogInterface.OnClickListener
{
  final JY_RZRQ_HYCXActivity activity;

  HycxOptionSelectListener(JY_RZRQ_HYCXActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    TradeTimeoutConfig.markActivity();
    this.activity.directionIndex = which;
    this.activity.directionLabel = this.activity.directionOptions[this.activity.directionIndex];
    this.activity.directionButton.setText(this.activity.directionLabel);
  }
}
