/*
 * Handles picks from the login screen's navigation popup, dismissing the popup first. Position 0
 * starts HQNewBrowseActivity through KActivityMgr using the screen's callback. Position 1 shows
 * the market dialog, and positions 2 and 3 open 701 and 4000. Other positions only close the
 * popup. It matches JYHomeMenuClickListener except at position 0.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.activity.HQNewBrowseActivity;
import com.fennovik.android.phone.popup.NavigationPopup;
import com.fennovik.android.phone.stocksearch.DialogUtils;

final class JYLoginMenuClickListener implements
    AdapterView.OnItemClickListener {
  final JYLoginActivity activity;
  final NavigationPopup popupMenu;

  JYLoginMenuClickListener(JYLoginActivity jyloginActivity, NavigationPopup navigationpopup) {
    activity = jyloginActivity;
    popupMenu = navigationpopup;
  }

  @Override
  public final void onItemClick(AdapterView adapterview, View param1,
      int paramInt, long param2) {
    popupMenu.dismiss();
    if (paramInt == 0) {
      KActivityMgr.startActivity4(this.activity.getCallback(),
          HQNewBrowseActivity.class);
      return;
    } else if (paramInt == 1) {
      DialogUtils.showMarketDialog(this.activity, this.activity.callback);
      return;
    } else if (paramInt == 2) {
      this.activity.openActivity(701, null, -1, false);
      return;
    } else if (paramInt == 3) {
      this.activity.openActivity(4000, null, -1, false);
    }
  }
}
