/*
 * Handles taps on the home activity's menu list. Each tap clears three shared stock keys in
 * AppState.ExtraBundle, stores a JY_MM mode, and opens the matching screen. Positions 0 to 5 all
 * open screen 1002 and differ only in the integer mode written first, while position 6 writes a
 * string mode and opens 1219.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

 final class JYBJZRHomeMenuListener
  implements AdapterView.OnItemClickListener
{
  final JY_BJZR_HomeActivity activity;

  private JYBJZRHomeMenuListener(JY_BJZR_HomeActivity paramActivity)
  {
    this.activity = paramActivity;
  }

  /**
   * The byte argument is ignored; it only makes the private constructor reachable inside the
   * package.
   */
  JYBJZRHomeMenuListener(JY_BJZR_HomeActivity paramActivity, byte unused)
  {
    this(paramActivity);
  }

  public void onItemClick( AdapterView<?>  paramAdapterView, View adapterView, int paramInt, long paramLong)
  {
     TradeTimeoutConfig.markActivity();
    // These keys are blanked on every tap, before the position is checked, so the next screen does
    // not receive a stock left over from earlier.
    AppState.ExtraBundle.putString("HQ_STOCKCODE", "");
    AppState.ExtraBundle.putString("HQ_STOCKNAME", "");
    AppState.ExtraBundle.putString("stock_holder", "");
      
 
   if (paramInt == 0) {
       AppState.ExtraBundle.putInt("JY_MM", 10);
       this.activity.openActivity(1002,  null,-1,false);
   } else if (paramInt == 1) {
       AppState.ExtraBundle.putInt("JY_MM", 11);
       this.activity.openActivity(1002,  null,-1,false);
   }else if (paramInt == 2) {
       AppState.ExtraBundle.putInt("JY_MM", 14);
       this.activity.openActivity(1002,  null,-1,false);
   }else if (paramInt == 3) {
       AppState.ExtraBundle.putInt("JY_MM", 15);
       this.activity.openActivity(1002,  null,-1,false);
   }else if (paramInt == 4) {
       // Position 4 maps to 12 and position 5 to 13, while positions 2 and 3 map to 14 and 15.
       AppState.ExtraBundle.putInt("JY_MM",12);
       this.activity.openActivity(1002,  null,-1,false);
   }else if (paramInt == 5) {
       AppState.ExtraBundle.putInt("JY_MM", 13);
       this.activity.openActivity(1002,  null,-1,false);
   }else if (paramInt == 6) {
       AppState.ExtraBundle.putString("JY_MM", "bjzr_home");
       this.activity.openActivity(1219,  null,-1,false);
   }
  }
}
