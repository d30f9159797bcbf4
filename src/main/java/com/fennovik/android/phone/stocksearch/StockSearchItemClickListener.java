/*
 * On a row tap in StockSearchDialog2, reports the row's market id from column 4, code, name and
 * stock type from column 3 to the activity, saves code and name through StockRecord, then hides
 * the keyboard and dismisses the dialog.
 */
package com.fennovik.android.phone.stocksearch;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.utils.StockRecord;
import com.fennovik.common.util.NumberUtils;

final class StockSearchItemClickListener implements AdapterView.OnItemClickListener {

	final StockSearchDialog2 owner;

	StockSearchItemClickListener(final StockSearchDialog2 owner) {
		this.owner = owner;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long rowId) {
		// position indexes owner.stocks, so stocks must match the adapter's rows.
		final String[] selectedStockInfo = owner.stocks[position];
		
		owner.activity.onStatusReport(
				(short)NumberUtils.parseIntSafe(selectedStockInfo[4], 0), 
				selectedStockInfo[0], 
				selectedStockInfo[1], 
				(short)NumberUtils.parseIntSafe(selectedStockInfo[3], 0)); //stockType
		StockRecord.save(selectedStockInfo[0], selectedStockInfo[1]);
		
		owner.inputMethodManager.hideSoftInputFromWindow(owner.searchInput.getWindowToken(), 0);
		owner.dialog.dismiss();
		
	}
}
