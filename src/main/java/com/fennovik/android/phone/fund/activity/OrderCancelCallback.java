/*
 * Handles a cancel reply for FundWTCXListActivity. On success it stores the NewsRecord reply in
 * pendingRequest and shows its summary or a default notice. It then calls requestFundList so the
 * order list is fetched again. Each failure method hides progress before the ErrorDialogHandler
 * version runs and requests no reload.
 */
package com.fennovik.android.phone.fund.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.NewsRecord;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.util.TextUtils2;

/**
 *	页面：基金撤单
 *  
 *  委托撤单应答的处理类
 */
final class OrderCancelCallback extends ErrorDialogHandler {
	
	final FundWTCXListActivity activity;

	public OrderCancelCallback(FundWTCXListActivity activity, Activity activity1) {
		super(activity1);
		this.activity = activity;
	}

	@Override
	protected final void onServerError(PacketRequest packetRequest) {
		FundWTCXListActivity.hideProgress();
		super.onServerError(packetRequest);
	}

	@Override
	protected final void onSuccess(PacketRequest packetRequest,
			ResponseData packetResponse) {
		//应答数据接收
		activity.pendingRequest = (NewsRecord) packetResponse;
		//获取应答数据里的提示信息
		String s = activity.pendingRequest.summary;
		//无提示信息时使用默认提示
		if (TextUtils2.isEmpty(s)) {
			s = "委托撤单请求已提交！";
		}
		// Progress is hidden before the dialog, and requestFundList runs right after the dialog is
		// shown without waiting for the user.
		FundWTCXListActivity.hideProgress();
		//显示提示信息
		DialogUtils.showSimpleDialog(activity,
				"温馨提示", s, "确定", null, null,
				null);
		//重新请求委托列表
		activity.requestFundList();
	}

	@Override
	protected final void onParseError(PacketRequest packetRequest) {
		FundWTCXListActivity.hideProgress();
		super.onParseError(packetRequest);
	}

	@Override
	protected final void onConnError(PacketRequest packetRequest) {
		FundWTCXListActivity.hideProgress();
		super.onConnError(packetRequest);
	}

	@Override
	protected final void onNetError(PacketRequest packetRequest) {
		FundWTCXListActivity.hideProgress();
		super.onNetError(packetRequest);
	}

	@Override
	protected final void onSentTimeout(PacketRequest packetRequest) {
		FundWTCXListActivity.hideProgress();
		super.onSentTimeout(packetRequest);
	}

}
