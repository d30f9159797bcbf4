/*
 * Handles the reply to the pledge record query: on success it keeps the ArrayRecord on the
 * activity, builds row text and row-type arrays of rowCount by columnCount17 from it and shows
 * them in the result list. The error callbacks call activity.trace() and then the
 * ErrorDialogHandler behaviour.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.app.Activity;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.packet.ArrayRecord;

import custom.android.util.ToastUtil;

final class DYZYWCXCallback extends ErrorDialogHandler {

	final JY_BJHG_DYZYWCXActivity activity;

	public DYZYWCXCallback(final JY_BJHG_DYZYWCXActivity activity, final Activity context) {
		super(context);
		this.activity = activity;
	}
	
	@Override
	protected final void onServerError(final PacketRequest request) {
		activity.trace();
		super.onServerError(request);
	}
	
	@Override
	protected final void onSuccess(final PacketRequest request, final ResponseData data) {
		// The cast assumes an ArrayRecord reply; the record stays on the activity as pledgeRecord
		// for later use.
		activity.pledgeRecord = (ArrayRecord) data;
		if (activity.pledgeRecord.rowCount == 0) {
			activity.trace();
			// The toast goes to dialogActivity, the context kept by ErrorDialogHandler, rather
			// than to the activity field.
			ToastUtil.show(dialogActivity, ResourceHelper.getString(R.string.jy_bjhg_requery_noresultfound_txt));
			// The adapter is invalidated only in the empty case; with zero rows the code below
			// still builds 0-length arrays and clears the list.
			activity.resultAdapter.notifyDataSetInvalidated();
		}
		activity.rows = new String[activity.pledgeRecord.rowCount][activity.columnCount17];
		activity.rowTypes = new int[activity.pledgeRecord.rowCount][activity.columnCount17];
		// Fills the arrays in place; both are sized rowCount by columnCount17, so they have one
		// entry per record row.
		TableFormatter.fillArrayRecordRows(activity.pledgeRecord, activity.rows, activity.rowTypes);
		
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
