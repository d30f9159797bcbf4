/*
 * Network callback for a YHYE request answered by a QueryResponse. On success it hides the loading
 * dialog, passes bankHint to the activity's queryAccountVerify, shows the result dialog and then
 * clears the inputs. Each error path clears the inputs and hides the loading dialog before the
 * ErrorDialogHandler behavior for that error.
 */
package com.fennovik.android.phone.jy.dkhdyh.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.packet.QueryResponse;

final class YheRequestCallback extends ErrorDialogHandler {

	final MyJY_DKHDYH_YHYEActivity hostActivity;

		public YheRequestCallback(MyJY_DKHDYH_YHYEActivity hostActivity, Activity activity) {
			super(activity);
			this.hostActivity = hostActivity;
		}

		@Override
		protected final void onServerError(PacketRequest packetrequest) {
			// On errors the inputs are cleared before the dialog is dismissed; on success the
			// order is reversed.
			hostActivity.clearInputs();
			hostActivity.dismissLoadingDialog();
			super.onServerError(packetrequest);
		}
		
		@Override
		protected final void onSuccess(
				PacketRequest packetrequest,
				ResponseData responsedata) {
			// The cast assumes this handler is tied only to requests that are answered with a
			// QueryResponse.
			QueryResponse qrsp = (QueryResponse) responsedata;
			String bankHint = qrsp.bankHint;
			String qsxxbz = qrsp.extraInfo;
			hostActivity.dismissLoadingDialog();
			// bankHint is handed over before the result dialog opens, and the inputs are cleared
			// only after both calls, so those two calls still see the entered values.
			hostActivity.queryAccountVerify(bankHint);
			MyJY_DKHDYH_YHYEActivity.showResultDialog(hostActivity);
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
