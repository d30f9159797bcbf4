/*
 * Handles the history query response for the ZJLS activity. On success it keeps the IndexedRecord
 * on the activity and allocates text and type grids of rowCount by the activity's columnCount.
 * TableFiller2 fills the grids from the record, and setData then receives them. Failures only
 * dismiss loading and defer to the base class, leaving the table and the dates as they were.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.util.Log;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.TableFiller2;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.IndexedRecord;
import com.fennovik.common.protocol.net.PacketRequest;
import custom.android.util.ToastUtil;

/**
 * 历史流水查询回应。
 */
final class RzrqZjlsHistoryHandler extends ErrorDialogHandler {
	public RzrqZjlsHistoryHandler(JY_RZRQ_ZJLSActivity activity, Activity activityHost) {
		super(activityHost);
		this.activity = activity;
	}

	final JY_RZRQ_ZJLSActivity activity;

	@Override
	protected final void onServerError(PacketRequest request) {
		// Errors reset no fields here, unlike the repayment handlers.
		JY_RZRQ_ZJLSActivity.dismissLoading();
		super.onServerError(request);
	}

	@Override
	protected final void onSuccess(PacketRequest request, ResponseData response) {
		activity.result = (IndexedRecord) response;
		Log.i("--ZJLS--","zjls:"+activity.result.rowCount);
		// An empty result shows a tip and empties the table, as any other result replaces it.
		if (activity.result.getRowCount() == 0) {
			ToastUtil.showToast(activity, ResourceHelper.getString(R.string.jy_no_data_tip));
		}
		// Fresh arrays are allocated for every response, so rows from an earlier query never
		// remain. With zero rows, both arrays have length 0.
		activity.cellTexts = new String[activity.result.rowCount][activity.columnCount];
		activity.cellTypes = new int[activity.result.rowCount][activity.columnCount];
		TableFiller2.fillReport(activity.result, activity.cellTexts, activity.cellTypes);
		activity.setData(activity.cellTexts, activity.cellTypes);
		JY_RZRQ_ZJLSActivity.dismissLoading();
	}

	@Override
	protected final void onParseError(PacketRequest request) {
		JY_RZRQ_ZJLSActivity.dismissLoading();
		super.onParseError(request);
	}

	@Override
	protected final void onConnError(PacketRequest request) {
		JY_RZRQ_ZJLSActivity.dismissLoading();
		super.onConnError(request);
	}

	@Override
	protected final void onNetError(PacketRequest request) {
		JY_RZRQ_ZJLSActivity.dismissLoading();
		super.onNetError(request);
	}

	@Override
	protected final void onSentTimeout(PacketRequest request) {
		JY_RZRQ_ZJLSActivity.dismissLoading();
		super.onSentTimeout(request);
	}
}
