/*
 * Handles the reply to the request sent by Collateral_Transfer_Checkout and picks the next login
 * step. On success it stores the reply's lastText on the activity and records the login. It then
 * does one of three things: it starts verification, shows a trade-status alert whose button uses
 * the activity's confirmListener, or calls requestLogin directly. onPrepare and every failure
 * callback first dismiss the activity's static loading dialog and then defer to RequestHandler.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.util.Log;

import com.fennovik.android.phone.AppSession;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.callback.RequestHandler;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.login.LoginConfig;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.packet.StockIndexRequest;
import com.fennovik.common.request.Request;
import com.fennovik.common.trade.config.LoginManager;
import custom.android.util.ToastUtil;

public final class CollateralCheckoutCallback extends RequestHandler {
/**
 * 引用
 */
final Collateral_Transfer_Checkout checkout;

public CollateralCheckoutCallback(Collateral_Transfer_Checkout act,Activity a){
	super(a);
	checkout = act;
}

@Override
protected final void onPrepare(Request request) {
	Collateral_Transfer_Checkout.dismissLoadingDialog();
	super.onPrepare(request);
}

@Override
protected final void onServerError(PacketRequest packetRequest) {
	Collateral_Transfer_Checkout.dismissLoadingDialog();
	super.onServerError(packetRequest);
}

@Override
protected final void onSuccess(PacketRequest request, ResponseData response) {
	// The cast throws ClassCastException if the reply is any other ResponseData type.
	final StockIndexRequest req = (StockIndexRequest) response;
	checkout.lastText = req.lastText;
	LoginManager.addLoginRecord(req);
	// Pending authentication wins over the trade-status alert, so loginVerifying runs even when a
	// status is present.
	if(LoginConfig.isPendingAuth()){
		checkout.loginVerifying();
	}else{
		final int show_transtatus_on = ResourceHelper.getInteger(R.integer.flagjyzt);
		String status = req.tradeStatus;
		// The alert appears only when tradeStatus is non-empty and the flagjyzt integer resource
		// is exactly 1; with the flag at 0, any status goes straight to requestLogin.
		if(!status.equals("") && show_transtatus_on == 1){
			checkout.showAlertDialog("交易状态提醒", "当前交易系统处于”"+status+"“状态", "确定", null, checkout.confirmListener, null);
		}else{
			checkout.requestLogin();
		}
	}
	// Runs after every success branch, whichever step was chosen.
	Log.i("AAA", AppSession.getSessionInfo());
}

@Override
protected final void onParseError(PacketRequest packetRequest) {
	Collateral_Transfer_Checkout.dismissLoadingDialog();
	super.onParseError(packetRequest);
}

@Override
protected final void onConnError(PacketRequest packetRequest) {
	Collateral_Transfer_Checkout.dismissLoadingDialog();
	super.onConnError(packetRequest);
}

@Override
protected final void onNetError(PacketRequest packetRequest) {
	Collateral_Transfer_Checkout.dismissLoadingDialog();
	
	// Of the failure paths here, only the network error shows a toast before the base class
	// handles it.
	ToastUtil.show(checkout, ResourceHelper.getString(R.string.network_error));
	
	super.onNetError(packetRequest);
}

@Override
protected final void onSentTimeout(PacketRequest packetRequest) {
	Collateral_Transfer_Checkout.dismissLoadingDialog();
	super.onSentTimeout(packetRequest);
}
}
