/*
 * Handles picks from the home screen's navigation popup, always dismissing the popup first.
 * Positions 0, 2 and 3 open screens 102, 701 and 4000. Position 1 shows the market dialog with the
 * activity's callback. Any other position only closes the popup.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.popup.NavigationPopup;
import com.fennovik.android.phone.stocksearch.DialogUtils;

final class JYHomeMenuClickListener implements
    AdapterView.OnItemClickListener {
  final JYHomeActivity activity;
  final NavigationPopup popupMenu;

  JYHomeMenuClickListener(JYHomeActivity jyhomeActivity, NavigationPopup navigationpopup) {
    activity = jyhomeActivity;
    popupMenu = navigationpopup;
  }

  @Override
  public final void onItemClick(AdapterView adapterview, View param1,
      int paramInt, long param2) {
    popupMenu.dismiss();
    if (paramInt == 0) {
      activity.openActivity(102, null, -1, false);
      return;
    } else if (paramInt == 1) {
      DialogUtils.showMarketDialog(activity, activity.callback);
      return;
    } else if (paramInt == 2) {
      activity.openActivity(701, null, -1, false);
      return;
    } else if (paramInt == 3) {
      activity.openActivity(4000, null, -1, false);
    }
  }
}
