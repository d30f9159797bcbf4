/*
 * Handles the two trade buttons of the row-listing screen in JYCCCXActivity. The left button
 * stores JY_MM 0 and the right button stores JY_MM 1 in the shared AppState.extras, and both then
 * open page 1002. When a row is highlighted, that row's stock code and name are also stored for
 * the opened page, and the right button adds its stock holder.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

public final  class TradeTypeClickListener implements OnClickListener {

	final JYCCCXActivity activity;
	public TradeTypeClickListener(final JYCCCXActivity actv) {
		super();
		activity=actv;
	}

	@Override
	public final void onClick(final View v) {
		TradeTimeoutConfig.markActivity();
		final int i = v.getId();
		if (i == R.id.leftMenuBtn2) {
			if (activity.highlightRow >= 0) {
				AppState.extras.putInt("JY_MM", 0);
				if (activity.dataRequest.mainCount > 0) {
					// highlightRow is checked against mainCount because the highlight can point
					// past the rows in dataRequest. For example, row 4 with 3 rows stores no
					// stock.
					if (activity.highlightRow < activity.dataRequest.mainCount) {
						String stock_code = activity.dataRequest.mainCodes[activity.highlightRow];
						String stock_name = activity.dataRequest.mainNames[activity.highlightRow];
						AppState.extras.putString("HQ_STOCKCODE", stock_code);
						AppState.extras.putString("HQ_STOCKNAME", stock_name);
					}
				}
				// openActivity gets null extras, so the values travel only through
				// AppState.extras. Keys left there by an earlier click stay unless they are
				// overwritten.
				activity.openActivity(1002, null, -1, false);
			} else {
				AppState.extras.putInt("JY_MM", 0);
				activity.openActivity(1002, null, -1, false);
			}
		} else if (i == R.id.rightMenuBtn2) {
			if (activity.highlightRow >= 0) {
				AppState.extras.putInt("JY_MM", 1);
				if (activity.dataRequest.mainCount > 0) {
					if (activity.highlightRow < activity.dataRequest.mainCount) {
						String stock_code = activity.dataRequest.mainCodes[activity.highlightRow];
						String stock_name = activity.dataRequest.mainNames[activity.highlightRow];
						AppState.extras.putString("HQ_STOCKCODE", stock_code);
						AppState.extras.putString("HQ_STOCKNAME", stock_name);
						AppState.extras.putString("stock_holder", activity.dataRequest.stockHolders[activity.highlightRow]);
					}
				}
				activity.openActivity(1002, null, -1, false);
			} else {
				AppState.extras.putInt("JY_MM", 1);
				activity.openActivity(1002, null, -1, false);
			}

		}
	}

}
