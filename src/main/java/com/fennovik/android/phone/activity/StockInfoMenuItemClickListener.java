/*
 * Maps a tap in the stock detail page's NavigationPopup to an action on HQStockDataInfoActivity.
 * The popup is dismissed first; the tapped position then either switches the viewFlipper page or
 * opens another screen through openActivity, with the page and target depending on marketType.
 * Positions 3 and 7 also write the stock's code and name into the shared AppState.ExtraBundle and
 * choose the target by whether LoginSession reports a login. Every tap, handled or not, ends with
 * updateOrientation.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.popup.NavigationPopup;
import com.fennovik.common.trade.config.LoginSession;

final class StockInfoMenuItemClickListener implements AdapterView.OnItemClickListener {
    final HQStockDataInfoActivity activity;
    final NavigationPopup menu;

    StockInfoMenuItemClickListener(final HQStockDataInfoActivity hqStockDataInfoActivity, final NavigationPopup popup) {
        activity = hqStockDataInfoActivity;
        menu = popup;
    }

    @Override
	public final void onItemClick(final AdapterView adapterView, final View view, final int position, final long id) {
        menu.dismiss();
        // Position 0 always shows page 0; for marketType 4 it also hides the detail container.
        if (position == 0) {
        	activity.viewFlipper.setDisplayedChild(0);
            if (activity.marketType == 4) {
            	activity.detailContainer.setVisibility(View.GONE);
            }
            activity.onBackDone();
        } else if (position == 1) {
            // Page numbering depends on the market. marketType 0 uses child 2 for position 1 and
            // child 3 for position 2, while other markets use children 1 and 2; a marketType 0
            // stock tapping position 2 lands on child 3.
            if (activity.marketType == 0) {
            	activity.viewFlipper.setDisplayedChild(2);
            } else {
                if (activity.marketType == 4) {
                	activity.detailContainer.setVisibility(View.GONE);
                }
                activity.viewFlipper.setDisplayedChild(1);
            }
            activity.onBackDone();
        } else if (position == 2) {
            if (activity.marketType == 0) {
            	activity.viewFlipper.setDisplayedChild(3);
            } else {
                if (activity.marketType == 4) {
                	// Only position 2 makes the detail container visible again for marketType 4;
                	// positions 0 and 1 hide it.
                	activity.detailContainer.setVisibility(View.VISIBLE);
                }
                activity.viewFlipper.setDisplayedChild(2);
            }
            activity.onBackDone();
        } else if (position == 3) {
            if (activity.marketType != 0) {
            	activity.openActivity(701, null, -1, false);
            } else {
            	// Code and name go into the shared bundle before the login check, so both branches
            	// leave them set. Only the logged-in branch passes the bundle to openActivity.
            	AppState.ExtraBundle.putString("HQ_STOCKCODE", activity.titleText);
            	AppState.ExtraBundle.putString("HQ_STOCKNAME", activity.subtitleText);
                if (LoginSession.isLoggedIn()) {
                	// HQ_FROM differs by branch (105 logged in, 106 not). JY_MM is 0 for this
                	// position and 1 for position 7.
                	AppState.ExtraBundle.putInt("HQ_FROM", 105);
                	AppState.ExtraBundle.putInt("JY_MM", 0);
                	activity.openActivity(1002, AppState.ExtraBundle, -1, false);
                } else {
                	AppState.ExtraBundle.putInt("HQ_FROM", 106);
                	AppState.ExtraBundle.putInt("JY_MM", 0);
                	activity.openActivity(1001, null, -1, false);
                }
            }
            activity.onBackDone();
        } else if (position == 4) {
        	activity.viewFlipper.setDisplayedChild(1);
            activity.onBackDone();
        } else if (position == 5) {
        	activity.openActivity(701, null, -1, false);
        } else if (position == 6) {
        	activity.openActivity(4000, null, -1, false);
        } else if (position == 7 && activity.marketType == 0) {
        	AppState.ExtraBundle.putString("HQ_STOCKCODE", activity.titleText);
        	AppState.ExtraBundle.putString("HQ_STOCKNAME", activity.subtitleText);
            if (LoginSession.isLoggedIn()) {
            	AppState.ExtraBundle.putInt("HQ_FROM", 106);
            	AppState.ExtraBundle.putInt("JY_MM", 1);
            	activity.openActivity(1002, AppState.ExtraBundle, -1, false);
            } else {
            	AppState.ExtraBundle.putInt("HQ_FROM", 106);
            	AppState.ExtraBundle.putInt("JY_MM", 1);
            	activity.openActivity(1001, null, -1, false);
            }
        }
        activity.updateOrientation();
    }
}
