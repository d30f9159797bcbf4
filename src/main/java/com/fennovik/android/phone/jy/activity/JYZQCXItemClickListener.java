/*
 * Row-click listener for JYZQCXActivity; its only effect is a call to
 * TradeTimeoutConfig.markActivity.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class JYZQCXItemClickListener implements AdapterView.OnItemClickListener {
    final JYZQCXActivity activity;

    private JYZQCXItemClickListener(final JYZQCXActivity activity) {
        this.activity = activity;
    }

    /**
     * The package-visible way to build the listener; it passes the activity to the private
     * constructor.
     */
    JYZQCXItemClickListener(final JYZQCXActivity activity, final byte marker) {
        this(activity);
    }

    @Override
    public final void onItemClick(final AdapterView<?> arg0, final View arg1,
            final int arg2, final long arg3) {
        TradeTimeoutConfig.markActivity();
    }

}
