/*
 * Single shared instance that reads the active network from ConnectivityManager and the first
 * saved server URL from preferences. refresh overwrites the cached availability, type name and
 * extra info, and isNetworkAvailable and showNetInfo call it first, so they always report current
 * values. Host and port are parsed from preferences again on each call. showNetInfo combines all
 * of this into one dialog.
 */
package com.fennovik.common.android.netstatus;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.common.android.base.prefs.PrefsHelper;
import com.fennovik.common.util.TextUtils2;

import java.net.URI;

/**
 * 网络状态：当前网络是否可用、网络类型，以及当前线路的主机和端口。
 */
public final class NetStatusManager {

	private static final NetStatusManager instance = new NetStatusManager();

	/**
	 * Cached by refresh; the values are stale until it runs again.
	 */
	private boolean available = false;
	private String typeName = "";
	private String extraInfo = "";

	private NetStatusManager() {
	}

	public static NetStatusManager getInstance() {
		return instance;
	}

	/** 重新读取网络状态 */
	public final void refresh(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// With no active network, the state is not available and the type and extra info are
		// empty.
		available = info != null && info.isConnected();
		typeName = info == null ? "" : info.getTypeName();
		extraInfo = info == null || info.getExtraInfo() == null ? "" : info.getExtraInfo();
	}

	public final boolean isNetworkAvailable(Context context) {
		refresh(context);
		return available;
	}

	/** 当前线路，取保存的线路地址中的第一个 */
	private URI currentServer() {
		// Server addresses are stored as one comma-separated string, and only the first address
		// counts.
		String urls = (String) PrefsHelper.getPreference(AppConfig.SERVER_PREFS, AppConfig.KEY_URLS, "");
		if (TextUtils2.isEmpty(urls)) {
			return null;
		}
		// URI.create throws IllegalArgumentException when the first address is malformed.
		return URI.create(urls.split(",")[0]);
	}

	public final String getHost() {
		URI server = currentServer();
		// Empty only when nothing is saved; URI.getHost returns null when the address has no host
		// part.
		return server == null ? "" : server.getHost();
	}

	public final int getPort() {
		URI server = currentServer();
		// Zero when nothing is saved; URI.getPort returns -1 when the address has no port.
		return server == null ? 0 : server.getPort();
	}

	/** 显示网络信息 */
	public static void showNetInfo(Activity activity, String title) {
		instance.refresh(activity);
		StringBuilder sb = new StringBuilder();
		sb.append("网络状态：").append(instance.available ? "已连接" : "未连接").append('\n');
		sb.append("网络类型：").append(instance.typeName).append(' ').append(instance.extraInfo).append('\n');
		// getHost and getPort each read preferences again, so the line shows what was saved at the
		// moment the dialog is built.
		sb.append("当前线路：").append(instance.getHost()).append(':').append(instance.getPort());
		new AlertDialog.Builder(activity).setTitle(title).setMessage(sb.toString())
				.setPositiveButton("确定", new DismissClickListener()).show();
	}

	public static void showNetStatusDialog(Activity activity, String title) {
		showNetInfo(activity, title);
	}
}
