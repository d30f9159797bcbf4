/*
 * Turns a BalanceResponse into table rows for JY_RZRQ_ZZCXActivity and hides the progress
 * indicator on every outcome. On success it allocates new data and color arrays sized rowCount by
 * the activity's column counts, has TableFiller2.fillCapital fill them and passes both to setData.
 * Each error callback hides the progress indicator before handing the error to the
 * ErrorDialogHandler base.
 */
package com.fennovik.android.phone.jy.activity;

import com.fennovik.android.phone.R;
import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.TableFiller2;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.BalanceResponse;
import com.fennovik.common.protocol.net.PacketRequest;
import custom.android.util.ToastUtil;

/**
 * JY_RZRQ_ZZCXActivity 查询请求回调
 */
final class ZzcxTaskCallback extends ErrorDialogHandler {
	final JY_RZRQ_ZZCXActivity activity;

	public ZzcxTaskCallback(JY_RZRQ_ZZCXActivity activity, Activity parent) {
		super(parent);
		this.activity = activity;
	}

	@Override
	protected final void onSuccess(PacketRequest req, ResponseData rsp) {
		// The cast assumes this request always answers with a BalanceResponse; any other type
		// throws ClassCastException.
		BalanceResponse result = (BalanceResponse) rsp;
		// The arrays are replaced on each response, so no rows from an earlier query remain.
		activity.tableData = new String[result.rowCount][activity.dataColumnCount];
		activity.tableColors = new int[result.rowCount][activity.colorColumnCount];

		// An empty result shows a toast but still falls through, so the table is set to zero rows
		// and dismissProgress runs a second time.
		if (result.rowCount == 0) {
			JY_RZRQ_ZZCXActivity.dismissProgress();
			ToastUtil.show(activity,
					ResourceHelper.getString(R.string.jy_dialog_text_no_zz));
		}

		TableFiller2.fillCapital(result, activity.tableData, activity.tableColors);
		activity.setData(activity.tableData, activity.tableColors);
		JY_RZRQ_ZZCXActivity.dismissProgress();
	}

	@Override
	protected final void onConnError(PacketRequest req) {
		JY_RZRQ_ZZCXActivity.dismissProgress();
		super.onConnError(req);
	}

	@Override
	protected final void onSentTimeout(PacketRequest req) {
		JY_RZRQ_ZZCXActivity.dismissProgress();
		super.onSentTimeout(req);
	}

	@Override
	protected final void onNetError(PacketRequest req) {
		JY_RZRQ_ZZCXActivity.dismissProgress();
		super.onNetError(req);
	}

	@Override
	protected final void onParseError(PacketRequest req) {
		JY_RZRQ_ZZCXActivity.dismissProgress();
		super.onParseError(req);
	}

	@Override
	protected final void onServerError(PacketRequest req) {
		JY_RZRQ_ZZCXActivity.dismissProgress();
		super.onServerError(req);
	}
}
