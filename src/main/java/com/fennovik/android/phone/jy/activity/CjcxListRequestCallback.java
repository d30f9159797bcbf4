/*
 * Handles the deal list response for JY_RZRQ_CJCXListActivity, reading it one of two ways
 * depending on historyMode. In history mode the response is HoldingData, filled with
 * TableFiller2.fillHolding. Otherwise it is ExchangeData, filled with TableFiller2.fillExchange.
 * In both cases cellTexts and cellFlags are replaced with arrays sized by recordCount before
 * filling and then passed to setData. Each error callback lets ErrorDialogHandler handle the error
 * first and hides the progress indicator afterwards.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.TableFiller2;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.ExchangeData;
import com.fennovik.common.protocol.packet.HoldingData;
import custom.android.util.ToastUtil;

/**<p>Title: CjcxListRequestCallback.java</p> 
 * <p>Description: 成交列表请求回调接口</p> 
 */
final class CjcxListRequestCallback extends ErrorDialogHandler {

	final JY_RZRQ_CJCXListActivity activity;
	public CjcxListRequestCallback(JY_RZRQ_CJCXListActivity activity,Activity activityContext){
		super(activityContext);
		this.activity = activity;
	}

	@Override
	protected final void onServerError(PacketRequest packetRequest) {
		// The superclass runs before progress is hidden, which is the reverse of the order in
		// CccxRequestCallback.
		super.onServerError(packetRequest);
		JY_RZRQ_CJCXListActivity.hideProgress();
	}

	@Override
	protected final void onSuccess(PacketRequest packetRequest, ResponseData responseData) {
		// historyMode decides the cast; if it does not match the actual response class, the cast
		// throws ClassCastException.
		if(activity.historyMode) {
			HoldingData holdingData = (HoldingData)responseData;

			activity.cellTexts = new String[holdingData.recordCount][activity.columnCount];//存值的
			// Flags are sized by valueColumnCount, not columnCount. For 4 records with columnCount
			// 6 and valueColumnCount 3, the arrays are 4x6 and 4x3.
			activity.cellFlags = new int[holdingData.recordCount][activity.valueColumnCount];//颜色
			// The arrays are replaced before this check, so with zero records the activity fields
			// hold empty arrays, but the early return skips setData.
			if(holdingData.recordCount == 0) {
				JY_RZRQ_CJCXListActivity.hideProgress();
				//当获取不到数据时提示
				ToastUtil.show(activity, ResourceHelper.getString(R.string.Dlg_No_Data));
				return;
			}
			//表格填充
			TableFiller2.fillHolding(holdingData, activity.cellTexts, activity.cellFlags);
		}else {
			ExchangeData exchangeData = (ExchangeData)responseData;
			//开始填
			activity.cellTexts = new String[exchangeData.recordCount][activity.columnCount];//存值的
			activity.cellFlags = new int[exchangeData.recordCount][activity.valueColumnCount];//颜色
			// This empty case shows the toast but does not return, so the empty arrays still go
			// through fillExchange and setData, and hideProgress runs again at the end.
			if(exchangeData.recordCount == 0) {
				JY_RZRQ_CJCXListActivity.hideProgress();
				//当获取不到数据时提示
				ToastUtil.show(activity, ResourceHelper.getString(R.string.Dlg_No_Data));
			}
			String startDate = activity.startDate;
			//表格填充
			TableFiller2.fillExchange(exchangeData, activity.cellTexts, activity.cellFlags);

		}
		//填充表格
		activity.setData(activity.cellTexts, activity.cellFlags);
		// Reached on every non-empty path and on the empty exchange path; the empty history path
		// has already hidden progress and returned.
		JY_RZRQ_CJCXListActivity.hideProgress();
	}

	@Override
	protected final void onParseError(PacketRequest packetRequest) {
		super.onParseError(packetRequest);
		JY_RZRQ_CJCXListActivity.hideProgress();
	}

	@Override
	protected final void onConnError(PacketRequest packetRequest) {
		super.onConnError(packetRequest);
		JY_RZRQ_CJCXListActivity.hideProgress();
	}

	@Override
	protected final void onNetError(PacketRequest packetRequest) {
		super.onNetError(packetRequest);
		JY_RZRQ_CJCXListActivity.hideProgress();
	}

	@Override
	protected final void onSentTimeout(PacketRequest packetRequest) {
		super.onSentTimeout(packetRequest);
		JY_RZRQ_CJCXListActivity.hideProgress();
	}

}
