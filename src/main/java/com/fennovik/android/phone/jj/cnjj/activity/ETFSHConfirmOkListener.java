/*
 * Confirm button of the ETF redemption dialog. It shows the loading indicator, then sends the
 * order through TradeRequestBuilder with the type-1 account, extra flag and session key from
 * LoginSession, plus fields stored on FundETFSHActivity. The reply goes to the activity's
 * tradeCallback.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.request.TradeRequestBuilder;
import com.fennovik.common.trade.config.LoginSession;

final class ETFSHConfirmOkListener implements DialogInterface.OnClickListener {
	final ETFSHSubmitClickListener owner;

	ETFSHConfirmOkListener(final ETFSHSubmitClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int id) {
		FundETFSHActivity.showLoading(owner.activity);
		String[] columns = owner.activity.marketCodes;
		int position = owner.activity.targetSpinner.getSelectedItemPosition();
		// Both values are read at the same fundSpinner position, so marketCodes and stockAccounts
		// must be parallel to that spinner's items.
		String targetNames = owner.activity.marketCodes[owner.activity.fundSpinner.getSelectedItemPosition()];
		String targetCodes = owner.activity.stockAccounts[owner.activity.fundSpinner.getSelectedItemPosition()];
		String[] codeColumns = owner.activity.stockAccounts;
		owner.activity.targetSpinner.getSelectedItemPosition();

     	// unitCodes[4] is the amount the submit listener showed as the redemption quantity;
     	// getSubmitParams stored it before this dialog opened.
     	TradeRequestBuilder.sendTwelveFieldRequest(
     			LoginSession.getAccountByType(1),
    			LoginSession.getFirstExtraFlag(),
    			LoginSession.getSessionKeyByType(1),
    			targetNames,
    			targetCodes,
    			owner.activity.businessType,
    			owner.activity.fundCode,
    			owner.activity.unitCodes[4],
    			(String)null,
    			(String)null,
    			(String)null,
    			(String)null,
    			owner.activity.tradeCallback,
    			"fund_etf_sh");
	}
}
