/*
 * Handles the account-list reply for the transfer screen JY_DKHDYH_ZJHZActivity. On success it
 * stores the DetailResponse, fills the activity's parallel account arrays via fillAccounts, and
 * writes the currency and available-amount labels for outIndex. Before the user picks an out
 * account, it also labels both account buttons and may show the password field. Every path hides
 * the loader, and failures defer to ErrorDialogHandler.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.view.View;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.packet.DetailResponse;

/**
 * 转入转出账户信息
 */
/* 转入转出 */
final class ZjhzAccountInfoHandler extends ErrorDialogHandler {

	final JY_DKHDYH_ZJHZActivity activity;

	public ZjhzAccountInfoHandler(JY_DKHDYH_ZJHZActivity activity, Activity context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected void onServerError(PacketRequest request) {
		activity.hideLoading();
		super.onServerError(request);
	}

	@Override
	protected void onSuccess(PacketRequest request, ResponseData response) {
		activity.accountResponse = (DetailResponse) response;
		
		JY_DKHDYH_ZJHZActivity.fillAccounts(activity, activity.accountResponse);
		// isEnabled is set true by ZjhzOutAccountSelectListener once the user picks an out
		// account. Until then this branch builds the default labels from the current indexes.
		if (!activity.isEnabled) {
			// accountIds marks each account's role: "1" labels it main (主), and any other value
			// secondary (辅). For example, code 123 with id "1" shows "转出账户\t\t123(主)".
			if(activity.accountIds[activity.outIndex].equals("1")){
				activity.outAccountButton.setText("转出账户\t\t"+activity.accountCodes[activity.outIndex]+"(主)");
			}else {
				activity.outAccountButton.setText("转出账户\t\t"+activity.accountCodes[activity.outIndex]+"(辅)");
			}
			// The in-account view is built only when recordCount is 2 or more; with a single
			// account the in-account button keeps its text.
			if (activity.accountResponse.recordCount.shortValue() >= 2) {
				activity.initInAccountView();
				if(activity.accountIds[activity.inIndex].equals("1")){
					activity.inAccountButton.setText("转入账户\t\t"+activity.accountCodes[activity.inIndex]+"(主)");
				}else{
					activity.inAccountButton.setText("转入账户\t\t"+activity.accountCodes[activity.inIndex]+"(辅)");
				}
			}
			activity.tempText = JY_DKHDYH_ZJHZActivity.currencyName(activity.accountFlags, activity.outIndex);
			activity.currencyEdit.setText("币种\t\t\t\t\t"+activity.tempText);
			activity.availableEdit.setText("可转金额\t\t"+activity.accountCurrencies[activity.outIndex]+"\t元");
			activity.remark = activity.accountFlags[activity.outIndex];
			// accountExtras values "1" and "3" at outIndex build the setup view and show the
			// password field; other values leave them untouched.
			if (activity.accountExtras[activity.outIndex].equals("1") || activity.accountExtras[activity.outIndex].equals("3")) {
				activity.initSetBtView();
				activity.passwordEdit.setVisibility(View.VISIBLE);
			}
		} else {
			activity.tempText = JY_DKHDYH_ZJHZActivity.currencyName(activity.accountFlags, activity.outIndex);
			activity.currencyEdit.setText("币种\t\t\t\t\t"+activity.tempText);
			activity.availableEdit.setText("可转金额\t\t"+activity.accountCurrencies[activity.outIndex]+"\t元");
			activity.remark = activity.accountFlags[activity.outIndex];
		}
		activity.hideLoading();
	}

	@Override
	protected void onParseError(PacketRequest request) {
		activity.hideLoading();
		super.onParseError(request);
	}

	@Override
	protected void onConnError(PacketRequest request) {
		activity.hideLoading();
		super.onConnError(request);
	}

	@Override
	protected void onNetError(PacketRequest request) {
		activity.hideLoading();
		super.onNetError(request);
	}

	@Override
	protected void onSentTimeout(PacketRequest request) {
		activity.hideLoading();
		super.onSentTimeout(request);
	}

}
