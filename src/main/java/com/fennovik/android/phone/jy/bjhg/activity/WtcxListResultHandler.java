/*
 * Handles the response to the WTCX list query and fills the host's table. The host's isRange flag
 * decides how the response is read: as ArrayDetailData filled by fillArrayDetailRows, or as
 * ContractData filled by fillContractRows. In both cases, text and color grids of recordCount rows
 * by columnCount22 columns replace rowData and rowColors, and the list view is reset before
 * setData installs them. Error callbacks only log through logCall and defer to ErrorDialogHandler.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.app.Activity;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.ArrayDetailData;
import com.fennovik.common.protocol.packet.ContractData;
import com.fennovik.common.protocol.net.PacketRequest;
import custom.android.util.ToastUtil;

/**
 * 查询列表响应处理器
 * 
 * 
 */
final class WtcxListResultHandler extends ErrorDialogHandler {

	/** 外部对象 */
	final JY_BJHG_WTCXListActivity hostActivity;

	/**
	 * 构造函数
	 * 
	 * @param hostActivity
	 */
	public WtcxListResultHandler(JY_BJHG_WTCXListActivity hostActivity,
			Activity activity) {
		super(activity);
		this.hostActivity = hostActivity;
	}

	@Override
	protected final void onServerError(PacketRequest request) {
		JY_BJHG_WTCXListActivity.logCall();
		super.onServerError(request);
	}

	@Override
	protected final void onSuccess(PacketRequest request, ResponseData reponse) {
		// The cast follows isRange, so a response of the other packet type would throw
		// ClassCastException here.
		if (hostActivity.isRange) {
			ArrayDetailData responder = (ArrayDetailData) reponse;
			hostActivity.rowData = new String[responder.recordCount][hostActivity.columnCount22];
			hostActivity.rowColors = new int[responder.recordCount][hostActivity.columnCount22];
			// With zero records a toast is shown, but the empty grids are still built and
			// installed, which clears the previous rows.
			if (responder.recordCount == 0) {
				JY_BJHG_WTCXListActivity.logCall();
				ToastUtil.show(hostActivity,
						ResourceHelper.getString(R.string.query_no_result));
			}
			TableFormatter.fillArrayDetailRows(responder,
					hostActivity.rowData, hostActivity.rowColors);
		} else {
			ContractData ctData = (ContractData) reponse;
			hostActivity.rowData = new String[ctData.recordCount][hostActivity.columnCount22];
			hostActivity.rowColors = new int[ctData.recordCount][hostActivity.columnCount22];

			// Same empty-result handling as the range branch: toast, then zero-row grids.
			if (ctData.recordCount == 0) {
				JY_BJHG_WTCXListActivity.logCall();
				ToastUtil.show(hostActivity,
						ResourceHelper.getString(R.string.query_no_result));
			}

			TableFormatter.fillContractRows(ctData,
					hostActivity.rowData, hostActivity.rowColors);
		}
		// Runs after either branch, so the view is always reset and scrolled to row 0 before the
		// new grids are set.
		hostActivity.resultListView.resetRows();
		hostActivity.resultListView.scrollToRow(0);
		hostActivity.setData(hostActivity.rowData,
				hostActivity.rowColors);
		JY_BJHG_WTCXListActivity.logCall();
	}

	@Override
	protected final void onParseError(PacketRequest request) {
		JY_BJHG_WTCXListActivity.logCall();
		super.onParseError(request);
	}

	@Override
	protected final void onConnError(PacketRequest request) {
		JY_BJHG_WTCXListActivity.logCall();
		super.onConnError(request);
	}

	@Override
	protected final void onNetError(PacketRequest request) {
		JY_BJHG_WTCXListActivity.logCall();
		super.onNetError(request);
	}

	@Override
	protected final void onSentTimeout(PacketRequest request) {
		JY_BJHG_WTCXListActivity.logCall();
		super.onSentTimeout(request);
	}

}
