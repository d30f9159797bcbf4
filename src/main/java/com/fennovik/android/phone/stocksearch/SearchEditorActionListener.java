/*
 * Lets the Done key of the search field open the quote page for the first search result, then
 * hides the soft keyboard and dismisses the dialog.
 */
package com.fennovik.android.phone.stocksearch;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.utils.ChartDrawUtils;
import com.fennovik.common.util.NumberUtils;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {

	final StockSearchDialog owner;

	SearchEditorActionListener(StockSearchDialog owner) {
		this.owner = owner;
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			if (owner.results.length != 0) {
				String[] stock = owner.results[0];
				// Each result row holds the code in column 0, the name in 1, the stock type in 3
				// and the market id in 4. The two numbers use 0 as the parse fallback and are
				// narrowed to short.
				AppState.ExtraBundle.putString("HQ_STOCKNAME", stock[1]);
				AppState.ExtraBundle.putString("HQ_STOCKCODE", stock[0]);
				AppState.ExtraBundle.putShort("HQ_MARKETID",
						(short) NumberUtils.parseIntSafe(stock[4], 0));
				AppState.ExtraBundle.putShort("HQ_STOCKTYPE",
						(short) NumberUtils.parseIntSafe(stock[3], 0));
				AppState.ExtraBundle.putInt("HQ_FROM", 0);
				ChartDrawUtils.setLineStyle((short) 513);
				ChartDrawUtils.setScaleStep(0);

				KActivityMgr.getInstance().startPage(owner.host, 111,
						AppState.ExtraBundle, -1, false);
				owner.inputManager.hideSoftInputFromWindow(owner.input.getWindowToken(), 0);
			}
			else {
				owner.inputManager.hideSoftInputFromWindow(owner.input.getWindowToken(), 0);
			}

			owner.dialog.dismiss();
		}

		// Returning false leaves the action unconsumed, so the editor's default handling still
		// runs.
		return false;
	}
}
