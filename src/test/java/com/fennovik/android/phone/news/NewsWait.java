package com.fennovik.android.phone.news;

import com.fennovik.android.phone.jy.activity.TradeWait;
import com.fennovik.common.android.notification.NotificationHelper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** Runs the main looper until the answers of the stand-in server have been shown. */
public final class NewsWait {
	private NewsWait() {
	}

	/**
	 * NotificationHelper keeps the first context it is given in static fields, which outlive one
	 * test's application: forget it so that the notifications go to this test's manager.
	 */
	public static void forgetNotificationContext() {
		try {
			for (String name : new String[] { "context", "notificationManager" }) {
				Field f = NotificationHelper.class.getDeclaredField(name);
				f.setAccessible(true);
				f.set(null, null);
			}
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Runs the main looper until done holds; fails after 15 s (the trade tests' wait). */
	public static void until(BooleanSupplier done) {
		TradeWait.until(done);
	}
}
