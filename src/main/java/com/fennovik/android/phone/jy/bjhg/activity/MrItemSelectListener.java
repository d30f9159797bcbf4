/*
 * When a trade type is picked, the spinner position indexes the parallel exchange-code and
 * stock-type arrays from the session config. The form fields are then filled, the market code is
 * looked up, and a trade detail request is sent.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.common.trade.config.LoginSession;
import com.fennovik.common.trade.config.SessionConfig;

/**
 * 交易类型选择响应
 *
 *
 */
final class MrItemSelectListener implements AdapterView.OnItemSelectedListener {

	/** 外部对象 */
	final MyJY_BJHG_MRActivity activity;

	/**
	 * 构造函数
	 * @param activity
	 */
	MrItemSelectListener(MyJY_BJHG_MRActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		activity.tradeType = SessionConfig.getConfigExchangeCodes()[position];
		activity.accountType = SessionConfig.getConfigStockTypes()[position];
		activity.fillFields(position);		
		// Scans the login exchange codes for the chosen account type and takes the stock code at
		// the same index. With several matches the last one wins, and with none marketCode keeps
		// its earlier value.
		for( int i =0;i<LoginSession.getFirstExchangeCodes().length;i++){
			if(LoginSession.getFirstExchangeCodes()[i].equals(activity.accountType))
				activity.marketCode = LoginSession.getFirstStockCodes()[i];
		}
		
		activity.requestTradeDetail();
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}

}
