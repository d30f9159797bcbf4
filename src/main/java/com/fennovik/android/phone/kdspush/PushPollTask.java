/*
 * Runs as an AsyncTask that feeds PushBroadcastReceiver. It connects to the heartbeat host once,
 * then loops forever, and each pass calls HeartbeatClient.handshake. Each reply is split into a
 * module code and a message at "@". Codes 1, 2 and 3 map to the gpyj, zx and gg actions and to the
 * NEWS_GPYJ, NEWS_TSZX and NEWS_GG keys that the receiver reads. The message is stored in the
 * shared AppState.extraBundle, and that whole bundle is attached to a broadcast limited to this
 * app's package.
 */
package com.fennovik.android.phone.kdspush;

import android.content.Intent;
import android.os.AsyncTask;

import com.a.heartbeat.HeartbeatClient;
import com.fennovik.android.phone.AppInfo;
import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.log.Logger;

final class PushPollTask extends AsyncTask {

	/**
	 * Supplies the package name that restricts the broadcast and the context that sends it.
	 */
	final PushService service;

	PushPollTask(PushService service) {
		this.service = service;
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected final void onPostExecute(Object result) {
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return pollPushMessages();
	}

	/**
	 * Returns null only when the connection fails; otherwise the loop never exits.
	 */
	private Void pollPushMessages() {
		// Connects once, before the loop; every handshake reuses this connection. Without one the
		// task ends.
		if (!HeartbeatClient.connect(ResourceHelper.getString(R.string.heartbeat_host), "600225", "0",
				AppInfo.getClientId())) {
			return null;
		}
		while (true) {
			try {
				String handshakeInfo = HeartbeatClient.handshake();
				// A reply such as "2@text" gives module "2" and message "text"; in "2@a@b" only
				// "a" is kept, and a reply with no "@" throws, which the catch below absorbs.
				String pushModule = handshakeInfo.split("@")[0];
				String pushMessage = handshakeInfo.split("@")[1];
				Intent intent = new Intent();
				intent.setPackage(service.getPackageName());
				if (pushModule.equals("1"/* 股票预警 */)) {
					Logger.getInstance().debug("KDSPushService", "推送类型：[股票预警]");
					intent.setAction("com.fennovik.push.action.gpyj");
					AppState.extraBundle.putString("NEWS_GPYJ", pushMessage);
					// The entire shared bundle is attached, so keys written earlier travel along
					// too, such as other messages or the receiver's FROM_BROADCAST flags.
					intent.putExtras(AppState.extraBundle);
					service.sendBroadcast(intent);
				} else if (pushModule.equals("2"/* 资讯 */)) {
					Logger.getInstance().debug("KDSPushService", "推送类型：[资讯]");
					intent.setAction("com.fennovik.push.action.zx");
					AppState.extraBundle.putString("NEWS_TSZX", pushMessage);
					intent.putExtras(AppState.extraBundle);
					service.sendBroadcast(intent);
				} else if (pushModule.equals("3"/* 公告 */)) {
					Logger.getInstance().debug("KDSPushService", "推送类型：[公告]");
					intent.setAction("com.fennovik.push.action.gg");
					AppState.extraBundle.putString("NEWS_GG", pushMessage);
					intent.putExtras(AppState.extraBundle);
					service.sendBroadcast(intent);
				} else {
					Logger.getInstance().debug("KDSPushService", "无分类");
				}
			} catch (Exception e) {
				// Any exception, including one from handshake, is printed and the loop retries at
				// once on the same connection.
				e.printStackTrace();
			}
		}
	}
}
