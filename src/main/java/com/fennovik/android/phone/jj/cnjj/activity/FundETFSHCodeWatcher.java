/*
 * Reacts to each edit of the fund code by reloading the activity's account and market arrays from
 * LoginSession and storing the text in fundCode. At exactly six characters it moves focus to
 * shareEdit and sends the query; above six it trims.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.trade.config.LoginSession;

/**
 * 输入框监听
 *
 */
final class FundETFSHCodeWatcher implements TextWatcher {
	final FundETFSHActivity activity;
	FundETFSHCodeWatcher(FundETFSHActivity activity){
		this.activity=activity;
	}
	@Override
    public final void afterTextChanged(Editable editable) {
    	TradeTimeoutConfig.markActivity();
        activity.stockAccounts = LoginSession.getFirstStockCodes();
        activity.marketCodes = LoginSession.getFirstExchangeCodes();

        // fundCode keeps the untrimmed text until the trimming edit re-enters this method and
        // overwrites it.
        activity.fundCode = editable.toString();
        // 代码满6位时查询基金信息，超过6位时删除多余字符
        if (activity.fundCode.length() == 6) {
            activity.focusEdit(activity.shareEdit);
            FundETFSHActivity.sendRedeemRequest(activity);
        }
        else if(activity.fundCode.length()>6){
        	// Removes only the last character, and the edit re-enters afterTextChanged. For
        	// example, pasting 12345678 trims to 1234567, then to 123456, and that pass runs the
        	// query.
        	editable.delete(activity.fundCode.length()-1, activity.fundCode.length());
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
            int arg3) {
    }

    @Override
    public final void onTextChanged(CharSequence arg0, int arg1, int arg2,
            int arg3) {
    }
	
}
