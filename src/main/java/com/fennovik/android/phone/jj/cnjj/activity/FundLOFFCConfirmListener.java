/*
 * Confirm button of the split dialog. It shows loading, then sends an eight-field request with
 * operation kind F, the market code at the spinner position, and the code, amount and shareholder
 * code from unitCodes indices 1, 3 and 4. The result goes to tradeCallback.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.request.TradeRequestBuilder;
import com.fennovik.common.trade.config.LoginSession;

final class FundLOFFCConfirmListener implements DialogInterface.OnClickListener {
	final FundLOFFCSplitClickListener listener;
	FundLOFFCConfirmListener(FundLOFFCSplitClickListener listener){
		this.listener=listener;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		FundLOFFCActivity.showLoading(listener.activity);
		String etfCode = listener.activity.marketCodes[listener.activity.redeemSpinner.getSelectedItemPosition()];
		// 股东代码
		String ghdwStr = listener.activity.unitCodes[4];
		TradeRequestBuilder.sendEightFieldRequest(
				LoginSession.getAccountByType(1),
				LoginSession.getFirstExtraFlag(),
				LoginSession.getSessionKeyByType(1),
				etfCode, //市场
				ghdwStr,
				"F",
				listener.activity.unitCodes[1], //基金代码
				listener.activity.unitCodes[3], //份额
				listener.activity.tradeCallback, "fund_lof_fc");
		// Clears the amount input right after the send call returns, without waiting for the
		// callback.
		listener.activity.priceEdit.setText("");
	}
}
