/*
 * Handles the reply to a fund revoke request. On success it stores the reply as a NewsRecord and
 * shows its summary as a toast, or a fixed success text when the summary is empty. It then clears
 * every checkbox in the adapter's shared checked map and moves to page 2007 with JY_HOME set to 2.
 * Each failure path closes progress and calls the activity's refresh before the inherited error
 * handling runs.
 */
package com.fennovik.android.phone.fund.activity;

import android.app.Activity;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.viewadapter.JYSLV_Many_Cancellations_Adapter;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.NewsRecord;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.util.TextUtils2;
import custom.android.util.ToastUtil;

final class FundRevokeCallback extends ErrorDialogHandler {
	final FundRevokeActivity activity;

	public FundRevokeCallback(final FundRevokeActivity activity,
			Activity context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected final void onServerError(PacketRequest request) {
		// Progress is closed and the list refreshed before super shows its error, so the screen is
		// current behind the error dialog.
		FundRevokeActivity.dismissProgress();
		this.activity.refresh();
		super.onServerError(request);
	}

	@Override
	protected final void onSuccess(PacketRequest request, ResponseData data) {
		this.activity.revokeMessage = ((NewsRecord) data);
		String str = this.activity.revokeMessage.summary;
		String sna;
		// TextUtils2.isEmpty picks the fallback, so a null or empty summary both give the fixed
		// success text.
		if (TextUtils2.isEmpty(str)) {
			sna = "委托撤单成功！";
		} else {
			sna = str;
		}
		FundRevokeActivity.dismissProgress();
		// The shared checked map is reset so no row stays checked after the revoke.
		JYSLV_Many_Cancellations_Adapter
				.resetChecked(JYSLV_Many_Cancellations_Adapter.getCheckedMap());
		ToastUtil.show(this.activity, sna);
		// ExtraBundle is shared app state; the JY_HOME value must be put before goToPage, which
		// receives that same bundle.
		AppState.ExtraBundle.putInt("JY_HOME", 2);
		this.activity.goToPage(2007, AppState.ExtraBundle, -1, false);
	}

	@Override
	protected final void onParseError(PacketRequest request) {
		FundRevokeActivity.dismissProgress();
		this.activity.refresh();
		super.onParseError(request);
	}

	@Override
	protected final void onConnError(PacketRequest request) {
		FundRevokeActivity.dismissProgress();
		this.activity.refresh();
		super.onConnError(request);
	}

	@Override
	protected final void onNetError(PacketRequest request) {
		FundRevokeActivity.dismissProgress();
		this.activity.refresh();
		super.onNetError(request);
	}

	@Override
	protected final void onSentTimeout(PacketRequest request) {
		FundRevokeActivity.dismissProgress();
		this.activity.refresh();
		super.onSentTimeout(request);
	}
}
