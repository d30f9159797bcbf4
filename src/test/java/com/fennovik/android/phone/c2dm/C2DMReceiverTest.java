/*
 * Sends a C2DM receive broadcast with a msg extra through the Robolectric application, then checks
 * that a notification is posted whose text is the message without its leading tag and whose
 * content intent opens WDZXNewsActivity. NewsWait.forgetNotificationContext runs before each test
 * so that a context kept from an earlier notification plays no part in this one.
 */
package com.fennovik.android.phone.c2dm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.fennovik.android.phone.activity.ScreenWait;
import com.fennovik.android.phone.news.NewsWait;
import com.fennovik.android.phone.news.activity.WDZXNewsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class C2DMReceiverTest {

	@Before
	public void forgetNotificationContext() {
		NewsWait.forgetNotificationContext();
	}

	/** A news message delivered by the cloud push becomes a notification, shown by a device, that opens "my news". */
	@Test
	public void newsMessageOpensMyNews() {
		Context app = RuntimeEnvironment.getApplication();
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("msg", "[资讯] 新股申购提示");
		// The receiver may post its notification later, so the test polls the NotificationManager
		// shadow until one shows up.
		app.sendBroadcast(message);
		ScreenWait.until(() -> !shadowOf(manager).getAllNotifications().isEmpty());

		Notification n = shadowOf(manager).getAllNotifications().get(0);
		// The "[资讯] " prefix of the message must not be part of the shown text.
		assertEquals("新股申购提示", shadowOf(n).getContentText().toString());
		// getSavedIntent gives the intent wrapped in the PendingIntent, which is what a tap on the
		// notification would start.
		ScreenWait.assertOpens(WDZXNewsActivity.class, shadowOf(n.contentIntent).getSavedIntent());
		// A device drops a notification without a channel from an app that targets Android 8 or later.
		assertTrue(n.getChannelId() != null || app.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.O);
	}
}
