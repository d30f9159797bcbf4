/*
 * Starts the login again by calling doLogin on the login screen whenever its dialog button is
 * pressed, whichever button index arrives.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

final class JYLoginRetryListener implements DialogInterface.OnClickListener {
  final JYLoginActivity activity;

  JYLoginRetryListener(JYLoginActivity jyloginActivity) {
    activity = jyloginActivity;
  }

  @Override
  public final void onClick(DialogInterface dialoginterface, int i) {
    activity.doLogin();
  }
}
