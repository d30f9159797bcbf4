/*
 * Reacts to two rows being swapped on the stock edit screen by swapping the matching cells in
 * QuoteTableBuilder and binding the adapter to the updated cells.
 */
package com.fennovik.android.phone.activity;

import com.fennovik.android.phone.table.QuoteTableBuilder;
import com.fennovik.android.phone.widget.SwapListener;

final class UserStockEditChangeListener implements SwapListener {
	final UserStockEditActivity				owner;
	
	UserStockEditChangeListener(UserStockEditActivity owner){
		this.owner = owner;
	}
	
	@Override public final void onSwap(int _position1, int _position2)
	{
		QuoteTableBuilder.swapCells(_position1, _position2);
		// The adapter is given the cells again and notified, because the swap changes the shared
		// table and not the adapter.
		owner.stockAdapter.setData(QuoteTableBuilder.getCells());
		owner.stockAdapter.notifyDataSetChanged();
	}
}
