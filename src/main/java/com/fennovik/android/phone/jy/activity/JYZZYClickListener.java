/*
 * Handles clicks on JYZZYActivity: one id opens the bank picker, and another validates the form
 * before opening the confirm dialog. The checks run in order: the extra field when shown, the
 * payee when shown, then the amount. The first empty one shows its own toast and stops.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;

import custom.android.util.ToastUtil;

 final class JYZZYClickListener
  implements View.OnClickListener
{
  final JYZZYActivity activity;

  JYZZYClickListener(JYZZYActivity paramActivity)
  {
    this.activity = paramActivity;
  }

  public final void onClick(View paramView)
  {
    TradeTimeoutConfig.markActivity();
    int i = paramView.getId();
    if (i == 2131362152)
      JYZZYActivity.showBankDialog(this.activity);
    else if (i == 2131362104)
    {
      // Only an empty string fails these checks, so a value made only of spaces passes.
      if (this.activity.showExtraField && this.activity.extraInput.getText().toString().equals(""))
      {
        ToastUtil.show(this.activity, ResourceHelper.getString(2131296423));
        return;
      }
      if ((this.activity.showPayeeField) && (this.activity.payeeInput.getText().toString().equals("")))
      {
        ToastUtil.show(this.activity, ResourceHelper.getString(2131296422));
        return;
      }
      if (this.activity.amountInput.getText().toString().equals(""))
      {
        ToastUtil.show(this.activity, ResourceHelper.getString(2131296424));
        return;
      }
      JYZZYActivity.showConfirmDialog(this.activity);
    }
  }
}
