/*
 * Maps a tap on the first five list rows to a request on FundCNKFActivity: rows 0 through 4 send
 * codes 2032 through 2036 in order. Any other row does nothing beyond marking user activity.
 */
package com.fennovik.android.phone.fund.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class FundCNKFItemClickListener implements AdapterView.OnItemClickListener {

    private FundCNKFItemClickListener(final FundCNKFActivity owner) {
        this.activity = owner;
    }

    FundCNKFItemClickListener(final FundCNKFActivity owner, final byte ignored) {
        this(owner);
    }

    @Override
    public final void onItemClick(final AdapterView adapterview, final View view, final int idx, final long id) {
    	// Every tap refreshes the trade timeout before the switch, even on a row that sends
    	// nothing.
    	TradeTimeoutConfig.markActivity();
        switch (idx) {
        default:
            break;
        case 0:
            // All five requests pass the same trailing arguments null, -1 and false; only the code
            // differs.
            this.activity.sendRequest(2032, null, -1, false);
            break;
        case 1:
            this.activity.sendRequest(2033, null, -1, false);
            break;
        case 2:
            this.activity.sendRequest(2034, null, -1, false);
            break;
        case 3:
            this.activity.sendRequest(2035, null, -1, false);
            break;
        case 4:
            this.activity.sendRequest(2036, null, -1, false);
            break;
        }
    }

    final FundCNKFActivity activity;

}
