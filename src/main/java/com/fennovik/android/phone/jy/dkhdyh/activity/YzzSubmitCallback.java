/*
 * Network callback for the YZZ submit, answered by an OrderStatusMessage. On success it hides the
 * loading dialog and shows a notice dialog. The notice carries statusCode as a serial number when
 * that code is non-empty, and a fixed success text otherwise; the inputs are cleared afterward.
 * Each error path clears the inputs and hides the loading dialog before the ErrorDialogHandler
 * behavior for that error.
 */
package com.fennovik.android.phone.jy.dkhdyh.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.message.OrderStatusMessage;
import com.fennovik.common.util.TextUtils2;

public final class YzzSubmitCallback extends ErrorDialogHandler {
	
	final MyJY_DKHDYH_YZZActivity hostActivity;

		public YzzSubmitCallback(MyJY_DKHDYH_YZZActivity hostActivity, Activity activity) {
			super(activity);
			this.hostActivity = hostActivity;
		}

		@Override
		protected final void onServerError(PacketRequest packetrequest) {
			// Inputs are cleared on failure as well, so a failed submit also leaves an empty form.
			hostActivity.clearInputs();
			hostActivity.dismissLoadingDialog();
			super.onServerError(packetrequest);
		}
		
		@Override
		protected final void onSuccess(PacketRequest packetrequest,
				ResponseData responsedata) {
			// The cast assumes this callback is used only for requests answered with an
			// OrderStatusMessage.
			OrderStatusMessage rspPayload = (OrderStatusMessage) responsedata;
			String hqxmt = rspPayload.statusCode;
			String gddmjdsdm = rspPayload.statusMessage;
			hostActivity.dismissLoadingDialog();
			// For example, a code of "12345" gives the first message ending in 12345; an empty
			// code gives the generic success text.
			if(!TextUtils2.isEmpty(hqxmt)){
				DialogUtils.showSimpleDialog(hostActivity, "温馨提示", "您的申请已提交，流水号是："+hqxmt, "确定", null, null, null);
			}else{
				DialogUtils.showSimpleDialog(hostActivity, "温馨提示", "您的请求已成功处理!", "确定", null, null, null);
			}
			//清输入
			hostActivity.clearInputs();
		}

		@Override
		protected final void onParseError(PacketRequest packetrequest) {
			hostActivity.clearInputs();
			hostActivity.dismissLoadingDialog();
			super.onParseError(packetrequest);
		}

		@Override
		protected final void onConnError(PacketRequest packetrequest) {
			hostActivity.clearInputs();
			hostActivity.dismissLoadingDialog();
			super.onConnError(packetrequest);
		}

		@Override
		protected final void onNetError(PacketRequest packetrequest) {
			hostActivity.clearInputs();
			hostActivity.dismissLoadingDialog();
			super.onNetError(packetrequest);
		}
		
		@Override
		protected final void onSentTimeout(PacketRequest packetrequest) {
			hostActivity.clearInputs();
			hostActivity.dismissLoadingDialog();
			super.onSentTimeout(packetrequest);
		}
	}
