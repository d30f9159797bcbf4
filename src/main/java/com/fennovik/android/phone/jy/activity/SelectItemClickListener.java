/*
 * Resets the trade timeout, stores the tapped index as selectedExchange and shows the matching
 * name from getSecondStockNames() on the exchange button.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.trade.config.LoginSession;

/**
 * 交易市场选择框的选中事件处理器：记录选中项并显示其名称。
 */
final class SelectItemClickListener implements DialogInterface.OnClickListener{
	SelectItemClickListener(JY_RZRQ_ZJHQActivity activity){
		this.activity=activity;
	}
	final JY_RZRQ_ZJHQActivity activity;
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
		TradeTimeoutConfig.markRefresh();
		// The tapped index is used directly, so the dialog's items must follow the order of
		// getSecondStockNames().
		activity.selectedExchange = which;
		activity.exchangeButton.setText(LoginSession.getSecondStockNames()[activity.selectedExchange]);
	}
}
