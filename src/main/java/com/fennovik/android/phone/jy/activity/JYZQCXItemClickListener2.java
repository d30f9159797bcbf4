/*
 * Item taps in JYZQCXNewActivity's list only refresh the trade timeout and trigger nothing else.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class JYZQCXItemClickListener2
  implements AdapterView.OnItemClickListener
{
  final JYZQCXNewActivity activity;

  private JYZQCXItemClickListener2(JYZQCXNewActivity paramActivity)
  {
    this.activity = paramActivity;
  }

  /**
   * The byte argument is unused; it just lets package code reach the private constructor.
   */
  JYZQCXItemClickListener2(JYZQCXNewActivity paramActivity, byte unused)
  {
    this(paramActivity);
  }

  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    TradeTimeoutConfig.markActivity();
  }
}
