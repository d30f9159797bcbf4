/*
 * Builds an "rz_dl" login packet from the saved user_data preferences plus the caller's client
 * version, channel and level, then hands it to ConnectionListenerRegistry for dispatch; the reply
 * goes to the given MessageListener.
 */
package com.fennovik.android.phone.net;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.common.android.base.AppContext;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.android.base.prefs.PrefsHelper;
import com.fennovik.common.login.LoginResponse;
import com.fennovik.common.net.listener.ConnectionListenerRegistry;
import com.fennovik.common.net.receive.MessageListener;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.request.Priority;
import com.fennovik.common.request.connection.ConnectionConfig;

/**
 * 系统请求：重新发送启动时的登录(初始化)请求，用保存的用户名、密码和特征码。
 */
public final class SystemRequests {

	private SystemRequests() {
	}

	public static void sendInitRequest(MessageListener callback, String clientVersion, String channelId, String flag) {
		// Missing preferences fall back to uid 0 and an empty name and password, and the request
		// is still sent with those values.
		long uid = ((Long) PrefsHelper.getPreference("user_data", "key_uid", 0L)).longValue();
		String name = (String) PrefsHelper.getPreference("user_data", "key_name", "");
		String password = (String) PrefsHelper.getPreference("user_data", "key_pwd", "");
		// The login version number is read with getInteger from a resource declared under R.dimen.
		int version = AppContext.getContext().getResources().getInteger(R.dimen.ver_auth_login);

		LoginResponse loginInfo = new LoginResponse("rz_dl", version);
		loginInfo.nonce = new byte[16];
		loginInfo.userId = uid;
		// The one saved name fills both the phone and loginName fields.
		loginInfo.phone = name;
		loginInfo.loginName = name;
		loginInfo.subType = "0";
		loginInfo.password = password;
		loginInfo.clientVersion = clientVersion;
		loginInfo.supplier = "g1";
		loginInfo.deviceType = "android";
		loginInfo.softwareId = AppConfig.softwareId;
		loginInfo.productType = ResourceHelper.getString(R.string.app_name);
		loginInfo.channelCode = channelId;
		loginInfo.imei = "";
		loginInfo.imsi = "";
		loginInfo.identityCard = "";
		// The caller's flag travels as the level field.
		loginInfo.level = flag;
		loginInfo.extra = "";
		// The packet goes out with normal priority on the connection that ConnectionConfig creates
		// for index 1.
		PacketRequest request = new PacketRequest("rz_dl", Priority.normal, loginInfo,
				ConnectionConfig.createByIndex(1), true, callback);
		ConnectionListenerRegistry.getInstance().dispatch(request);
	}
}
