/*
 * Handles taps on the more activity's menu list. After the trade timeout is refreshed, position 0
 * opens screen 1001, position 1 opens 1090, and any other position does nothing more.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

 final class JYBJZRMoreMenuListener
  implements AdapterView.OnItemClickListener
{
  final JY_BJZR_MoreActivity activity;

  private JYBJZRMoreMenuListener(JY_BJZR_MoreActivity paramActivity)
  {
    this.activity = paramActivity;
  }

  /**
   * The byte argument is unused; it only gives package code a way to reach the private
   * constructor.
   */
  JYBJZRMoreMenuListener(JY_BJZR_MoreActivity paramActivity, byte unused)
  {
    this(paramActivity);
  }

  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
     TradeTimeoutConfig.markActivity();
   if (paramInt == 0) {
       this.activity.openActivity(1001,  null,-1,false);
   } else if (paramInt == 1) {
       this.activity.openActivity(1090,  null,-1,false);
   }
  }
}
