/*
 * Handles the reply to the query on FundXJBYYQKActivity. On success it fills the type spinner with
 * the reply's typeOptions. It then attaches a SpinnerItemSelectedListener that copies the matching
 * amount into the amount field whenever a type is chosen, sets requesting to true and hides
 * progress. Each error path lets the superclass report the error, then clears requesting and hides
 * progress.
 */
package com.fennovik.android.phone.jj.lcjj.activity;

import android.app.Activity;
import android.widget.ArrayAdapter;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.OrderRecord;
import com.fennovik.common.protocol.net.PacketRequest;

final class FundXJBYYQKQueryHandler extends ErrorDialogHandler {
	final FundXJBYYQKActivity activity;

	public FundXJBYYQKQueryHandler(FundXJBYYQKActivity targetActivity, Activity activityForDismiss) {
		super(activityForDismiss);
		activity = targetActivity;
	}

	/**
	 * 服务器端发生错误
	 */
	@Override
	protected final void onServerError(PacketRequest request) {
		// The superclass handler runs before the flag and progress are reset, the same order as in
		// every other error path of this class.
		super.onServerError(request);
		activity.requesting = false;
		FundXJBYYQKActivity.hideProgress();
	}

	/**
	 * 请求成功回调接口实现
	 */
	@Override
	protected final void onSuccess(PacketRequest request, ResponseData result) {
		// The cast requires the reply to be an OrderRecord; any other type throws
		// ClassCastException.
		OrderRecord rawOrderRecord = (OrderRecord) result;
		activity.typeOptions = rawOrderRecord.typeOptions;
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity,
				android.R.layout.simple_spinner_item, rawOrderRecord.typeOptions);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// The listener below gets the same reply object, so spinner position i pairs
		// typeOptions[i] with amounts[i].
		activity.typeSpinner.setAdapter(adapter);

		/** 对数量进行赋值 */
		activity.typeSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(this, rawOrderRecord));

		// requesting becomes true only on success; each error path sets it false.
		activity.requesting = true;
		FundXJBYYQKActivity.hideProgress();
	}

	/**
	 * 本地处理包数据解析异常
	 */
	@Override
	protected final void onParseError(PacketRequest request) {
		super.onParseError(request);
		activity.requesting = false;
		FundXJBYYQKActivity.hideProgress();
	}

	/**
	 * 未连接服务器错误
	 */
	@Override
	protected final void onConnError(PacketRequest request) {
		super.onConnError(request);
		activity.requesting = false;
		FundXJBYYQKActivity.hideProgress();
	}

	/**
	 * 网络未打开错误
	 */
	@Override
	protected final void onNetError(PacketRequest request) {
		super.onNetError(request);
		activity.requesting = false;
		FundXJBYYQKActivity.hideProgress();
	}

	/**
	 * 发包超时
	 */
	@Override
	protected final void onSentTimeout(PacketRequest request) {
		super.onSentTimeout(request);
		activity.requesting = false;
		FundXJBYYQKActivity.hideProgress();
	}
}
