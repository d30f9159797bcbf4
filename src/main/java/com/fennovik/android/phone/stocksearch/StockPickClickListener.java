/*
 * Handles the pick dialog's two buttons. Refresh hides itself and restores the original list from
 * the dialog's stored arrays, and close dismisses the dialog.
 */
package com.fennovik.android.phone.stocksearch;

import android.view.View;

import com.fennovik.android.phone.R;

final class StockPickClickListener implements View.OnClickListener {

	final StockPickDialog owner;

	StockPickClickListener(StockPickDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		int id = v.getId();
		if (id == R.id.stockpick_refresh) {
			owner.refreshButton.setVisibility(View.GONE);
			owner.adapter.setData(owner.count, owner.items, owner.subItems, owner.codes);
		}
		else if (id == R.id.stockpick_close) {
			owner.dismiss();
		}
	}
}
