/*
 * Handles a pick in a NavigationPopup list on JY_RZRQ_YZZZHomeActivity. The popup is always
 * dismissed first. Positions 0, 2 and 3 then open fixed page ids, and position 1 shows the market
 * dialog with the activity's callback.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.popup.NavigationPopup;

final class ZHomeItemClickListener implements AdapterView.OnItemClickListener {
    final NavigationPopup listHelper;
    final JY_RZRQ_YZZZHomeActivity owner;

    ZHomeItemClickListener(JY_RZRQ_YZZZHomeActivity activity, NavigationPopup popup) {
        this.owner = activity;
        this.listHelper = popup;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.listHelper.dismiss();
        // Any position above 3 only dismisses the popup.
        if (position == 0) {
            this.owner.openActivity(102, null, -1, false);
        } else if (position == 1) {
            DialogUtils.showMarketDialog(this.owner, this.owner.callback);
        } else if (position == 2) {
            this.owner.openActivity(701, null, -1, false);
        } else if (position == 3) {
            this.owner.openActivity(4000, null, -1, false);
        }
    }
}
