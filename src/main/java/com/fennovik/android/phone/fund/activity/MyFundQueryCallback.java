/*
 * Handles the held-fund query reply for MyFundFECXActivity, filling two tables from one
 * StockListMessage. itemCount rows go through TableFiller.fillPriceRows into textData and intData,
 * then refreshData. groupCount rows go through fillCurrencyRows into secondTextData and
 * secondIntData, then l_listAdapter. Both tables use the same textColumnCount and intColumnCount.
 * Every failure method calls the ErrorDialogHandler version first and then hides progress.
 */
package com.fennovik.android.phone.fund.activity;

import android.app.Activity;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.TableFiller;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.StockListMessage;
import com.fennovik.common.protocol.net.PacketRequest;

import custom.android.util.ToastUtil;

/**
 *	页面：持有基金列表
 *  
 *  持有基金查询应答的处理类，应答数据分两个列表显示
 */
final class MyFundQueryCallback extends ErrorDialogHandler {
	
	final MyFundFECXActivity activity;

	public MyFundQueryCallback(MyFundFECXActivity myfundfecxactivity,
			Activity activity) {
		super(activity);
		this.activity = myfundfecxactivity;
	}

	@Override
	protected final void onServerError(PacketRequest packetRequest) {
		super.onServerError(packetRequest);
		MyFundFECXActivity.hideProgress();
	}

	@Override
	protected final void onSuccess(PacketRequest packetRequest,
			ResponseData packetResponse) {
		// The whole reply is kept in the activity's request field.
		activity.request = (StockListMessage) packetResponse;
		//第一个列表中记录数据为空
		if (activity.request.itemCount == 0) {
			// With no first-table rows, refreshData is not called, so the first table keeps what
			// it showed before; the second table is still checked below.
			ToastUtil.show(dialogActivity,
					ResourceHelper.getString(R.string.fund_wtcx_null_wt_hint));
			MyFundFECXActivity.hideProgress();
		//第一个列表中记录数据非空
		} else {
			// Sized itemCount by column count; for example, 3 items and 5 text columns give a 3×5
			// String array for fillPriceRows to fill.
			activity.textData = new String[activity.request.itemCount][activity.textColumnCount];
			activity.intData = new int[activity.request.itemCount][activity.intColumnCount];
			TableFiller.fillPriceRows(activity.request,
					activity.textData, activity.intData);
			activity.refreshData(activity.textData, activity.intData);
		}
		//第二个列表中记录数据为空
		if (activity.request.groupCount == 0) {
			// With an empty first table, hideProgress already ran above and runs again here or in
			// the other branch, so the indicator goes away whatever the second count is.
			MyFundFECXActivity.hideProgress();
		//第二个列表中记录数据非空
		} else{
			activity.secondTextData = new String[activity.request.groupCount][activity.textColumnCount];
			activity.secondIntData = new int[activity.request.groupCount][activity.intColumnCount];
			TableFiller.fillCurrencyRows(activity.request,
					activity.secondTextData, activity.secondIntData);
			// The second list goes through l_listAdapter directly, not through refreshData.
			activity.l_listAdapter.setData(
					activity.secondTextData,
					activity.secondIntData);
			// notifyDataSetInvalidated tells the list its data is no longer valid, so it rebuilds
			// from the arrays just set.
			activity.l_listAdapter.notifyDataSetInvalidated();
			MyFundFECXActivity.hideProgress();
		}
	}

	@Override
	protected final void onParseError(PacketRequest packetRequest) {
		super.onParseError(packetRequest);
		MyFundFECXActivity.hideProgress();
	}

	@Override
	protected final void onConnError(PacketRequest packetRequest) {
		super.onConnError(packetRequest);
		MyFundFECXActivity.hideProgress();
	}

	@Override
	protected final void onNetError(PacketRequest packetRequest) {
		super.onNetError(packetRequest);
		MyFundFECXActivity.hideProgress();
	}

	@Override
	protected final void onSentTimeout(PacketRequest packetRequest) {
		super.onSentTimeout(packetRequest);
		MyFundFECXActivity.hideProgress();
	}
}
