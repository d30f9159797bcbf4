/*
 * Handles the reply to a repo buy request. Unlike ErrorDialogHandler's default, every failure here
 * shows a short toast and no super method is called. Each callback calls activity.trace() first;
 * failure toasts go to dialogActivity when it is set and otherwise to the application context.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.app.Activity;
import android.widget.Toast;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.android.base.AppContext;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.packet.HeaderTrailer;

import custom.android.util.ToastUtil;

final class MRRequestCallback extends ErrorDialogHandler {

	final MyJY_BJHG_MRActivity activity;

	public MRRequestCallback(final MyJY_BJHG_MRActivity activity, final Activity context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected final void onServerError(final PacketRequest request) {
		activity.trace();
		// A null dialogActivity falls back to a plain Toast on the application context; the toast
		// text is the request's packet tag.
		if (dialogActivity == null) {
			Toast.makeText(AppContext.getContext(), request.getPacketTag(), Toast.LENGTH_SHORT).show();
		} else {
			ToastUtil.show(dialogActivity, request.getPacketTag());
		}
	}
	
	@Override
	protected final void onSuccess(final PacketRequest request, final ResponseData data) {
		// The cast assumes this request always answers with a HeaderTrailer; any other type throws
		// ClassCastException.
		final HeaderTrailer response = (HeaderTrailer)data;
		activity.trace();
		// field14 of the reply is shown as the success message.
		ToastUtil.show(activity, response.field14);
	}
	
	@Override
	protected final void onParseError(final PacketRequest request) {
		// A parse error only calls trace(): no toast or dialog is shown.
		activity.trace();
	}
	
	@Override
	protected final void onConnError(final PacketRequest request) {
		activity.trace();
		if (dialogActivity == null) {
			Toast.makeText(AppContext.getContext(), ResourceHelper.getString(R.string.inner_error), Toast.LENGTH_SHORT).show();
		} else {
			ToastUtil.show(dialogActivity, ResourceHelper.getString(R.string.inner_error));
		}
	}
	
	@Override
	protected final void onNetError(final PacketRequest request) {
		// A network error and a send timeout show the same trade-not-available text.
		activity.trace();
		if (dialogActivity == null) {
			Toast.makeText(AppContext.getContext(), ResourceHelper.getString(R.string.tc_jy_tradenotavailable), Toast.LENGTH_SHORT).show();
		} else {
			ToastUtil.show(dialogActivity, ResourceHelper.getString(R.string.tc_jy_tradenotavailable));
		}
	}

	@Override
	protected final void onSentTimeout(final PacketRequest request) {
		activity.trace();
		if (dialogActivity == null) {
			Toast.makeText(AppContext.getContext(), ResourceHelper.getString(R.string.tc_jy_tradenotavailable), Toast.LENGTH_SHORT).show();
		} else {
			ToastUtil.show(dialogActivity, ResourceHelper.getString(R.string.tc_jy_tradenotavailable));
		}
	}
	
}
