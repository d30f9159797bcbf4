/*
 * Forwards every click to the activity's onTitleViewReady, passing the clicked view along
 * unchanged.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

final class UserStockButtonListener implements View.OnClickListener {
    final UserStockActivity activity;
    
    UserStockButtonListener(UserStockActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.onTitleViewReady(v);
    }
}
