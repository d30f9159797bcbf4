/*
 * One click handler, dispatched by view id, for the buttons and quote cells of JYTradeActivityNew.
 * Each click marks activity and reads the price text first. Search opens a StockSearchDialog2
 * whose dismissal resumes the activity, add and sub change the price by 0.01, and submit validates
 * before confirming. Any other id is matched against the quote level views.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.stocksearch.StockSearchDialog2;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

import java.math.BigDecimal;

final class PriceKeypadListener implements View.OnClickListener {

	PriceKeypadListener(JYTradeActivityNew activity1) {
		activity = activity1;
	}

	@Override
	public final void onClick(View view) {
		int i = view.getId();
		TradeTimeoutConfig.markActivity();
		// Price changes use BigDecimal, so "10.50" minus 0.01 gives "10.49" and "10" plus 0.01
		// gives "10.01". Text that does not parse, such as "" or "---", leaves the price
		// unchanged, and sub also skips the exact text "0.00".
		String s = activity.priceEdit.getText().toString();
		if (i == R.id.a_btn_search) {
			StockSearchDialog2 stocksearchdialog;
			activity.onLoad();
			stocksearchdialog = new StockSearchDialog2(activity);
			stocksearchdialog.show();
			stocksearchdialog.setDismissListener(new DismissResumeListener(this));
		} else if (i == R.id.a_btn_sub && !s.equals("0.00") && isNumber(s))
			activity.priceEdit.setText((new BigDecimal(s))
					.subtract(BigDecimal.valueOf(0.01D)).toString());
		else if (i == R.id.a_btn_add && isNumber(s))
			activity.priceEdit.setText((new BigDecimal(s))
					.add(BigDecimal.valueOf(0.01D)).toString());
		else if (i == R.id.a_btn_submit) {
			if (activity.checkOrderInput())
				activity.showOrderConfirm();
		} else if (i == R.id.a_btn_one_click_query_capital) {
			// The query depends on the page shown: page 0 runs the capital query, page 1 the stock
			// quote, and other pages do nothing.
			if (activity.flipper.getDisplayedChild() == 0)
				activity.requestCapitalQuery();
			else if (activity.flipper.getDisplayedChild() == 1)
				activity.requestStockQuote();
		} else {
			// A tapped quote level copies its price into the price input.
			for (int j = 0; j < 5; j++) {
				// Only row 0 of each level array is checked; a cell showing "---" never overwrites
				// the price.
				String s1 = activity.buyLevelViews[0][j].getText().toString();
				String s2 = activity.sellLevelViews[0][j].getText().toString();
				if (i == activity.buyLevelViews[0][j].getId()
						&& !s1.equals("---"))
					activity.priceEdit.setText(s1);
				else if (i == activity.sellLevelViews[0][j].getId()
						&& !s2.equals("---"))
					activity.priceEdit.setText(s2);
			}
		}
	}

	private static boolean isNumber(String s) {
		try {
			new BigDecimal(s);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	final JYTradeActivityNew activity;
}
