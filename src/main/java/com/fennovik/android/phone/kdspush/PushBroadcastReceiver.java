/*
 * Reacts to boot completion by starting PushService, and to the three push actions sent by
 * PushPollTask by showing a status-bar notification. Each push branch reads its message from the
 * extras key that matches its action, then asks isAppForeground which screen the notification
 * should open. When the app is in front, that is the news screen for that push type. Otherwise it
 * is UserLoginActivity, and a FROM_BROADCAST_*_TO_NEWS flag is set first in the shared
 * AppState.extraBundle. NotificationHelper.initialize is called before every showNotification.
 */
package com.fennovik.android.phone.kdspush;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.activity.UserLoginActivity;
import com.fennovik.android.phone.news.activity.WDZXNewsActivity;
import com.fennovik.android.phone.news.activity.XXTZNewsActivity;
import com.fennovik.android.phone.news.activity.YJXXNewsActivity;
import com.fennovik.common.android.notification.NotificationHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PushBroadcastReceiver extends BroadcastReceiver {

	/**
	 * True only when the top activity of the most recent task belongs to package
	 * com.fennovik.android.phone.
	 */
	private static boolean isAppForeground(Context context) {
		boolean isForeground = false;

		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the single most recent task is requested, so an empty list leaves the result false.
		List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
		if (list.size() > 0) {
			ComponentName cn = list.get(0).topActivity;
			if ("com.fennovik.android.phone".equals(cn.getPackageName())) {
				isForeground = true;
			}
		}

		return isForeground;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The extras are read for every action but used only by the push branches, which look up
		// the message under a per-action key.
		Bundle bundle = intent.getExtras();
		// Actions are compared to fixed strings in turn; an action matching none of them falls
		// through and nothing happens.
		if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
			// 开机启动
			context.startService(new Intent(context, PushService.class));
		} else if (intent.getAction().equals("com.fennovik.push.action.gpyj")) {
			// 状态栏显示推送提示
			String gpyj = bundle.getString("NEWS_GPYJ");
			// 判断当前应用在前台还是后台
			if (isAppForeground(context)) {
				// 分发给界面显示、状态栏显示推送提示
				NotificationHelper.initialize(context);
				// The title is "股票预警", the second argument is the current local time in the
				// pattern yyyy-MM-dd HH:mm:ss, and the body is the pushed text.
				NotificationHelper.showNotification("股票预警", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
						.format(new Date()), gpyj, YJXXNewsActivity.class);
			} else {
				// The notification here targets the login screen, so this flag in the shared
				// bundle records that the tap came from an alert push.
				AppState.extraBundle.putBoolean("FROM_BROADCAST_YJXX_TO_NEWS",
						true);
				// 分发给状态栏显示推送提示
				NotificationHelper.initialize(context);
				NotificationHelper.showNotification("股票预警", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
						.format(new Date()), gpyj, UserLoginActivity.class);
			}
		} else if (intent.getAction().equals("com.fennovik.push.action.zx")) {
			// 状态栏显示推送提示
			String zx = bundle.getString("NEWS_TSZX");
			// 判断当前应用在前台还是后台
			if (isAppForeground(context)) {
				// 分发给界面显示
				NotificationHelper.initialize(context);
				// Information pushes share the title "温馨提示" with announcements; only the target
				// activity and the bundle flag tell them apart.
				NotificationHelper.showNotification("温馨提示", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
						.format(new Date()), zx, WDZXNewsActivity.class);
			} else {
				// Same pattern as the alert branch, but with the flag that records an information
				// push.
				AppState.extraBundle.putBoolean("FROM_BROADCAST_WDZX_TO_NEWS",
						true);
				// 分发给状态栏显示推送提示
				NotificationHelper.initialize(context);
				NotificationHelper.showNotification("温馨提示", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
						.format(new Date()), zx, UserLoginActivity.class);
			}
		} else if (intent.getAction().equals("com.fennovik.push.action.gg")) {
			// 状态栏显示推送提示
			String gg = bundle.getString("NEWS_GG");
			// 判断当前应用在前台还是后台
			if (isAppForeground(context)) {
				// 分发给界面显示
				NotificationHelper.initialize(context);
				NotificationHelper.showNotification("温馨提示", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
						.format(new Date()), gg, XXTZNewsActivity.class);
			} else {
				// Same pattern again, with the flag that records an announcement push.
				AppState.extraBundle.putBoolean("FROM_BROADCAST_XXTZ_TO_NEWS",
						true);
				// 分发给状态栏显示推送提示
				NotificationHelper.initialize(context);
				NotificationHelper.showNotification("温馨提示", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
						.format(new Date()), gg, UserLoginActivity.class);
			}
		}
	}

}
