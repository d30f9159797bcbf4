/*
 * Receives the response to the summary query and fills the activity's table from it. The label and
 * value arrays are sized from the response row count, filled by TableFormatter and handed to
 * updateData. Every error path hides the progress indicator before the base ErrorDialogHandler
 * handles the failure.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.StockBlockRequest;
import com.fennovik.common.protocol.net.PacketRequest;

import custom.android.util.ToastUtil;

final class DkhdyhHzcxCallback extends ErrorDialogHandler {
	final JY_DKHDYH_HZCXActivity activity;

	public DkhdyhHzcxCallback(JY_DKHDYH_HZCXActivity activity, Activity context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected void onServerError(PacketRequest request) {
		// The progress indicator is static on the activity, so it is hidden here before
		// delegating. The same happens in every other error override.
		JY_DKHDYH_HZCXActivity.hideProgress();
		super.onServerError(request);
	}

	@Override
	protected void onSuccess(PacketRequest request, ResponseData resp) {
		StockBlockRequest stockBlockRequest = (StockBlockRequest) resp;
		// Both arrays are rebuilt for each response as rowCount × column count, so rows from an
		// earlier query never remain. rowCount is read through shortValue, so counts above 32767
		// would wrap.
		activity.labels = new String[stockBlockRequest.rowCount.shortValue()][activity.stringColumns];
		activity.values = new int[stockBlockRequest.rowCount.shortValue()][activity.valueColumns];
		// With zero rows a toast is shown, but execution goes on. The empty arrays still reach
		// fillStockBlockRows and updateData, which clears the table.
		if (stockBlockRequest.rowCount.shortValue() == 0) {
			JY_DKHDYH_HZCXActivity.hideProgress();
			ToastUtil.show(activity, ResourceHelper
					.getString(2131296438));
		}
		TableFormatter.fillStockBlockRows(stockBlockRequest, activity.labels, activity.values);
		activity.updateData(activity.labels, activity.values);
		// This hides the progress indicator again after the table update. On the zero-row path it
		// has already been hidden once.
		JY_DKHDYH_HZCXActivity.hideProgress();
	}

	@Override
	protected void onParseError(PacketRequest request) {
		JY_DKHDYH_HZCXActivity.hideProgress();
		super.onParseError(request);
	}

	@Override
	protected void onConnError(PacketRequest request) {
		JY_DKHDYH_HZCXActivity.hideProgress();
		super.onConnError(request);
	}

	@Override
	protected void onNetError(PacketRequest request) {
		JY_DKHDYH_HZCXActivity.hideProgress();
		super.onNetError(request);
	}

	@Override
	protected void onSentTimeout(PacketRequest request) {
		JY_DKHDYH_HZCXActivity.hideProgress();
		super.onSentTimeout(request);
	}
}
