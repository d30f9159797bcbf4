/*
 * Reruns the prefix query on each edit of StockSearchDialog's input and hands the rows to its
 * adapter. Input equal to either fixed shortcut string dismisses the dialog and opens page 888
 * instead. An empty input leaves the previous rows in place.
 */
package com.fennovik.android.phone.stocksearch;

import android.text.Editable;
import android.text.TextWatcher;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.common.util.NumberUtils;

/**
 * search TextWatcher
 * */
final class SearchTextWatcher2 implements TextWatcher {

	final StockSearchDialog owner;

	SearchTextWatcher2(final StockSearchDialog owner) {

		this.owner = owner;
	}

	@Override
	public final void afterTextChanged(final Editable editable) {
		final String input = editable.toString();
		// hidden shortcut code
		if (input.equals("kds888") || input.equals("KDS888")) {
			owner.dialog.dismiss();
			KActivityMgr.getInstance().startPage(owner.host, 888, AppState.ExtraBundle, -1,
					false);
			return;
		}
		if (input.length() > 0) {
			try {
				// On an exception owner.results keeps the previous query's rows, and those are
				// what the adapter receives.
				owner.results = owner.helper.queryStocksByPrefix(input);
			} catch (Exception e) {
				// ignore
			}
			// A six-digit number with no match gets one placeholder row, e.g. 123456 becomes
			// {123456,"","","-1","-1"}, with an empty name and -1 as type and market.
			if(input.length() == 6 && NumberUtils.isNumeric(input)){
				if(owner.results == null || owner.results.length == 0){
					owner.results = new String[][]{{input,"","","-1","-1"}};
				}
				
			}
			
			owner.adapter.setRows(owner.results);
			owner.adapter.notifyDataSetChanged();
			
		}
	}

	@Override
	public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
		// ignore
	}

	@Override
	public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
		// ignore
	}

}
