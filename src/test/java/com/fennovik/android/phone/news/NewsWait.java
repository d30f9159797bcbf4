/*
 * Resets NotificationHelper's static state between tests through reflection.
 */
package com.fennovik.android.phone.news;

import com.fennovik.common.android.notification.NotificationHelper;

import java.lang.reflect.Field;

/** Clears what the notification helper keeps from one news test to the next. */
public final class NewsWait {
	private NewsWait() {
	}

	/**
	 * NotificationHelper keeps the first context it is given in static fields, which outlive one
	 * test's application: forget it so that the notifications go to this test's manager.
	 */
	public static void forgetNotificationContext() {
		try {
			// Both fields are set to null; a missing field fails the test at once rather than
			// leaving the old context in place.
			for (String name : new String[] { "context", "notificationManager" }) {
				Field f = NotificationHelper.class.getDeclaredField(name);
				f.setAccessible(true);
				f.set(null, null);
			}
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
