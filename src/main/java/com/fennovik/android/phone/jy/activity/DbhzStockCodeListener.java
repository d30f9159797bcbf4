/*
 * Applies a shareholder code chosen from a list dialog: which becomes stockIndex on
 * JY_RZRQ_DBHZActivity, and that index picks the label from LoginSession.getSecondStockNames shown
 * on stockCodeButton.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.trade.config.LoginSession;

/**<p>Title: DbhzStockCodeListener.java</p> 
 * <p>Description: 点击股东代码菜单触发</p> 
 */
final class DbhzStockCodeListener implements android.content.DialogInterface.OnClickListener {

	final JY_RZRQ_DBHZActivity activity;
	DbhzStockCodeListener(JY_RZRQ_DBHZActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		TradeTimeoutConfig.markRefresh();

		// which must be a valid index into getSecondStockNames, so the dialog items must come from
		// that same list in the same order.
		activity.stockIndex = which;
		activity.stockCodeButton.setText("股东代码\t\t"+LoginSession.getSecondStockNames()[activity.stockIndex]);
	}

}
