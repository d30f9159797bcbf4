/*
 * Handles the query response for the WDQHGCX activity. On success the SecurityInfo record set is
 * stored on the host as responder. TableFormatter turns it into a text grid and a color grid of
 * recordCount rows by columnCount21 columns, and these are installed in the list view. Every error
 * callback only logs through logCall and then leaves the dialog handling to ErrorDialogHandler.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.app.Activity;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.SecurityInfo;
import com.fennovik.common.protocol.net.PacketRequest;
import custom.android.util.ToastUtil;

/**
 * 查询响应处理器
 *
 *
 */
final class WdqhgcxResultHandler extends ErrorDialogHandler {

	/** 外部对象 */
	final JY_BJHG_WDQHGCXActivity hostActivity;

	/**
	 * 构造函数
	 * @param hostActivity
	 */
	public WdqhgcxResultHandler(JY_BJHG_WDQHGCXActivity hostActivity, Activity activity) {
		super(activity);
		this.hostActivity = hostActivity;
	}

	@Override
	protected final void onServerError(PacketRequest request) {
		JY_BJHG_WDQHGCXActivity.logCall();
		super.onServerError(request);
	}

	@Override
	protected final void onSuccess(PacketRequest request, ResponseData reponse) {
		hostActivity.responder = (SecurityInfo) reponse;
		// An empty result shows a no-result toast and invalidates the adapter. Processing then
		// continues, so zero-row arrays still replace the previous grid and the table is emptied.
		if (hostActivity.responder.recordCount == 0) {
			JY_BJHG_WDQHGCXActivity.logCall();
			ToastUtil.show(activity,
					ResourceHelper.getString(R.string.query_no_result));
			hostActivity.resultAdapter.notifyDataSetInvalidated();
		}
		hostActivity.rowData = new String[hostActivity.responder.recordCount][hostActivity.columnCount21];
		hostActivity.rowColors = new int[hostActivity.responder.recordCount][hostActivity.columnCount21];
		TableFormatter.fillSecurityInfoRows(hostActivity.responder,
				hostActivity.rowData, hostActivity.rowColors);

		// The list view is reset and scrolled to row 0 before setData installs the new grids, so
		// the table always starts at its top row.
		hostActivity.resultListView.resetRows();
		hostActivity.resultListView.scrollToRow(0);

		hostActivity.setData(
				hostActivity.rowData, hostActivity.rowColors);
		JY_BJHG_WDQHGCXActivity.logCall();
	}

	@Override
	protected final void onParseError(PacketRequest request) {
		JY_BJHG_WDQHGCXActivity.logCall();
		super.onParseError(request);
	}

	@Override
	protected final void onConnError(PacketRequest request) {
		JY_BJHG_WDQHGCXActivity.logCall();
		super.onConnError(request);
	}

	@Override
	protected final void onNetError(PacketRequest request) {
		JY_BJHG_WDQHGCXActivity.logCall();
		super.onNetError(request);
	}

	@Override
	protected final void onSentTimeout(PacketRequest request) {
		JY_BJHG_WDQHGCXActivity.logCall();
		super.onSentTimeout(request);
	}

}
