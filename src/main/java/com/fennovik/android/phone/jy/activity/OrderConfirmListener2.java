/*
 * Confirm handler of the order dialog. It sends the prepared request, clears quoteSource and
 * finishOnPause, re-enables submit, resumes the activity and empties the quantity field.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

final class OrderConfirmListener2 implements DialogInterface.OnClickListener
{
   final RzrqOrderClickListener listener;
   
   OrderConfirmListener2(RzrqOrderClickListener rzrqOrderClickListener)
   {
      this.listener = rzrqOrderClickListener;
   }
   
   @Override
   public final void onClick(DialogInterface dialog, int which)
   {
      // requestQuote is handed the activity while quoteSource still holds the record built on
      // submit.
      JY_RZRQ_MQHQActivity.requestQuote(listener.activity);
      listener.activity.quoteSource = null;
      listener.activity.finishOnPause = false;
      listener.activity.submitButton.setEnabled(true);
      listener.activity.onResume();
      listener.activity.quantityInput.setText("");
   }
}
