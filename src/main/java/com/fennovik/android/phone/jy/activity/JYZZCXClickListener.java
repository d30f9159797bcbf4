/*
 * Routes button clicks on JYZZCXActivity by view id. Three ids open screens 1201, 1202 and 1210, a
 * fourth starts a multi-bank query keyed jy_dzhyhcx_yhye, and any other id only refreshes the
 * trade timeout.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

 final class JYZZCXClickListener
  implements View.OnClickListener
{
  final JYZZCXActivity activity;

  JYZZCXClickListener(JYZZCXActivity paramActivity)
  {
    this.activity = paramActivity;
  }

  public final void onClick(View paramView)
  {
    // The initial 0 is overwritten by the view id before it is compared.
    int i = 0;
    TradeTimeoutConfig.markActivity();
    i = paramView.getId();
    if (i == 2131362277)
    {
      this.activity.openActivity(1201, null,-1,false);
    }
    else if (i == 2131362278)
    {
      this.activity.openActivity(1202, null,-1,false);
    }
    else if (i == 2131361826)
    {
      this.activity.openActivity(1210, null,-1,false);
    }
    else if (i == 2131361825)
    {
      JYBaseActivity.requestMultiBankQuery(this.activity, "jy_dzhyhcx_yhye"); // the answer's bank list opens 1211
    }
  }
}
