/*
 * Keeps at most one row of FundXJBCXActivity's product list highlighted. The tapped row id goes
 * into highlightPosition and is compared with selectedPosition, which holds the row highlighted
 * before. A different row becomes highlighted and the old view turns white. The same row clears
 * both positions to -1. ProductSaveClickListener reads highlightPosition to pick the product.
 */
package com.fennovik.android.phone.jj.lcjj.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;

final class ProductListItemClickListener implements AdapterView.OnItemClickListener {
	
	private ProductListItemClickListener(FundXJBCXActivity context){
		this.activity = context;
	}

	ProductListItemClickListener(FundXJBCXActivity context, byte marker){
		this(context);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		TradeTimeoutConfig.markActivity();
		// Uses the adapter row id rather than the position argument. highlightPosition is reset
		// to -1 when the row is toggled off.
		activity.highlightPosition = (int) id;
		activity.listAdapter.setSelectedItem(activity.highlightPosition);
		// Example: with selectedPosition 1, tapping row 4 highlights row 4. Tapping row 4 again
		// matches and clears it.
		if (activity.highlightPosition != activity.selectedPosition) {
			activity.selectedPosition = activity.highlightPosition;
			if (activity.selectedView != null) {
				activity.selectedView.setBackgroundColor(Color.WHITE);
			}
			view.setBackgroundColor(ResourceHelper
					.getColor(2131099697));
			activity.selectedView = view;
		} else {
			view.setBackgroundColor(Color.WHITE);
			activity.selectedPosition = -1;
			activity.highlightPosition = -1;
		}
	}
	
	final FundXJBCXActivity activity;

}
