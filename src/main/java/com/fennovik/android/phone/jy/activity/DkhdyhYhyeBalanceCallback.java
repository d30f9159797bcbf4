/*
 * Handles the bank balance response. It resizes the activity's data arrays to the returned row
 * count, toasts when there are no rows, and always ends with a dialog. Every error path first
 * clears the activity's inputs and hides the progress indicator, then hands off to the base
 * ErrorDialogHandler.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.BalanceResponse;
import com.fennovik.common.protocol.net.PacketRequest;

import custom.android.util.ToastUtil;

final class DkhdyhYhyeBalanceCallback extends ErrorDialogHandler {
	public DkhdyhYhyeBalanceCallback(JY_DKHDYH_YHYEActivity activity,
			Activity context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected void onServerError(PacketRequest request) {
		// Inputs are cleared before the progress indicator is hidden and the base handler runs.
		// The other error overrides follow the same three steps.
		activity.clearInputs();
		JY_DKHDYH_YHYEActivity.hideProgress();
		super.onServerError(request);
	}

	@Override
	protected void onSuccess(PacketRequest request, ResponseData resp) {
		BalanceResponse balanceResponse = (BalanceResponse) resp;
		// The arrays are sized rowCount × column count, so a response with 0 rows leaves both
		// arrays empty.
		activity.dataStrings = new String[balanceResponse.rowCount][activity.headerColumnCount];
		activity.dataFlags = new int[balanceResponse.rowCount][activity.dataColumnCount];
		if (balanceResponse.rowCount == 0) {
			JY_DKHDYH_YHYEActivity.hideProgress();
			ToastUtil.show(activity, ResourceHelper
					.getString(2131296438));

		}
		// Even on the zero-row path, the first entries of resultCodes and balances are read here.
		// A first result code other than "0", or an empty first balance, shows the "system busy,
		// try later" message. Otherwise the balance is shown, for example "1000.00" becomes
		// "您的银行余额是：1000.00.".
		if (!balanceResponse.resultCodes[0].equals("0")
				|| balanceResponse.balances[0].equals("")) {
			DialogUtils.showSimpleDialog(activity,
					"温馨提示", "系统繁忙请稍后操作", "确定", null, null,
					null);
		} else {
			DialogUtils.showSimpleDialog(activity,
					"温馨提示", "您的银行余额是：" + balanceResponse.balances[0]
							+ ".", "确定", null, null, null);
		}
		JY_DKHDYH_YHYEActivity.hideProgress();
	}

	@Override
	protected void onParseError(PacketRequest request) {
		activity.clearInputs();
		JY_DKHDYH_YHYEActivity.hideProgress();
		super.onParseError(request);
	}

	@Override
	protected void onConnError(PacketRequest request) {
		activity.clearInputs();
		JY_DKHDYH_YHYEActivity.hideProgress();
		super.onConnError(request);
	}

	@Override
	protected void onNetError(PacketRequest request) {
		activity.clearInputs();
		JY_DKHDYH_YHYEActivity.hideProgress();
		super.onNetError(request);
	}

	@Override
	protected void onSentTimeout(PacketRequest request) {
		activity.clearInputs();
		JY_DKHDYH_YHYEActivity.hideProgress();
		super.onSentTimeout(request);
	}

	final JY_DKHDYH_YHYEActivity activity;
}
