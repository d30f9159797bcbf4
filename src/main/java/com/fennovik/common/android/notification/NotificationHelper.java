/*
 * Posts status-bar notifications through a NotificationManager cached from the Context given to
 * initialize. Each notification opens the given activity when tapped.
 */
package com.fennovik.common.android.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public final class NotificationHelper {
	private static int                 notificationId      = 0;
	private static NotificationHelper  instance            = new NotificationHelper();
	private static Context             context             = null;
	private static NotificationManager notificationManager = null;

	public static NotificationHelper initialize(Context context) {
		// Only the first context is kept; later calls with another context change nothing and
		// return the same instance.
		if (NotificationHelper.context == null) {
			NotificationHelper.context = context;
		}

		if (notificationManager == null) {
			notificationManager = (NotificationManager) NotificationHelper.context
					.getSystemService(Context.NOTIFICATION_SERVICE);
		}

		return instance;
	}

	/**
	 * cancelAll and showNotification need initialize to have run first; otherwise the static
	 * fields are null and these calls throw NullPointerException.
	 */
	public static void cancelAll() {
		notificationManager.cancelAll();
	}

	public static void showNotification(String ticker, String title, String text, Class targetActivity) {
		// 2130837664: drawable resource id of the notification icon
		Intent intent = new Intent(context, targetActivity);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, new Intent(context, targetActivity), PendingIntent.FLAG_IMMUTABLE);
		Notification notification = new Notification.Builder(context).setSmallIcon(2130837664).setTicker(ticker)
				.setWhen(System.currentTimeMillis()).setDefaults(Notification.DEFAULT_SOUND)
				.setContentTitle(title).setContentText(text).setContentIntent(pendingIntent).build();

		// The id grows by one per call, so each notification gets its own slot instead of
		// replacing the last one: the first uses 0, the next 1.
		notificationManager.notify(notificationId, notification);
		notificationId++;
	}
}
