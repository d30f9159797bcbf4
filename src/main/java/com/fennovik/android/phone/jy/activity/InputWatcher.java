/*
 * Watches a text field and, after each edit, calls TradeTimeoutConfig.markRefresh so that typing
 * counts as activity. The two earlier TextWatcher callbacks do nothing.
 */
package com.fennovik.android.phone.jy.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class InputWatcher implements TextWatcher
{
   final JY_RZRQ_MQHQActivity activity;
   
   private InputWatcher(JY_RZRQ_MQHQActivity activity)
   {
      this.activity = activity;
   }
   
   @Override
   public final void afterTextChanged(Editable s)
   {
      TradeTimeoutConfig.markRefresh();
   }
   
   @Override
   public final void beforeTextChanged(CharSequence s, int start, int count, int after)
   {}
   
   @Override
   public final void onTextChanged(CharSequence s, int start, int before, int count)
   {}

   /**
    * The byte argument is ignored; this constructor only delegates to the private one.
    */
   InputWatcher(JY_RZRQ_MQHQActivity activity, byte b)
   {
      this(activity);
   }
}
