/*
 * Handles the repayment query response for the ZJHK activity. On success it stores the
 * AccountQueryResult and its arrays on the activity. It then fills the currency button, the needed
 * and available amount fields and the amount field, all read at the activity's selectedCurrency
 * index. Each failure resets the fields and dismisses loading before the base class handles the
 * error; unlike the confirmation handler, nothing is re-queried.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.util.Log;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.AccountQueryResult;
import com.fennovik.common.protocol.net.PacketRequest;

/**
 * 还款查询回应。
 */
final class RzrqZjhkHandler extends ErrorDialogHandler {
	public RzrqZjhkHandler(JY_RZRQ_ZJHKActivity activity, Activity activityHost) {
		super(activityHost);
		this.activity = activity;
	}

	final JY_RZRQ_ZJHKActivity activity;

	@Override
	protected final void onServerError(PacketRequest request) {
		JY_RZRQ_ZJHKActivity.resetFields(activity);
		JY_RZRQ_ZJHKActivity.dismissLoading();
		super.onServerError(request);
	}

	@Override
	protected final void onSuccess(PacketRequest request, ResponseData response) {
		activity.currencyData = (AccountQueryResult) response;
		// The keys and both lists are all read at the same selectedCurrency index, so they must
		// line up entry by entry for each currency.
		activity.currencyKeys = activity.currencyData.keys;
		activity.repayTypes = activity.currencyData.repayTypeList;
		activity.currencyNames = activity.currencyData.currencyNameList;

		activity.repayButton.setText("币种\t\t\t"
				+ JY_RZRQ_ZJHKActivity.toCurrencyName(activity.currencyKeys[activity.selectedCurrency]));
		Log.i("xhje", String.valueOf(activity.currencyNames[activity.selectedCurrency]));
		Log.i("KYJE", String.valueOf(activity.repayTypes[activity.selectedCurrency]));
		activity.needRepayEdit.setText("需还款额\t\t" + activity.currencyNames[activity.selectedCurrency]);
		activity.availableEdit.setText("可用金额\t\t" + activity.repayTypes[activity.selectedCurrency]);

		// Both texts must be present before the amount is prefilled, and Float.valueOf throws
		// NumberFormatException on text that is not a number.
		if (activity.currencyNames[activity.selectedCurrency] != null
				&& activity.repayTypes[activity.selectedCurrency] != null) {
			float amount = Float
					.valueOf(activity.currencyNames[activity.selectedCurrency]);
			float ability = Float.valueOf(activity.repayTypes[activity.selectedCurrency]);

			// Prefills the smaller of the two values. With 500 needed and 300 available it shows
			// 300; with 200 needed and 300 available it shows 200; equal values take the available
			// text.
			activity.amountEdit
					.setText((amount >= ability) ? activity.repayTypes[activity.selectedCurrency]
							: activity.currencyNames[activity.selectedCurrency]);
		}

		JY_RZRQ_ZJHKActivity.dismissLoading();
	}

	@Override
	protected final void onParseError(PacketRequest request) {
		JY_RZRQ_ZJHKActivity.resetFields(activity);
		JY_RZRQ_ZJHKActivity.dismissLoading();
		super.onParseError(request);
	}

	@Override
	protected final void onConnError(PacketRequest request) {
		JY_RZRQ_ZJHKActivity.resetFields(activity);
		JY_RZRQ_ZJHKActivity.dismissLoading();
		super.onConnError(request);
	}

	@Override
	protected final void onNetError(PacketRequest request) {
		JY_RZRQ_ZJHKActivity.resetFields(activity);
		JY_RZRQ_ZJHKActivity.dismissLoading();
		super.onNetError(request);
	}

	@Override
	protected final void onSentTimeout(PacketRequest request) {
		JY_RZRQ_ZJHKActivity.resetFields(activity);
		JY_RZRQ_ZJHKActivity.dismissLoading();
		super.onSentTimeout(request);
	}
}
