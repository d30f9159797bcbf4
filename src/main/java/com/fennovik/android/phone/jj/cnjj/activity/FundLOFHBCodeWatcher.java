/*
 * Watches the fund code field of FundLOFHBActivity. After each edit it reloads stockAccounts and
 * marketCodes from LoginSession and stores the text as fundCode. When the code is exactly six
 * characters, it hides the keyboard and sends the fund query.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.trade.config.LoginSession;

/** 文本发生改变后的监听事件实现类。 */
final class FundLOFHBCodeWatcher implements TextWatcher {

	/** 调用此类的当前FundLOFHBActivity实例对象。 */
	final FundLOFHBActivity activity;

	/** 私有构造方法。 */
	private FundLOFHBCodeWatcher(FundLOFHBActivity fundlofactivity) {
		activity = fundlofactivity;
	}

	/** 同包实例化方法。 */
	FundLOFHBCodeWatcher(FundLOFHBActivity fundlofactivity, byte byte0) {
		this(fundlofactivity);
	}

	/** 文本发生变化后触发的监听事件。 */
	public final void afterTextChanged(Editable editable) {
		TradeTimeoutConfig.markActivity();
		activity.stockAccounts = LoginSession.getFirstStockCodes();
		activity.marketCodes = LoginSession.getFirstExchangeCodes();
		activity.fundCode = editable.toString();
		if (activity.fundCode.length() == 6) {
			activity.hideSoftKeyboard(activity.shareEdit);
			FundLOFHBActivity.sendMergeRequest(activity);
		} else if (activity.fundCode.length() > 6) {
			editable.delete(-1 + activity.fundCode.length(),
					activity.fundCode.length());
		}
	}

	public final void beforeTextChanged(CharSequence charsequence, int i,
			int j, int k) {
	}

	public final void onTextChanged(CharSequence charsequence, int i, int j,
			int k) {
	}

}
