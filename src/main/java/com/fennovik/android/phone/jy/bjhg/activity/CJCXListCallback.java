/*
 * Handles the reply to the trade list query: on success it turns the HoldingData response into row
 * text and row-type arrays on the activity and shows them in the result list. Every error callback
 * first calls activity.trace() and then leaves the error dialog to ErrorDialogHandler, so the
 * activity's trace step runs on every outcome.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.app.Activity;
import android.util.Log;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.packet.HoldingData;

import custom.android.util.ToastUtil;

final class CJCXListCallback extends ErrorDialogHandler {

	final JY_BJHG_CJCXListActivity activity;

	public CJCXListCallback(final JY_BJHG_CJCXListActivity activity, final Activity context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected final void onServerError(final PacketRequest request) {
		activity.trace();
		super.onServerError(request);
	}

	@Override
	protected final void onSuccess(final PacketRequest request, final ResponseData resp) {

		Log.i("jy_bjhg_cjcx", "xxxxxxxxx");

		if (activity.isToday) {
			final HoldingData hdResp = (HoldingData) resp;
			activity.rows = new String[hdResp.rowCount][activity.pageSize];
			activity.rowTypes = new int[hdResp.rowCount][activity.columnCount16];

			// An empty result still runs the steps below, so the list is cleared and given
			// zero-length arrays after the toast.
			if (hdResp.rowCount == 0) {
				activity.trace();
				ToastUtil.show(activity, ResourceHelper.getString(R.string.jy_bjhg_requery_noresultfound_txt));
			}

			// Fills the freshly allocated rows and rowTypes in place from the response.
			TableFormatter.fillHoldingRows(hdResp, activity.rows, activity.rowTypes);
		} else {
			final HoldingData hdResp = (HoldingData) resp;
			activity.rows = new String[hdResp.rowCount][activity.pageSize];
			activity.rowTypes = new int[hdResp.rowCount][activity.columnCount16];

			if (hdResp.rowCount == 0) {
				activity.trace();
				ToastUtil.show(activity, ResourceHelper.getString(R.string.jy_bjhg_requery_noresultfound_txt));
			}

			TableFormatter.fillHoldingRows(hdResp, activity.rows, activity.rowTypes);
		}

		// The old rows are cleared and the selection moved to the top before the new arrays are
		// handed over, so a shorter result does not leave the list scrolled past its end.
		activity.resultListView.clear();
		activity.resultListView.setSelection(0);
		activity.setData(activity.rows, activity.rowTypes);
		activity.trace();
	}

	@Override
	protected final void onParseError(final PacketRequest request) {
		activity.trace();
		super.onParseError(request);
	}

	@Override
	protected final void onConnError(final PacketRequest request) {
		activity.trace();
		super.onConnError(request);
	}

	@Override
	protected final void onNetError(final PacketRequest request) {
		activity.trace();
		super.onNetError(request);
	}

	@Override
	protected final void onSentTimeout(final PacketRequest request) {
		activity.trace();
		super.onSentTimeout(request);
	}
	
}
