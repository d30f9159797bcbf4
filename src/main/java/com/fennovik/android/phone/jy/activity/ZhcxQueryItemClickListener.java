/*
 * Item handler for the query menu on JY_RZRQ_ZHCXActivity. It maps a clicked position to a page
 * code through an integer array read from resources. The page that opens therefore depends on the
 * array value at that position, not on the position itself.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;

final class ZhcxQueryItemClickListener implements AdapterView.OnItemClickListener {
    final JY_RZRQ_ZHCXActivity activity;

    private ZhcxQueryItemClickListener(JY_RZRQ_ZHCXActivity owner) {
        activity = owner;
    }

    ZhcxQueryItemClickListener(JY_RZRQ_ZHCXActivity owner, byte ignored) {
        this(owner);
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,
                    long id) {
        TradeTimeoutConfig.markRefresh();
        // The array is reloaded from resources on each click and stored in menuIcons; for example,
        // if menuIcons[4] is 2, clicking the fifth item opens page 1236.
        this.activity.menuIcons = ResourceHelper.getIntArray(2131230848);
        // Values 0, 1 and 3 first blank JY_WTCX_START_DATE and JY_WTCX_END_DATE in the shared
        // ExtraBundle, so no earlier value of those keys reaches the opened page. Values 2 and 4
        // to 9 open their page without touching the dates, and any value outside 0 to 9 does
        // nothing.
        if (this.activity.menuIcons[position] == 0) {
            AppState.ExtraBundle.putString("JY_WTCX_START_DATE", "");
            AppState.ExtraBundle.putString("JY_WTCX_END_DATE", "");
            this.activity.openActivity(1232, null, -1, false);
        } else if (this.activity.menuIcons[position] == 1) {
            AppState.ExtraBundle.putString("JY_WTCX_START_DATE", "");
            AppState.ExtraBundle.putString("JY_WTCX_END_DATE", "");
            this.activity.openActivity(1234, null, -1, false);
        } else if (this.activity.menuIcons[position] == 2) {
            this.activity.openActivity(1236, null, -1, false);
        } else if (this.activity.menuIcons[position] == 3) {
            AppState.ExtraBundle.putString("JY_WTCX_START_DATE", "");
            AppState.ExtraBundle.putString("JY_WTCX_END_DATE", "");
            this.activity.openActivity(1241, null, -1, false);
        } else if (this.activity.menuIcons[position] == 4) {
            this.activity.openActivity(1237, null, -1, false);
        } else if (this.activity.menuIcons[position] == 5) {
            this.activity.openActivity(1238, null, -1, false);
        } else if (this.activity.menuIcons[position] == 6) {
            this.activity.openActivity(1239, null, -1, false);
        } else if (this.activity.menuIcons[position] == 7) {
            this.activity.openActivity(1240, null, -1, false);
        } else if (this.activity.menuIcons[position] == 8) {
            this.activity.openActivity(1243, null, -1, false);
        } else if (this.activity.menuIcons[position] == 9) {
            this.activity.openActivity(1258, null, -1, false);
        }
    }
}
