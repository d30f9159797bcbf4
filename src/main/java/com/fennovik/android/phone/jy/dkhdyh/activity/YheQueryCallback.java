/*
 * Network callback for the YHYE query, whose response is a BalanceResponse. On success it sizes
 * the activity's dataStrings and dataFlags tables to the record count. It shows a toast when there
 * are no records, and reports the first bank balance when the first status is "0". Each failure
 * path clears the inputs and hides the loading dialog, then hands off to the ErrorDialogHandler
 * behavior for the same error.
 */
package com.fennovik.android.phone.jy.dkhdyh.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.packet.BalanceResponse;
import custom.android.util.ToastUtil;

final class YheQueryCallback extends ErrorDialogHandler {

	final MyJY_DKHDYH_YHYEActivity hostActivity;

		public YheQueryCallback(MyJY_DKHDYH_YHYEActivity hostActivity, Activity activity) {
			super(activity);
			this.hostActivity = hostActivity;
		}

		@Override
		protected final void onServerError(PacketRequest packetrequest) {
			// The inputs are reset and the loading dialog closed before super runs, so the base
			// class handles the error on a cleared form.
			hostActivity.clearInputs();
			hostActivity.dismissLoadingDialog();
			super.onServerError(packetrequest);
		}
		
		@Override
		protected final void onSuccess(
				PacketRequest packetrequest,
				ResponseData responsedata) {
			// The cast assumes this callback is registered only for requests that are answered
			// with a BalanceResponse.
			BalanceResponse rsp = (BalanceResponse) responsedata;			
			// 初始化填充模型
			hostActivity.dataStrings = new String[rsp.recordCount][hostActivity.headerColumnCount];
			// The rows follow recordCount, while the columns come from the activity's
			// headerColumnCount and dataColumnCount; a count of zero gives empty tables.
			hostActivity.dataFlags = new int[rsp.recordCount][hostActivity.dataColumnCount];

			// A zero count closes the loading dialog and shows a toast from a string resource; the
			// method does not return here.
			if(0 == rsp.recordCount){
				hostActivity.dismissLoadingDialog();
				ToastUtil.showToast(hostActivity, ResourceHelper.getString(2131296438));
				
			}
			// Only the first record is read. For example, status "0" with balance "100.00" shows
			// the fixed prefix, then 100.00, then the currency name at currencyIndex and a full
			// stop. A non-"0" status or an empty balance skips the toast.
			if (rsp.statusCodes[0].equals("0") && !rsp.bankBalances[0].equals("")) {
				ToastUtil.showToast(hostActivity, "目前资金可用数(银行余额)为：" + rsp.bankBalances[0] +
						hostActivity.currencyNames[hostActivity.currencyIndex] +"。");
			}
			
			// Runs on every success path, so the zero-record case dismisses the dialog twice.
			hostActivity.dismissLoadingDialog();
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
