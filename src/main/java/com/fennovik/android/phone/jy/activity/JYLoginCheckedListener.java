/*
 * Keeps a reference to the login screen but takes no action when the checked state of its compound
 * button changes.
 */
package com.fennovik.android.phone.jy.activity;

import android.widget.CompoundButton;

final class JYLoginCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final JYLoginActivity activity;

  JYLoginCheckedListener(JYLoginActivity jyloginActivity) {
    activity = jyloginActivity;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
  }
}
