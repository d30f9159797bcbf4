/*
 * Forwards every click to the activity's onBackClick with the clicked view, whichever view it is.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

final class UserStockViewClickListener implements View.OnClickListener {
    final UserStockActivity activity;
    
    UserStockViewClickListener(UserStockActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.onBackClick(v);
    }
}
