/*
 * Dialog click handler for the status choice. It stores the chosen index and its label from
 * statusOptions and shows the label on statusButton. The index then sets whether both date buttons
 * are enabled.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class HycxTypeSelectListener
  implements DialogInterface.OnClickListener
{
  final JY_RZRQ_HYCXActivity activity;

  HycxTypeSelectListener(JY_RZRQ_HYCXActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    TradeTimeoutConfig.markActivity();
    this.activity.statusIndex = which;
    this.activity.statusLabel = this.activity.statusOptions[this.activity.statusIndex];
    this.activity.statusButton.setText(this.activity.statusLabel);
    // the first option disables the date range
    if (this.activity.statusIndex == 0)
    {
      this.activity.startDateButton.setEnabled(false);
      this.activity.endDateButton.setEnabled(false);
      return;
    }
    // Any index other than 0 re-enables both date buttons, so switching away from option 0
    // restores them.
    this.activity.startDateButton.setEnabled(true);
    this.activity.endDateButton.setEnabled(true);
  }
}
