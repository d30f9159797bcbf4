/*
 * Confirm button of the subscription dialog. It shows loading, then sends a twelve-field trade
 * request with operation kind X, the typed fundCode and the amount from unitCodes[4], with the
 * response going to the activity's tradeCallback.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.request.TradeRequestBuilder;
import com.fennovik.common.trade.config.LoginSession;

final class FundETFXJRGConfirmListener implements DialogInterface.OnClickListener {
	final FundETFXJRGBuyClickListener listener;

	FundETFXJRGConfirmListener(FundETFXJRGBuyClickListener listener){
		this.listener=listener;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		FundETFXJRGActivity.showLoading(listener.activity);

		
		// The spinner position indexes both marketCodes and stockAccounts, which the code watcher
		// reloads on each edit. The two arrays must stay parallel, and the position must be within
		// their length.
		String etfCode = listener.activity.marketCodes[listener.activity.redeemSpinner.getSelectedItemPosition()];
		String etfName = listener.activity.stockAccounts[listener.activity.redeemSpinner.getSelectedItemPosition()];
		
		String operationKind = "X";
		// 基金代码
		String fundCode = listener.activity.fundCode;
		// 基金份额
		String buyAmount = listener.activity.unitCodes[4];
		TradeRequestBuilder.sendTwelveFieldRequest(
				LoginSession.getAccountByType(1),
				LoginSession.getFirstExtraFlag(),
				LoginSession.getSessionKeyByType(1),
				etfCode, //市场
				etfName,
				operationKind,
				fundCode, //基金代码
				buyAmount, //份额
				null, null, null, null, listener.activity.tradeCallback,"fund_etf_sh");
	}
}
