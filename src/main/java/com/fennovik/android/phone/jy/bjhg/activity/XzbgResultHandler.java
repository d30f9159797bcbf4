/*
 * Handles the response to the XZBG operation request sent by XzbgConfirmListener. On success the
 * SecurityExtra is stored as detailResult, its message is shown in a toast, and queryData is
 * called to reload the list. Every error callback sets dataLoaded to false and then leaves the
 * dialog to ErrorDialogHandler.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.SecurityExtra;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.util.TextUtils2;
import custom.android.util.ToastUtil;

/**
 * 操作请求响应处理
 * 
 * 
 */
final class XzbgResultHandler extends ErrorDialogHandler {

	/** 外部对象 */
	final JY_BJHG_XZBGActivity hostActivity;

	/**
	 * 构造函数
	 * 
	 * @param hostActivity
	 */
	public XzbgResultHandler(JY_BJHG_XZBGActivity hostActivity,
			android.app.Activity activity) {
		super(activity);
		this.hostActivity = hostActivity;
	}

	@Override
	protected final void onServerError(PacketRequest request) {
		JY_BJHG_XZBGActivity.logCall();
		this.hostActivity.dataLoaded = false;
		super.onServerError(request);
	}

	@Override
	protected final void onSuccess(PacketRequest request, ResponseData reponse) {
		hostActivity.detailResult = (SecurityExtra) reponse;
		String showMsg = hostActivity.detailResult.message;
		// When the server sends no message, a default built from buttonText followed by "操作成功！" is
		// shown instead.
		if(TextUtils2.isEmpty(showMsg)){
			showMsg = hostActivity.buttonText+"操作成功！";
		}
		JY_BJHG_XZBGActivity.logCall();
		ToastUtil.show(hostActivity, showMsg);
		// The list is queried again after every success, so the table reflects the completed
		// operation.
		hostActivity.queryData();
	}

	@Override
	protected final void onParseError(PacketRequest request) {
		JY_BJHG_XZBGActivity.logCall();
		this.hostActivity.dataLoaded = false;
		super.onParseError(request);
	}

	@Override
	protected final void onConnError(PacketRequest request) {
		JY_BJHG_XZBGActivity.logCall();
		this.hostActivity.dataLoaded = false;
		super.onConnError(request);
	}

	@Override
	protected final void onNetError(PacketRequest request) {
		JY_BJHG_XZBGActivity.logCall();
		this.hostActivity.dataLoaded = false;
		super.onNetError(request);
	}

	@Override
	protected final void onSentTimeout(PacketRequest request) {
		JY_BJHG_XZBGActivity.logCall();
		this.hostActivity.dataLoaded = false;
		super.onSentTimeout(request);
	}

}
