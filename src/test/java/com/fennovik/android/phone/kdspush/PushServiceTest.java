package com.fennovik.android.phone.kdspush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.activity.UserLoginActivity;
import com.fennovik.android.phone.news.NewsWait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
		NewsWait.forgetNotificationContext();
	}

	/**
	 * A notice pushed over the heartbeat socket while the app is in the background becomes a
	 * notification that opens the login, and leaves the flag that sends the start-up to page 5202.
	 */
	@Test
	public void pushedNoticeBecomesNotificationAndStartFlag() {
		Context app = RuntimeEnvironment.getApplication();
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Robolectric.buildService(PushService.class).create();
		long[] next = { 0 };
		NewsWait.until(() -> {
			// 推送服务连上心跳端口之前发出的消息会丢失，所以每半秒重发一次
			if (System.currentTimeMillis() >= next[0]) {
				StubServer.push("3", "周末系统升级公告");
				next[0] = System.currentTimeMillis() + 500;
			}
			return !shadowOf(manager).getAllNotifications().isEmpty();
		});

		Notification n = shadowOf(manager).getAllNotifications().get(0);
		assertEquals("周末系统升级公告", shadowOf(n).getContentText().toString());
		Intent opens = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(UserLoginActivity.class.getName(), opens.getComponent().getClassName());
		assertTrue(AppState.extras.getBoolean("FROM_BROADCAST_XXTZ_TO_NEWS"));
	}
}
