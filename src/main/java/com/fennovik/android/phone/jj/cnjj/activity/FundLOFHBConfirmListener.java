package com.fennovik.android.phone.jj.cnjj.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.request.TradeRequestBuilder;
import com.fennovik.common.trade.config.LoginSession;

/** 提交时输入框内的数据验证通过后确认提交的点击事件状态类。 */
final class FundLOFHBConfirmListener implements DialogInterface.OnClickListener {

	/** 调用此类的点击提交类引用对象。 */
	final FundLOFHBSubmitClickListener owner;

	/** 输入框内的数据验证通过后确认提交的点击事件状态类的构造方法。 */
	FundLOFHBConfirmListener(FundLOFHBSubmitClickListener fundlofsubmit) {
		owner = fundlofsubmit;
	}

	/** 输入框内的数据验证通过后确认提交的点击事件处理方法。 */
	public final void onClick(DialogInterface dialoginterface, int j) {
		FundLOFHBActivity.showLoading(owner.activity);
		// Sends operation "B". The account is taken from marketCodes at the spinner's selected
		// position, with code unitCodes[1], amount unitCodes[3] and holder code unitCodes[4].
		TradeRequestBuilder.sendEightFieldRequest(
				LoginSession.getAccountByType(1),
				LoginSession.getFirstExtraFlag(),
				LoginSession.getSessionKeyByType(1),
				owner.activity.marketCodes[owner.activity.redeemSpinner
						.getSelectedItemPosition()],
				owner.activity.unitCodes[4], "B",
				owner.activity.unitCodes[1], owner.activity.unitCodes[3],
				owner.activity.tradeCallback, "fund_lof_fc");
		// Cleared only after sending, because the request already carries the amount from
		// unitCodes[3].
		owner.activity.priceEdit.setText("");
	}

}
