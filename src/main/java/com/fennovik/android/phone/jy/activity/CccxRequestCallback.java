/*
 * Receives the holdings query response for JY_RZRQ_CCCXActivity. On success it stores the result
 * as holdingResult, builds new text and type arrays, fills them with TableFormatter.fillBasicRows
 * and hands them to setData. Each error callback hides the progress indicator first and then lets
 * the ErrorDialogHandler superclass handle the error. Because progress is hidden on every path,
 * the indicator does not stay up after a failed request.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.util.Log;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.BasicRequest;
import custom.android.util.ToastUtil;

/**<p>Title: CccxRequestCallback.java</p> 
 * <p>Description: 服务请求的回调接口，主要包括对数据的解析</p> 
 */
final class CccxRequestCallback extends ErrorDialogHandler {

	final JY_RZRQ_CCCXActivity activity;
	public CccxRequestCallback(JY_RZRQ_CCCXActivity activity,Activity activityContext){
		// The context goes to ErrorDialogHandler; the activity field is kept separately because
		// onSuccess writes the screen's table state through it.
		super(activityContext);
		this.activity = activity;
	}

	@Override
	protected final void onServerError(PacketRequest paramPacketRequest) {
		// Progress is hidden before delegating, so it is already gone when the superclass reports
		// the error.
		JY_RZRQ_CCCXActivity.hideProgress();
		super.onServerError(paramPacketRequest);
	}

	@Override
	protected final void onSuccess(PacketRequest paramPacketRequest,
			ResponseData paramRD) {
		// The cast expects a BasicRequest; any other response type throws ClassCastException
		// before any table field is touched.
		activity.holdingResult = (BasicRequest)paramRD;

		// A mainCount of zero gives a toast and an empty table, as any other result replaces it.
		if(activity.holdingResult.mainCount == 0) {
			ToastUtil.show(dialogActivity, ResourceHelper.getString(R.string.Dlg_No_Data));
		}
		Log.i("jycccxactivity",""+activity.holdingResult.mainCount);

		// Arrays are sized mainCount by columnCount, so a mainCount of 3 and a columnCount of 5
		// give 3x5 arrays.
		activity.cellTexts = new String[activity.holdingResult.mainCount][activity.columnCount];
		activity.cellTypes = new int[activity.holdingResult.mainCount][activity.columnCount];

		// fillBasicRows writes into the arrays in place; the same arrays stay on the activity
		// fields and are passed to setData.
		TableFormatter.fillBasicRows(activity.holdingResult,activity.cellTexts,activity.cellTypes);
		activity.setData(activity.cellTexts, activity.cellTypes);

		// hideProgress is static, so it is called on the class rather than on the stored activity.
		JY_RZRQ_CCCXActivity.hideProgress();
	}

	@Override
	protected final void onParseError(PacketRequest paramPacketRequest) {
		JY_RZRQ_CCCXActivity.hideProgress();
		super.onParseError(paramPacketRequest);
	}

	@Override
	protected final void onConnError(PacketRequest paramPacketRequest) {
		JY_RZRQ_CCCXActivity.hideProgress();
		super.onConnError(paramPacketRequest);
	}

	@Override
	protected final void onNetError(PacketRequest paramPacketRequest) {
		JY_RZRQ_CCCXActivity.hideProgress();
		super.onNetError(paramPacketRequest);
	}

	@Override
	protected final void onSentTimeout(PacketRequest paramPacketRequest) {
		JY_RZRQ_CCCXActivity.hideProgress();
		super.onSentTimeout(paramPacketRequest);
	}
}
