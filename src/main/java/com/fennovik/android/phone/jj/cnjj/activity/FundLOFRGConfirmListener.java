/*
 * Confirm button of the subscription dialog: it shows loading, sends an eight-field request with
 * operation R to orderCallback, then clears amountInput.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.request.TradeRequestBuilder;
import com.fennovik.common.trade.config.LoginSession;

/** 提交时输入框内的数据验证通过后确认提交的点击事件状态类。 */
final class FundLOFRGConfirmListener implements DialogInterface.OnClickListener {

	/** 调用此类的点击提交类引用对象。 */
	final FundLOFRGSubmitClickListener owner;

	/** 输入框内的数据验证通过后确认提交的点击事件状态类的构造方法。 */
	FundLOFRGConfirmListener(FundLOFRGSubmitClickListener fundlofsubmit) {
		owner = fundlofsubmit;
	}

	/** 输入框内的数据验证通过后确认提交的点击事件处理方法。 */
	public final void onClick(DialogInterface dialoginterface, int j) {
		FundLOFRGActivity.showLoading(owner.activity);
		// The fourth argument is typeCodes at typeSpinner's selected position. orderTypes indexes
		// 4, 1 and 3, filled by getOrderDetails in the submit listener, hold the holder code, fund
		// code and amount.
		TradeRequestBuilder.sendEightFieldRequest(
				LoginSession.getAccountByType(1),
				LoginSession.getFirstExtraFlag(),
				LoginSession.getSessionKeyByType(1),
				owner.activity.typeCodes[owner.activity.typeSpinner
						.getSelectedItemPosition()],
				owner.activity.orderTypes[4], "R",
				owner.activity.orderTypes[1], owner.activity.orderTypes[3],
				owner.activity.orderCallback, "fund_lof_fc");
		owner.activity.amountInput.setText("");
	}

}
