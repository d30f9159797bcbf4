package com.fennovik.android.phone.kdspush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.activity.ScreenWait;
import com.fennovik.android.phone.activity.UserLoginActivity;
import com.fennovik.android.phone.news.NewsWait;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PushBroadcastReceiverTest {

	@Before
	public void forgetNotificationContext() {
		NewsWait.forgetNotificationContext();
	}

	/** The shared bundle outlives one test's application: leave it as a fresh start finds it. */
	@After
	public void clearSharedBundle() {
		AppState.ExtraBundle.clear();
	}

	/** After the phone starts, the push service is started. */
	@Test
	public void bootStartsThePushService() {
		Application app = RuntimeEnvironment.getApplication();
		app.sendBroadcast(new Intent("android.intent.action.BOOT_COMPLETED"));
		ScreenWait.until(() -> shadowOf(app).peekNextStartedService() != null);

		assertEquals(PushService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	/** Without the heartbeat server the polling ends, instead of retrying the handshake for ever. */
	@Test
	public void pollingEndsWithoutTheHeartbeatServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
		StubServer.stop();
		try {
			Thread poll = new Thread(() -> new PushPollTask(null).doInBackground());
			poll.setDaemon(true);
			poll.start();
			poll.join(10000);
			assertFalse(poll.isAlive());
		} finally {
			StubServer.start(StubServer.DEFAULT_PORT);
		}
	}

	/**
	 * A notice that the push service hands on while the app is in the background becomes a
	 * notification that opens the login, and leaves the flag that sends the start-up to page 5202.
	 */
	@Test
	public void noticeInBackgroundNotifiesAndFlagsTheNoticePage() {
		Application app = RuntimeEnvironment.getApplication();
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// 与 PushPollTask 发出的广播相同
		Intent push = new Intent("com.fennovik.push.action.gg").setPackage(app.getPackageName());
		AppState.extraBundle.putString("NEWS_GG", "周末系统升级公告");
		push.putExtras(AppState.extraBundle);
		app.sendBroadcast(push);
		ScreenWait.until(() -> !shadowOf(manager).getAllNotifications().isEmpty());

		Notification n = shadowOf(manager).getAllNotifications().get(0);
		assertEquals("周末系统升级公告", shadowOf(n).getContentText().toString());
		ScreenWait.assertOpens(UserLoginActivity.class, shadowOf(n.contentIntent).getSavedIntent());
		assertTrue(AppState.extras.getBoolean("FROM_BROADCAST_XXTZ_TO_NEWS"));
	}
}
