/*
 * Handles the reply to the delete request sent by DeleteConfirmListener. On success it shows the
 * server's message, or a default text when the message is empty, and then queries the list again
 * through sendQueryRequest. Each error path hides progress and marks the activity as having no
 * data before the superclass reports the error.
 */
package com.fennovik.android.phone.jj.lcjj.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.PreorderResponse;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.util.TextUtils2;
import custom.android.util.ToastUtil;

/**
 * 委托撤单预约取款进行处理
 */
final class FundXJBYYQSZKCancelCallback extends ErrorDialogHandler {
	final FundXJBYYQSZKActivity activity;

	public FundXJBYYQSZKCancelCallback(FundXJBYYQSZKActivity targetActivity, Activity activityForDismiss) {
		super(activityForDismiss);
		activity = targetActivity;
	}

	/**
	 * 服务器端发生错误
	 */
	@Override
	protected final void onServerError(PacketRequest request) {
		FundXJBYYQSZKActivity.hideProgress();
		// With hasData false, a later cancel click with no row selected shows the no-data toast
		// instead of the pick-a-row toast.
		activity.hasData = false;
		super.onServerError(request);
	}

	/**
	 * 请求成功回调接口实现
	 */
	@Override
	protected final void onSuccess(PacketRequest request, ResponseData result) {
		PreorderResponse cancelRecord = (PreorderResponse) result;
		if (TextUtils2.isEmpty(cancelRecord.preorderText)) {
			// The default is written into the response object itself, so the toast below always
			// has text.
			cancelRecord.preorderText = "委托撤单请求已提交！";
		}
		// Progress is hidden before the toast and before the list query is sent again.
		FundXJBYYQSZKActivity.hideProgress();
		ToastUtil.show(activity, cancelRecord.preorderText);

		// Every successful delete is followed by a fresh list query.
		activity.sendQueryRequest();
	}

	/**
	 * 本地处理包数据解析异常
	 */
	@Override
	protected final void onParseError(PacketRequest request) {
		FundXJBYYQSZKActivity.hideProgress();
		activity.hasData = false;
		super.onParseError(request);
	}

	/**
	 * 未连接服务器错误
	 */
	@Override
	protected final void onConnError(PacketRequest request) {
		FundXJBYYQSZKActivity.hideProgress();
		activity.hasData = false;
		super.onConnError(request);
	}

	/**
	 * 网络未打开错误
	 */
	@Override
	protected final void onNetError(PacketRequest request) {
		FundXJBYYQSZKActivity.hideProgress();
		activity.hasData = false;
		super.onNetError(request);
	}

	/**
	 * 发包超时
	 */
	@Override
	protected final void onSentTimeout(PacketRequest request) {
		FundXJBYYQSZKActivity.hideProgress();
		activity.hasData = false;
		super.onSentTimeout(request);
	}
}
