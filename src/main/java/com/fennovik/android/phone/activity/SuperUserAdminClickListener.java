package com.fennovik.android.phone.activity;

import android.view.View;

/**
 * Every click, whatever the view, is forwarded to onBackKey.
 */
final class SuperUserAdminClickListener implements View.OnClickListener {
    final SuperUserAdminActivity activity;
    
    SuperUserAdminClickListener(SuperUserAdminActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.onBackKey();
    }
}
