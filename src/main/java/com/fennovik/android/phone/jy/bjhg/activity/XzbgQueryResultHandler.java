/*
 * Handles the XZBG list query. A successful response is stored as queryResult and sets dataLoaded.
 * It is then turned into text and color grids of recordCount rows by visibleColumns columns, which
 * replace the table after any selection is cleared. Every error callback sets dataLoaded to false
 * before ErrorDialogHandler takes over; the submit button checks this flag when no row is
 * highlighted.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.graphics.Color;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.SecurityInfo;
import com.fennovik.common.protocol.net.PacketRequest;
import custom.android.util.ToastUtil;

/**
 * 查询请求处理
 * 
 * 
 */
final class XzbgQueryResultHandler extends ErrorDialogHandler {

	/** 外部对象 */
	final JY_BJHG_XZBGActivity hostActivity;

	/**
	 * 构造函数
	 * 
	 * @param hostActivity
	 */
	public XzbgQueryResultHandler(JY_BJHG_XZBGActivity hostActivity,
			android.app.Activity activity) {
		super(activity);
		this.hostActivity = hostActivity;
	}

	@Override
	protected final void onServerError(PacketRequest request) {
		JY_BJHG_XZBGActivity.logCall();
		this.hostActivity.dataLoaded = false;
		super.onServerError(request);
	}

	@Override
	protected final void onSuccess(PacketRequest request, ResponseData reponse) {
		hostActivity.queryResult = (SecurityInfo) reponse;
		hostActivity.dataLoaded = true;
		// With no records, the adapter is invalidated and the selection indices are cleared. The
		// zero-row grids built below still replace the old table.
		if (hostActivity.queryResult.recordCount == 0) {
			JY_BJHG_XZBGActivity.logCall();
			ToastUtil.show(activity, ResourceHelper.getString(R.string.query_no_result));
			hostActivity.resultAdapter.notifyDataSetInvalidated();
			hostActivity.highlightPosition = hostActivity.selectedPosition = -1;
		}
		hostActivity.cellData = new String[hostActivity.queryResult.recordCount][hostActivity.visibleColumns];
		hostActivity.cellColors = new int[hostActivity.queryResult.recordCount][hostActivity.visibleColumns];
		TableFormatter.fillSecurityInfoRows(
				hostActivity.queryResult, hostActivity.cellData,
				hostActivity.cellColors);

		// The old highlighted view is reset to white and all selection state is cleared, since row
		// indices from the previous result would point at different records in the new one.
		if (hostActivity.selectedRow != null) {
			hostActivity.selectedRow.setBackgroundColor(Color.WHITE); 
		}
		hostActivity.highlightPosition = hostActivity.selectedPosition = -1;
		hostActivity.selectedRow = null;
		hostActivity.resultListView.resetRows();
		hostActivity.resultListView.scrollToRow(0);

		hostActivity.setData(
				hostActivity.cellData, hostActivity.cellColors);
		JY_BJHG_XZBGActivity.logCall();
	}

	@Override
	protected final void onParseError(PacketRequest request) {
		JY_BJHG_XZBGActivity.logCall();
		this.hostActivity.dataLoaded = false;
		super.onParseError(request);
	}

	@Override
	protected final void onConnError(PacketRequest request) {
		JY_BJHG_XZBGActivity.logCall();
		this.hostActivity.dataLoaded = false;
		super.onConnError(request);
	}

	@Override
	protected final void onNetError(PacketRequest request) {
		JY_BJHG_XZBGActivity.logCall();
		this.hostActivity.dataLoaded = false;
		super.onNetError(request);
	}

	@Override
	protected final void onSentTimeout(PacketRequest request) {
		JY_BJHG_XZBGActivity.logCall();
		this.hostActivity.dataLoaded = false;
		super.onSentTimeout(request);
	}

}
