/*
 * Background response handler for a code table query. It saves the response's keyboard data
 * through KeyboardElfSync. Unless the K_FLAG_ZHXJ_KEYBOARD resource string is "0", it may then
 * start one more keyboard download.
 */
package com.fennovik.android.phone.activity;

import com.fennovik.android.phone.R;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.android.base.dispatch.BackgroundResponseListener;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.packet.CodeTableResponse;
import com.fennovik.android.phone.keyboard.KeyboardElfSync;

final class TabQueryCallback extends BackgroundResponseListener {
	final MainTabActivity activity;

	private TabQueryCallback(MainTabActivity activity) {
		this.activity=activity;
	}

	/**
	 * 供外部类创建实例使用，byte 参数不使用。
	 */
	TabQueryCallback(MainTabActivity activity, byte marker) {
		this(activity);
	}

	@Override
	protected final void onSuccess(PacketRequest packetReq, ResponseData responseData) {
		CodeTableResponse resp=((CodeTableResponse)responseData);
		// Saving happens before the flag check, so the data is kept even when the follow-up
		// downloads are turned off.
		KeyboardElfSync.saveKeyboardData(activity, resp);
		String zhxjstring = ResourceHelper.getString(R.string.K_FLAG_ZHXJ_KEYBOARD);
		if (!zhxjstring.equals("0")) {
			// Status 3 requests type 32 under keyboardelf_HK, and status 32 requests type 31 under
			// keyboardelf_QH; any other status starts nothing.
			if (resp.statusCode==3) {
				KeyboardElfSync.downloadKeyboardData(32, activity.keyboardElfListener, "keyboardelf_HK");
			}else if (resp.statusCode==32){
				KeyboardElfSync.downloadKeyboardData(31, activity.keyboardElfListener, "keyboardelf_QH");
			}
		}
	}

}
