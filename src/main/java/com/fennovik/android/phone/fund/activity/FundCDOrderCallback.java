/*
 * Handles the reply to a FundCDActivity cancel request. On success it stores the reply as
 * orderRecord and shows its summary or a default message. It then puts JY_HOME=2 into
 * AppState.ExtraBundle and navigates with code 2007. On every failure kind it hides progress and
 * calls reloadOrders before the ErrorDialogHandler version runs.
 */
package com.fennovik.android.phone.fund.activity;

import android.app.Activity;

import com.fennovik.android.phone.AppState;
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
final class FundCDOrderCallback extends ErrorDialogHandler {
	
	final FundCDActivity activity;

	/**
	 * activity is the screen whose fields and methods this callback uses; activity1 goes only to
	 * the ErrorDialogHandler constructor.
	 */
	public FundCDOrderCallback(FundCDActivity activity, Activity activity1){
		super(activity1);
		this.activity = activity;
	}

	@Override
	protected final void onServerError(PacketRequest packetRequest) {
		FundCDActivity.hideProgress();
		activity.reloadOrders();
		// Progress is hidden and the reload started before the superclass handles the error,
		// matching the other failure methods below.
		super.onServerError(packetRequest);
	}

	@Override
	protected final void onSuccess(PacketRequest packetRequest,
			ResponseData packetResponse) {
		//应答数据接收
		activity.orderRecord = (NewsRecord) packetResponse;
		
		//获取应答数据里的提示信息
		String s = activity.orderRecord.summary;
		//无提示信息时使用默认提示
		if (TextUtils2.isEmpty(s)) {
			s = "委托撤单成功！";
		}
		
		//呈现提示信息
		FundCDActivity.hideProgress();
		// goToActivity runs right after the dialog is shown, without waiting for 确定 to be pressed.
		DialogUtils.showSimpleDialog(activity,
				"温馨提示", s, "确定", null, null,
				null);
		
		// ExtraBundle is shared app state, so this JY_HOME value remains for whatever reads the
		// bundle next.
		AppState.ExtraBundle.putInt("JY_HOME", 2);
		activity.goToActivity(2007
				,AppState.ExtraBundle, -1, false);
	}

	@Override
	protected final void onParseError(PacketRequest packetRequest) {
		FundCDActivity.hideProgress();
		activity.reloadOrders();
		super.onParseError(packetRequest);
	}

	@Override
	protected final void onConnError(PacketRequest packetRequest) {
		FundCDActivity.hideProgress();
		activity.reloadOrders();
		super.onConnError(packetRequest);
	}

	@Override
	protected final void onNetError(PacketRequest packetRequest) {
		FundCDActivity.hideProgress();
		activity.reloadOrders();
		super.onNetError(packetRequest);
	}

	@Override
	protected final void onSentTimeout(PacketRequest packetRequest) {
		FundCDActivity.hideProgress();
		activity.reloadOrders();
		super.onSentTimeout(packetRequest);
	}

}
