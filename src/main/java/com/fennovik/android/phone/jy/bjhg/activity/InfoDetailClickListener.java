/*
 * Opens the detail screen for the tapped row of JY_BJHG_HGXXCXActivity when the jy_trl_btnCxd
 * button is clicked.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.view.View;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

public final class InfoDetailClickListener implements View.OnClickListener {
    public InfoDetailClickListener(JY_BJHG_HGXXCXActivity activity) {
        hgxxcxActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        TradeTimeoutConfig.markActivity();
        int id = view.getId();
        // A highlightedPosition below 0 means no row has been tapped, so nothing opens.
        if (id == R.id.jy_trl_btnCxd && hgxxcxActivity.highlightedPosition >= 0) {
        	AppState.extras.putInt("JY_BJHG_Info_ID",hgxxcxActivity.highlightedPosition);
        	// The row index travels through the shared AppState.extras; the bundle argument here
        	// is null.
        	hgxxcxActivity.openActivity(1112, null, -1, false);
        }
    }

    final JY_BJHG_HGXXCXActivity hgxxcxActivity;

}
