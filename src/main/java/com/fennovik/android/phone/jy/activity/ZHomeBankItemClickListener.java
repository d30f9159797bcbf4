/*
 * Opens the page for a tapped menu row. The id array is reloaded from resources on every tap and
 * stored on the activity as menuIcons. The entry at the tapped position is then passed to
 * openActivity.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;

final class ZHomeBankItemClickListener implements AdapterView.OnItemClickListener {
    final JY_RZRQ_YZZZHomeActivity owner;

    private ZHomeBankItemClickListener(JY_RZRQ_YZZZHomeActivity activity) {
        this.owner = activity;
    }

    /**
     * The byte argument is ignored; this only forwards to the private constructor.
     */
    ZHomeBankItemClickListener(JY_RZRQ_YZZZHomeActivity activity, byte b) {
        this(activity);
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        TradeTimeoutConfig.markRefresh();
        this.owner.menuIcons = ResourceHelper.getIntArray(2131230821);
        this.owner.openActivity(this.owner.menuIcons[position], null, -1, false);
    }
}
