package com.fennovik.android.phone.stocksearch;

import android.content.DialogInterface;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.activity.HQShiChangActivity;
import com.fennovik.android.phone.activity.HQZZZQListActivity;
import com.fennovik.android.phone.table.QuoteTableFiller;
import com.fennovik.common.android.phone.ActivityHost;

final class MarketSelectListener implements DialogInterface.OnClickListener {
	final ActivityHost market;

	MarketSelectListener(ActivityHost market) {
		this.market = market;
	}

	@Override
	@SuppressWarnings("deprecation")
	public final void onClick(DialogInterface dialog, int which) {
		// which is the row picked from hkIndexNames; an entry whose columnWidths value is 108 opens
		// the bonds, the others take row 0 of hkIndexCodes as the market id and row 1 as the type.
		if (QuoteTableFiller.columnWidths()[which] == 108) {
			KActivityMgr.startActivity2(market, HQZZZQListActivity.class, AppState.ExtraBundle, -1, false);
			return;
		}
		AppState.ExtraBundle.putInt("HQ_SHICHANG_MARKETID", QuoteTableFiller.hkIndexCodes[0][which]);
		AppState.ExtraBundle.putInt("HQ_SHICHANG_TYPE", QuoteTableFiller.hkIndexCodes[1][which]);
		
		//市场
		KActivityMgr.startActivity2(market, HQShiChangActivity.class, AppState.ExtraBundle, -1, false);
	}
}
