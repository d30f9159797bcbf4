/*
 * Handles the fund list response for FundFECXActivity. On success, the StockListMessage becomes
 * fundData. An empty list shows a toast and stops; otherwise TableFiller.fillPriceRows fills newly
 * sized text and width grids, which refreshData then displays. Failures run the inherited
 * ErrorDialogHandler handling before hiding the loading indicator, and every path, the empty case
 * included, hides it.
 */
package com.fennovik.android.phone.fund.activity;

import android.app.Activity;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.TableFiller;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.StockListMessage;
import com.fennovik.common.protocol.net.PacketRequest;

import custom.android.util.ToastUtil;

final class FecxRequestCallback extends ErrorDialogHandler {
	final FundFECXActivity activity;

	public FecxRequestCallback(final FundFECXActivity mainActivity,
			final Activity activity) {
		super(activity);
		this.activity = mainActivity;
	}

	@Override
	protected final void onServerError(final PacketRequest request) {
		super.onServerError(request);
		FundFECXActivity.hideLoading();
	}

	@Override
	protected final void onSuccess(final PacketRequest request, final ResponseData response) {

		// fundData is replaced before the empty check, so even an empty reply overwrites the
		// previous list.
		activity.fundData = (StockListMessage) response;

		if (activity.fundData.itemCount == 0) {
			// dialogActivity comes from ErrorDialogHandler, set through the constructor's second
			// argument.
			ToastUtil.show(dialogActivity, ResourceHelper.getString(R.string.fund_fecx_null));
			FundFECXActivity.hideLoading();
			return;
		}
		// 准备要显示的数据及其宽度
		activity.rowData = new String[activity.fundData.itemCount][activity.columnCount];
		// Example: 4 items with columnCount 6 give a 4×6 text grid; the width grid uses
		// columnCountDefault columns, a separate field.
		activity.columnWidths = new int[activity.fundData.itemCount][activity.columnCountDefault];
		TableFiller.fillPriceRows(activity.fundData, activity.rowData,
				activity.columnWidths);

		activity.refreshData(activity.rowData, activity.columnWidths);

		FundFECXActivity.hideLoading();

	}

	@Override
	protected final void onParseError(final PacketRequest request) {
		super.onParseError(request);
		FundFECXActivity.hideLoading();
	}

	@Override
	protected final void onConnError(final PacketRequest request) {
		super.onConnError(request);
		FundFECXActivity.hideLoading();
	}

	@Override
	protected final void onNetError(final PacketRequest request) {
		super.onNetError(request);
		FundFECXActivity.hideLoading();
	}

	@Override
	protected final void onSentTimeout(final PacketRequest request) {
		super.onSentTimeout(request);
		FundFECXActivity.hideLoading();
	}
}
