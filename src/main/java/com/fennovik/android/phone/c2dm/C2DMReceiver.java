/*
 * Handles push registration results and incoming push messages. A registration result is checked
 * as unregistered first, then error, then success. The first two clear the stored id, and a
 * SERVICE_NOT_AVAILABLE error also schedules a RETRY broadcast. On success, the account name,
 * cpid, type and telephone saved in the shared "c2dm_preference" store go with the new id to a
 * RegistrationThread, which sends them off the main thread. Incoming messages are split into a
 * bracketed tag and text, and only the news tag raises a notification.
 */
package com.fennovik.android.phone.c2dm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.fennovik.android.phone.news.activity.WDZXNewsActivity;
import com.fennovik.common.android.notification.NotificationHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

public class C2DMReceiver extends BroadcastReceiver {

	private String accountName;

	private int retryDelay = 1000;

	@Override
	public void onReceive(
		final Context context, final Intent intent) {
		String action = intent.getAction();
		if (action.equals("com.google.android.c2dm.intent.REGISTRATION")) {
			Log.i("", "--xxxx-------onReceive--");
			String regId = intent.getStringExtra("registration_id");
			String strError = intent.getStringExtra("error");
			String removed = intent.getStringExtra("unregistered");
			// An unregistered extra wins even when an error extra is also present.
			if (removed != null) {
				Log.i("", "--xx--------removed");
				C2DMPreferences.clearRegistration(context);
			} else if (null != strError) {
				Log.i("", "--xx--------error----" + strError);
				C2DMPreferences.clearRegistration(context);
				if ("SERVICE_NOT_AVAILABLE".equals(strError)) {
					SharedPreferences pref = context.getSharedPreferences("c2dm_preference",
						Context.MODE_PRIVATE);
					// With no stored back_off value, the delay defaults to 5000 ms.
					long backoff = pref.getLong("back_off", 5000L);
					Intent i = new Intent("com.google.android.c2dm.intent.RETRY");
					// Request code 0 with no flags yields the same PendingIntent on every failure,
					// so AlarmManager replaces the pending retry instead of adding a second one.
					PendingIntent retryPIntent = PendingIntent.getBroadcast(context, 0, i, 0);
					int alarmType = AlarmManager.ELAPSED_REALTIME;
					AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
					am.set(alarmType, backoff, retryPIntent);
					SharedPreferences settings = context.getSharedPreferences("c2dm_preference",
						Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = settings.edit();
					editor.putLong("back_off", backoff * 1l);
					editor.commit();
				}
			} else {
				Log.i("", "--xx--------suess");
				System.out.println("注册成功获得的registration_id值：" + regId);
				SharedPreferences preps = context.getSharedPreferences("c2dm_preference",
					Context.MODE_PRIVATE);
				accountName = preps.getString("accountName", "");
				String cpid = preps.getString("cpid", "");
				String type = preps.getString("type", "");
				String telphone = preps.getString("telphone", "");
				// The network send is handed to a thread because onReceive runs on the main
				// thread.
				RegistrationThread t = new RegistrationThread(this, cpid, type, telphone, regId);
				t.start();
			}
		} else if (action.equals("com.google.android.c2dm.intent.RECEIVE")) {
			Bundle extras = intent.getExtras();
			if (null == extras) {
				return;
			}
			String msg = (String) extras.get("msg");
			System.out.println("收到的消息:" + msg);
			// Splits on each whitespace character, so "[资讯] text" gives type "[资讯]" and content
			// "text"; anything after a second space is dropped.
			String type = msg.split("\\s")[0];
			String content = msg.split("\\s")[1];
			// Warning messages are ignored. Only the news tag shows a notification, stamped with
			// the current time formatted as yyyy-MM-dd HH:mm:ss.
			if (!type.equals("[预警]")) {
				if (type.equals("[资讯]")) {
					NotificationHelper.initialize(context);
					NotificationHelper.showNotification("资讯消息提示", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()),
						content, WDZXNewsActivity.class);
				} else if (type.equals("[公告]")) {
					// announcements are not handled
				}
			}
		}
	}

}
