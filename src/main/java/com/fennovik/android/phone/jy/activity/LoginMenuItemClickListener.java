/*
 * Handles taps in the login screen's navigation popup: the popup is closed first, then the tapped
 * position picks an action.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.activity.HQNewBrowseActivity;
import com.fennovik.android.phone.popup.NavigationPopup;
import com.fennovik.android.phone.stocksearch.DialogUtils;

final class LoginMenuItemClickListener implements AdapterView.OnItemClickListener// 点击菜单
{
    final JY_RZRQ_LoginActivity activity;
    final NavigationPopup popup;

    LoginMenuItemClickListener(JY_RZRQ_LoginActivity activity, NavigationPopup popup) {
        this.activity = activity;
        this.popup = popup;
    }

    /* (non-Javadoc)
     * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
     */
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Dismissal runs for every position, including ones outside 0 to 3, which then do nothing
        // further.
        popup.dismiss();
        if (position == 0) {
            // Position 0 starts the quote browsing activity through KActivityMgr, position 1 shows
            // the market dialog, and positions 2 and 3 open pages 701 and 4000 on the login
            // activity.
            KActivityMgr.startActivity4(activity.getCallback(), HQNewBrowseActivity.class);
        }
        else if (position == 1) {
            DialogUtils.showMarketDialog(activity, activity.callback);
        }
        else if (position == 2) {
            activity.openActivity(701, null, -1, false);
        }
        else if (position == 3) {
            activity.openActivity(4000, null, -1, false);
        }
    }
}
