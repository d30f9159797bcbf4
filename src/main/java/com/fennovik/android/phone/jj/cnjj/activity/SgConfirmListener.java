package com.fennovik.android.phone.jj.cnjj.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.request.TradeRequestBuilder;
import com.fennovik.common.trade.config.LoginSession;

/**
 * Confirm button listener of the ETF subscription dialog
 */
final class SgConfirmListener implements DialogInterface.OnClickListener {
	final SgSubmitClickListener owner;
	
	SgConfirmListener(SgSubmitClickListener l){
		this.owner=l;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which){
		FundETFSGActivity a=owner.activity;
		FundETFSGActivity.clearForm(a);
		a.secondSpinner.getSelectedItemPosition();
		a.secondSpinner.getSelectedItemPosition();
		
		// The ETF code and quantity are tradeTypes[2] and [4] from the confirmation step (clearForm
		// has emptied the fields), and the response goes to responseCallback.
		TradeRequestBuilder.sendTwelveFieldRequest(
						LoginSession.getAccountByType(1), 
						LoginSession.getFirstExtraFlag(), 
						LoginSession.getSessionKeyByType(1),
						a.fundCodes[a.fundSpinner.getSelectedItemPosition()], 
						a.fundNames[a.fundSpinner.getSelectedItemPosition()], 
						a.tradeType, 
						a.tradeTypes[2], 
						a.tradeTypes[4], 
						null,
						null, 
						null,
						null,
						a.responseCallback, 
						"fund_etf_sg");
		}
}
