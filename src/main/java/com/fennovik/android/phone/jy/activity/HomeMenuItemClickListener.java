/*
 * Handles taps in the home screen's NavigationPopup menu. The popup is dismissed before any
 * action, so it closes even for unmapped positions. Mapped pages open with no extras, -1 and
 * false. Position 1 does not open a page; it hands the activity and its callback to DialogUtils.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.popup.NavigationPopup;
import com.fennovik.android.phone.stocksearch.DialogUtils;

/**
 * Maps home menu positions 0 to 3 to pages or the market dialog. Any other position only
 * dismisses the popup.
 */
final class HomeMenuItemClickListener
  implements AdapterView.OnItemClickListener
{
  final JY_RZRQ_HomeActivity activity;
  final NavigationPopup menuAdapter;

  HomeMenuItemClickListener(JY_RZRQ_HomeActivity activity, NavigationPopup menuAdapter)
  {
    this.activity = activity;
    this.menuAdapter = menuAdapter;
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    this.menuAdapter.dismiss();
    if (position == 0)
      this.activity.openActivity(102, null, -1, false);
    else if (position == 1)
      DialogUtils.showMarketDialog(this.activity, this.activity.callback);
    else if (position == 2)
      this.activity.openActivity(701, null, -1, false);
    else if (position == 3)
      this.activity.openActivity(4000, null, -1, false);
  }
}
