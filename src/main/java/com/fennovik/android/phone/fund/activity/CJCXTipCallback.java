/*
 * Handles the reply to the cancel request sent from the list screen. On success it stores the
 * NewsRecord on the activity and dismisses progress. It then shows a simple dialog with the
 * reply's summary, or a default text when the summary is empty, and calls requestData to reload
 * the list. Each error callback dismisses progress before the base ErrorDialogHandler handling
 * runs.
 */
package com.fennovik.android.phone.fund.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.NewsRecord;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.util.TextUtils2;

final class CJCXTipCallback extends ErrorDialogHandler{

	final FundNewCJCXListActivity listActivity;
	
	public CJCXTipCallback(FundNewCJCXListActivity fundnewcjcxlistactivity, Activity activity) {
		super(activity);
		listActivity = fundnewcjcxlistactivity;
	}

	@Override
	protected final void onServerError(PacketRequest request) {
		FundNewCJCXListActivity.dismissProgress();
		super.onServerError(request);
	}

	@Override
	protected final void onSuccess(PacketRequest request, ResponseData response) {
		// The reply stays on the activity after this method returns, where
		// CJCXDismissClickListener can clear it.
		listActivity.request = (NewsRecord)response;
		String str = listActivity.request.summary;
		//返回的结果信息为空时使用默认提示
		String s = TextUtils2.isEmpty(str)?"委托撤单请求已提交！":str;
		FundNewCJCXListActivity.dismissProgress();
		DialogUtils.showSimpleDialog(listActivity, "温馨提示", s, "确定", null, null, null);
		// requestData runs right after the dialog is shown, so the list reload does not wait for
		// the user to press its button.
		listActivity.requestData();
	}

	@Override
	protected final void onParseError(PacketRequest request) {
		FundNewCJCXListActivity.dismissProgress();
		super.onParseError(request);
	}

	@Override
	protected final void onConnError(PacketRequest request) {
		FundNewCJCXListActivity.dismissProgress();
		super.onConnError(request);
	}

	@Override
	protected final void onNetError(PacketRequest request) {
		FundNewCJCXListActivity.dismissProgress();
		super.onNetError(request);
	}

	@Override
	protected final void onSentTimeout(PacketRequest request) {
		FundNewCJCXListActivity.dismissProgress();
		super.onSentTimeout(request);
	}


}
