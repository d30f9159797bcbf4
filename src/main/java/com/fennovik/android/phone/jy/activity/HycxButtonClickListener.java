/*
 * Click handler for the query screen's option buttons: it records user activity with
 * TradeTimeoutConfig, then passes the tapped view's id to the activity's showOptionDialog.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class HycxButtonClickListener
  implements View.OnClickListener
{
  final JY_RZRQ_HYCXActivity activity;

  HycxButtonClickListener(JY_RZRQ_HYCXActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    TradeTimeoutConfig.markActivity();
    int i = view.getId();
    this.activity.showOptionDialog(i);
  }
}
