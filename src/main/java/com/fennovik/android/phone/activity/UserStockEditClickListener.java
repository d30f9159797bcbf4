/*
 * Routes the stock edit screen's buttons: back stores row 1 of the edited cells as the codes in
 * ConfigCache and closes, cancel closes without storing, and save calls saveStocks.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.table.QuoteTableBuilder;
import com.fennovik.common.android.base.stockcode.ConfigCache;

final class UserStockEditClickListener implements View.OnClickListener {
	final UserStockEditActivity				owner;
	
	UserStockEditClickListener(UserStockEditActivity owner){
		this.owner = owner;
	}
	
	@Override public final void onClick(View _v)
	{
		switch (_v.getId())
		{
		case R.id.UserStockEdit_BackButton2:
			ConfigCache.getInstance().setCodes(QuoteTableBuilder.getCells()[1]);	
			break;
		case R.id.UserStockEdit_CancelButton:
			break;
		case R.id.UserStockEdit_SaveButton:
			UserStockEditActivity.saveStocks(owner);
			// Save returns instead of breaking, so this listener does not finish the screen on
			// save.
			return;
		default:
			break;
		}
		owner.finish();
	}
}
