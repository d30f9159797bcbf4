/*
 * Handles the security detail reply for JY_YDGH_HomeActivity. A positive count saves the result
 * and opens screen 1112; otherwise a toast with the ydgh_jqjymrfwc string is shown. Connection
 * errors and send timeouts show that same toast and skip the base handler, while other failures
 * keep ErrorDialogHandler's handling.
 */
package com.fennovik.android.phone.jy.ydgh.activity;

import android.app.Activity;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.packet.SecurityDetail;

import custom.android.util.ToastUtil;

/*查询结果回调，有数据时打开详情页*/
final class HomeQueryCallback extends ErrorDialogHandler {
	final JY_YDGH_HomeActivity	activity;

	public HomeQueryCallback( JY_YDGH_HomeActivity activity, Activity owner ) {
		super( owner );
		this.activity = activity;
	}

	@Override
	protected void onSuccess( PacketRequest request, ResponseData response ) {
		// The reply is stored on the activity before the count check, so it replaces the old one
		// even when empty.
		activity.requestHandler = (SecurityDetail)response;
		if( activity.requestHandler.count <= 0 ) {
			activity.dismissLoadingDialog();//关闭菊花
			ToastUtil.show( activity, ResourceHelper.getString( R.string.ydgh_jqjymrfwc ) );
		} else {
			// Saving comes before the dismissal and the navigation, so the detail is stored before
			// 1112 is opened.
			JY_YDGH_HomeActivity.saveSecurityDetail( activity.requestHandler );
			activity.dismissLoadingDialog();//关闭菊花
			activity.openActivity( 1112, null, -1, false );
		}
	}

	@Override
	protected void onConnError( PacketRequest request ) {
		activity.dismissLoadingDialog();//关闭菊花
		// Overriding without calling super replaces the base error handling with just this toast.
		ToastUtil.show( activity, ResourceHelper.getString( R.string.ydgh_jqjymrfwc ) );
	}

	@Override
	protected void onSentTimeout( PacketRequest request ) {
		activity.dismissLoadingDialog();//关闭菊花
		ToastUtil.show( activity, ResourceHelper.getString( R.string.ydgh_jqjymrfwc ) );
	}
}
