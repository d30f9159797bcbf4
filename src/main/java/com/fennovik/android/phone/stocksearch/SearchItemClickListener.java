/*
 * Opens the quote page for the tapped search result. It fills the shared extras bundle with the
 * result's name, code, market id and type, then hides the keyboard and dismisses the dialog.
 */
package com.fennovik.android.phone.stocksearch;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.utils.ChartDrawUtils;
import com.fennovik.common.util.NumberUtils;

final class SearchItemClickListener implements AdapterView.OnItemClickListener {

	final StockSearchDialog owner;

	SearchItemClickListener(StockSearchDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String[] stock = owner.results[position];
		AppState.ExtraBundle.putString("HQ_STOCKNAME", stock[1]);
		AppState.ExtraBundle.putString("HQ_STOCKCODE", stock[0]);
		AppState.ExtraBundle.putShort("HQ_MARKETID",
				(short) NumberUtils.parseIntSafe(stock[4], 0));
		AppState.ExtraBundle.putShort("HQ_STOCKTYPE",
				(short) NumberUtils.parseIntSafe(stock[3], 0));
		AppState.ExtraBundle.putInt("HQ_FROM", 0);
		// Line style 513 and scale step 0 are set before the page starts, the same as in the
		// Done-key path.
		ChartDrawUtils.setLineStyle((short) 513);
		ChartDrawUtils.setScaleStep(0);

		// The last argument is true only when the host's current tab index already equals the
		// target 111.
		KActivityMgr.getInstance().startPage(owner.host, 111, AppState.ExtraBundle,
				-1, owner.host.getTabIndex() == 111);

		owner.inputManager.hideSoftInputFromWindow(owner.input.getWindowToken(), 0);
		owner.dialog.dismiss();
	}
}
