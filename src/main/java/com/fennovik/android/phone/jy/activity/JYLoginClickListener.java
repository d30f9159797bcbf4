/*
 * Opens the account popup on the login screen when clicked, but only once the screen has set
 * popupInitialized; earlier clicks do nothing.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

final class JYLoginClickListener implements View.OnClickListener {
  final JYLoginActivity activity;

  JYLoginClickListener(JYLoginActivity jyloginActivity) {
    activity = jyloginActivity;
  }

  @Override
  public final void onClick(View paramView) {
    if (this.activity.popupInitialized) {
      this.activity.showAccountPopup();
    }
  }
}
