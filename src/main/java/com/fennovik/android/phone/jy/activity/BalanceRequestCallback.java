/*
 * Takes the reply to the repayment amount query and copies its three parallel string arrays into
 * the repay activity. It then reads the entries at the activity's selectedCurrencyIndex to fill
 * the currency button, the two amount labels and the amount field. Every outcome ends by hiding
 * the progress indicator. Each of the five failure callbacks first calls resetInputs on the
 * activity and then hands over to the base handler.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.util.Log;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.AccountQueryResult;
import com.fennovik.common.protocol.net.PacketRequest;

/**
 * Handles the response of the repayment amount query. On success fills
 * the currency and amount arrays, updates the labels and presets the
 * amount field with the smaller of the amount to repay and the
 * available amount.
 */
final class BalanceRequestCallback extends ErrorDialogHandler {
	/**
	 * Repay screen whose arrays and views onSuccess writes; onSuccess calls setText on its views,
	 * so it has to run on the UI thread.
	 */
	final MyJY_RZRQ_ZJHKActivity activity;

	public BalanceRequestCallback(MyJY_RZRQ_ZJHKActivity activity, Activity context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected final void onServerError(PacketRequest packetRequest) {
		// The activity's input state is cleared and the progress is hidden before the base handler
		// runs.
		MyJY_RZRQ_ZJHKActivity.resetInputs(activity);
		MyJY_RZRQ_ZJHKActivity.hideProgress();
		super.onServerError(packetRequest);
	}

	@Override
	protected final void onSuccess(PacketRequest packetRequest, ResponseData responseData) {
		// The cast assumes the query was answered with an AccountQueryResult; any other reply type
		// throws ClassCastException here.
		activity.queryResult = (AccountQueryResult) responseData;
		activity.currencyCodes = activity.queryResult.field8;
		activity.currencyShortNames = activity.queryResult.field9;
		activity.currencyNames = activity.queryResult.field10;
		// selectedCurrencyIndex is carried over from earlier selections and must be a valid index
		// into all three new arrays, or ArrayIndexOutOfBoundsException is thrown.
		activity.submitButton.setText("币种\t\t\t"
				+ MyJY_RZRQ_ZJHKActivity.currencyNameFor(activity.currencyCodes[activity.selectedCurrencyIndex]));

		Log.i("xhje", String.valueOf(activity.currencyNames[activity.selectedCurrencyIndex]));
		Log.i("KYJE", String.valueOf(activity.currencyShortNames[activity.selectedCurrencyIndex]));

		// Judged by the labels, currencyNames holds the amount to repay and currencyShortNames the
		// available amount; a null entry is shown as the text null.
		activity.neededAmountEdit.setText("需还款额\t\t" + activity.currencyNames[activity.selectedCurrencyIndex]);
		activity.availableAmountEdit.setText("可用金额\t\t" + activity.currencyShortNames[activity.selectedCurrencyIndex]);

		// Both values must be non-null and numeric text, since Float.valueOf throws
		// NumberFormatException otherwise. The smaller is preset: need 500.00 and available 320.50
		// gives 500 >= 320.5, so the field gets 320.50; on a tie the available text is used.
		if ((activity.currencyNames[activity.selectedCurrencyIndex] != null)
				&& (activity.currencyShortNames[activity.selectedCurrencyIndex] != null)) {
			float currencyNum1 = Float.valueOf(activity.currencyNames[activity.selectedCurrencyIndex]).floatValue();
			float currencyNum2 = Float.valueOf(activity.currencyShortNames[activity.selectedCurrencyIndex]).floatValue();
			activity.amountEdit.setText(currencyNum1 >= currencyNum2
					? activity.currencyShortNames[activity.selectedCurrencyIndex]
					: activity.currencyNames[activity.selectedCurrencyIndex]);
		}

		MyJY_RZRQ_ZJHKActivity.hideProgress();
	}

	@Override
	protected final void onParseError(PacketRequest packetRequest) {
		MyJY_RZRQ_ZJHKActivity.resetInputs(activity);
		MyJY_RZRQ_ZJHKActivity.hideProgress();
		super.onParseError(packetRequest);
	}

	@Override
	protected final void onConnError(PacketRequest packetRequest) {
		MyJY_RZRQ_ZJHKActivity.resetInputs(activity);
		MyJY_RZRQ_ZJHKActivity.hideProgress();
		super.onConnError(packetRequest);
	}

	@Override
	protected final void onNetError(PacketRequest packetRequest) {
		MyJY_RZRQ_ZJHKActivity.resetInputs(activity);
		MyJY_RZRQ_ZJHKActivity.hideProgress();
		super.onNetError(packetRequest);
	}

	@Override
	protected final void onSentTimeout(PacketRequest packetRequest) {
		MyJY_RZRQ_ZJHKActivity.resetInputs(activity);
		MyJY_RZRQ_ZJHKActivity.hideProgress();
		super.onSentTimeout(packetRequest);
	}
}
