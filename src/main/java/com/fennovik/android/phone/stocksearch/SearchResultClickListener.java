/*
 * Opens page 5300 for the tapped row of the owner's results: name, code, market id from column 4
 * and stock type from column 3 go into the shared AppState bundle with HQ_FROM set to 0, then the
 * keyboard is hidden and the popup dismissed.
 */
package com.fennovik.android.phone.stocksearch;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.common.util.NumberUtils;

/**
 * 查询结果OnItemClickListener
 * */
final class SearchResultClickListener implements AdapterView.OnItemClickListener {

	final SearchPopup owner;

	SearchResultClickListener(final SearchPopup owner) {
		this.owner = owner;
	}

	@Override
	public final void onItemClick(AdapterView _parent, View _view, int position, long id) {
		// position indexes owner.results directly, so the rows given to the adapter and results
		// must stay the same array.
		String[] selectedStockInfo = owner.results[position];
		AppState.ExtraBundle.putString("HQ_STOCKNAME", selectedStockInfo[1]); //stock name
		AppState.ExtraBundle.putString("HQ_STOCKCODE", selectedStockInfo[0]); // stock code
		AppState.ExtraBundle.putShort("HQ_MARKETID",
				(short) NumberUtils.parseIntSafe(selectedStockInfo[4], 0));
		AppState.ExtraBundle.putShort("HQ_STOCKTYPE",
				(short) NumberUtils.parseIntSafe(selectedStockInfo[3], 0));
		AppState.ExtraBundle.putInt("HQ_FROM", 0);
		KActivityMgr.getInstance().startPage(owner.host, 5300, 
				AppState.ExtraBundle, -1, false);
		owner.inputManager.hideSoftInputFromWindow(owner.input.getWindowToken(), 0);
		owner.dialog.dismiss();
	}
}
