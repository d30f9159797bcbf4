/*
 * Resumes the order activity when the stock search dialog it is attached to is dismissed, undoing
 * the onPause call made before that dialog is shown.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

final class ResumeOnDismissListener implements DialogInterface.OnDismissListener
{
   final RzrqOrderClickListener listener;
   
   ResumeOnDismissListener(RzrqOrderClickListener rzrqOrderClickListener)
   {
      this.listener = rzrqOrderClickListener;
   }
   
   @Override
   public final void onDismiss(DialogInterface dialog)
   {
      listener.activity.onResume();
   }
}
