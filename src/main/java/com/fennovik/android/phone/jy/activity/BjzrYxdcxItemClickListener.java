/*
 * Handles a tap on a row of the query result list. It copies that row's seat number, agreement
 * number and declared price into AppState.ExtraBundle, and may then add the stock code and a JY_MM
 * value and open screen 1002. Every value is read from parallel arrays on activity.request at the
 * tapped position, so each array needs at least position + 1 entries.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class BjzrYxdcxItemClickListener implements AdapterView.OnItemClickListener {
    final JY_BJZR_YXDCXActivity activity;

    BjzrYxdcxItemClickListener(JY_BJZR_YXDCXActivity paramJY_BJZR_YXDCXActivity) {
        this.activity = paramJY_BJZR_YXDCXActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> paramAdapterView,
                                  View paramView, int paramInt, long paramLong) {
        TradeTimeoutConfig.markActivity();
        AppState.ExtraBundle.putString("JY_XWH", this.activity.request.seatNumbers[paramInt]);
        AppState.ExtraBundle.putString("JY_YDBH", this.activity.request.agreementNumbers[paramInt]);
        AppState.ExtraBundle.putString("JY_SBJG", this.activity.request.declaredPrices[paramInt]);
        String str = this.activity.request.directions[paramInt];
        // A null mode becomes "2", which is neither cjmr nor cjmc, so the general S/B branch
        // handles the row. The value also stays on the activity for later taps.
        if (this.activity.mode==null) {
            this.activity.mode = "2";
        }
        // In cjmr mode only a direction ending in "S" opens the screen, and in cjmc mode only one
        // ending in "B". Any other pairing stops once the three extras are written. An empty
        // direction makes substring(-1) throw StringIndexOutOfBoundsException.
        if ((this.activity.mode.equals("cjmr")) || (this.activity.mode.equals("cjmc"))) {
            if ((str.substring(this.activity.request.directions[paramInt]
                    .length() - 1).equals("S")) && (this.activity.mode.equals("cjmr"))) {
                AppState.ExtraBundle.putString("HQ_STOCKCODE",
                        this.activity.request.stockCodes[paramInt]);
                AppState.ExtraBundle.putInt("JY_MM", 12);
                this.activity.openActivity(1002, null, -1, true);
            } else if ((str.substring(this.activity.request.directions[paramInt]
                    .length() - 1).equals("B")) && (this.activity.mode.equals("cjmc"))) {
                AppState.ExtraBundle.putString("HQ_STOCKCODE",
                        this.activity.request.stockCodes[paramInt]);
                AppState.ExtraBundle.putInt("JY_MM", 13);
                this.activity.openActivity(1002, null, -1, true);
            }
        } else if (str.substring(this.activity.request.directions[paramInt]
                .length() - 1).equals("S")) {
            AppState.ExtraBundle.putString("HQ_STOCKCODE",
                    this.activity.request.stockCodes[paramInt]);
            AppState.ExtraBundle.putInt("JY_MM", 12);
            this.activity.openActivity(1002, null, -1, true);
        } else if (str.substring(this.activity.request.directions[paramInt]
                .length() - 1).equals("B")) {
            AppState.ExtraBundle.putString("HQ_STOCKCODE",
                    this.activity.request.stockCodes[paramInt]);
            AppState.ExtraBundle.putInt("JY_MM", 13);
            this.activity.openActivity(1002, null, -1, true);
        }
    }
}
