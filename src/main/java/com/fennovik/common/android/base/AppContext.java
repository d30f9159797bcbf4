/*
 * Static holder for one shared Context; getContext returns null until setContext runs.
 */
package com.fennovik.common.android.base;

import android.content.Context;

public final class AppContext {
	private static Context context;

	public static Context getContext() {
		return context;
	}

	public static void setContext(Context context) {
		AppContext.context = context;
	}
}
