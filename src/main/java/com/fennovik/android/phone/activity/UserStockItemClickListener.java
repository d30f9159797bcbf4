/*
 * Opens the quote screen, activity 111, for a tapped row of HomeUserStockActivity's stock table.
 * It passes the name, code, market id and stock type through AppState.extraBundle, with STOCKTYPE
 * set to DH_ZIXUAN and HQ_FROM set to 61.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.utils.ChartDrawUtils;
import com.fennovik.common.util.NumberUtils;

final class UserStockItemClickListener implements AdapterView.OnItemClickListener
{
	final HomeUserStockActivity activity;
	
	UserStockItemClickListener(HomeUserStockActivity activity0)
	{
		activity = activity0;
	}
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		String stockCode = activity.stockTexts[position][1];
		String marketIdText = activity.stockTexts[position][15];
		String stockTypeText = activity.stockTexts[position][16];
		// Columns 15 and 16 default to 0 when blank or non-numeric. The cast to short keeps only
		// the low 16 bits of larger values.
		short marketId = (short)NumberUtils.parseIntSafe(marketIdText, 0);
		short stockType = (short)NumberUtils.parseIntSafe(stockTypeText, 0);

		AppState.extraBundle.putString("STOCKTYPE", "DH_ZIXUAN");
		// The tapped position is recorded in KActivityMgr before the new screen opens.
		KActivityMgr.setRequestFlag(position);
		
		AppState.extraBundle.putString("HQ_STOCKNAME", activity.stockTexts[position][0]);
		AppState.extraBundle.putString("HQ_STOCKCODE", stockCode);

		AppState.extraBundle.putShort("HQ_MARKETID", marketId);
		AppState.extraBundle.putShort("HQ_STOCKTYPE", stockType);

		AppState.extraBundle.putInt("HQ_FROM", 61);

		// Chart line style and scale step are stored in ChartDrawUtils, shared across the app, and
		// are set before openActivity runs.
		ChartDrawUtils.setLineStyle((short) 513);
		ChartDrawUtils.setScaleStep(0);
		activity.openActivity(111, AppState.extraBundle, -1, false);
	}
}
