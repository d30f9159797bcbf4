/*
 * Click handler for buttons on HomeBaseActivity that branches on the clicked view's id. One id
 * switches the activity to mode 21. Another id opens a StockSearchDialog, and closing that dialog
 * resumes the activity through ChanPinDismissListener. Any other id is ignored.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

import com.fennovik.android.phone.stocksearch.StockSearchDialog;

/**
 * 点击事件监听
 */
final class HomeBaseClickListener implements View.OnClickListener {

	final HomeBaseActivity activity;

	HomeBaseClickListener(HomeBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		switch (view.getId()) {
		case 2131362563: {
			activity.switchMode(21, null, -1, false);
			break;
		}
		case 2131362562: {
			StockSearchDialog stockSearchDialog = new StockSearchDialog(
					activity);
			stockSearchDialog.show();
			stockSearchDialog
					.setDismissListener(new ChanPinDismissListener(this));
			break;
		}

		default:
			break;
		}
	}
	
}
