/*
 * Handles the bank-to-securities transfer reply for JYYZZActivity. On success it dismisses the
 * loading dialog and shows a dialog with the returned flow number. The dialog's two button
 * listeners get this callback so they can reach the activity. Each failure first clears the
 * activity's inputs, then dismisses the dialog and defers to ErrorDialogHandler.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.app.AlertDialog;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.message.OrderStatusMessage;

/**
 * 回调类
 */
final class JYYZZCallback extends ErrorDialogHandler {
/**
 * Read by the success-dialog listeners through their owner field.
 */
final JYYZZActivity activity;

public JYYZZCallback(JYYZZActivity act,Activity a){
	super(a);
	activity = act;
}

@Override
protected final void onServerError(PacketRequest packetRequest) {
	// Inputs are cleared on every failure as well, so a failed transfer does not leave the entered
	// values in place.
	activity.clearInputs();
	JYYZZActivity.dismissLoadingDialog();
	super.onServerError(packetRequest);
}

@Override
protected final void onSuccess(PacketRequest packetRequest, ResponseData retData) {
	OrderStatusMessage data = (OrderStatusMessage) retData;
	// The reply's statusCode is what the dialog shows as the flow number.
	String flowNo = data.statusCode;
	String initAmount = data.statusMessage;
	
	JYYZZActivity.dismissLoadingDialog();
	
	AlertDialog.Builder builder = new AlertDialog.Builder(activity);
	builder.setMessage("您的申请已提交，流水号是：" + flowNo)
			.setTitle("银行转证券操作")
			.setPositiveButton("转账查询",
					new JYYZZSuccessDialogOkListener(this))
			.setNegativeButton("完成",
					new JYYZZSuccessDialogCancelListener(this))
			.create().show();
}

@Override
protected final void onParseError(PacketRequest packetRequest) {
	activity.clearInputs();
	JYYZZActivity.dismissLoadingDialog();
	super.onParseError(packetRequest);
}

@Override
protected final void onConnError(PacketRequest packetRequest) {
	activity.clearInputs();
	JYYZZActivity.dismissLoadingDialog();
	super.onConnError(packetRequest);
}

@Override
protected final void onNetError(PacketRequest packetRequest) {
	activity.clearInputs();
	JYYZZActivity.dismissLoadingDialog();
	super.onNetError(packetRequest);
}

@Override
protected final void onSentTimeout(PacketRequest packetRequest) {
	activity.clearInputs();
	JYYZZActivity.dismissLoadingDialog();
	super.onSentTimeout(packetRequest);
}
}
