/*
 * Cancel handler of the order confirmation dialog. It drops the record held in quoteSource, clears
 * finishOnPause, re-enables the submit button and reloads the form through onLoad.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

final class OrderCancelListener implements DialogInterface.OnClickListener
{
   final RzrqOrderClickListener listener;
   
   OrderCancelListener(RzrqOrderClickListener rzrqOrderClickListener)
   {
      this.listener = rzrqOrderClickListener;
   }
   
   @Override
   public final void onClick(DialogInterface dialog, int which)
   {
      listener.activity.quoteSource = null;
      listener.activity.finishOnPause = false;
      listener.activity.submitButton.setEnabled(true);
      listener.activity.onLoad();
   }
}
