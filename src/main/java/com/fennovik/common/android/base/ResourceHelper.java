/*
 * Static shortcuts over one Resources object captured by init; every getter passes the given
 * resource id straight to it.
 */
package com.fennovik.common.android.base;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class ResourceHelper {
	private static Resources resources;

	public static String getString(int id) {
		return resources.getString(id);
	}

	/**
	 * Must run before any getter; until then resources is null and each getter throws
	 * NullPointerException. A later call replaces the cached Resources, and an unknown id makes
	 * Resources throw NotFoundException.
	 */
	public static void init(Context context) {
		resources = context.getResources();
	}

	public static int getColor(int id) {
		return resources.getColor(id);
	}

	public static int getDimensionPixelSize(int id) {
		return resources.getDimensionPixelSize(id);
	}

	public static String[] getStringArray(int id) {
		return resources.getStringArray(id);
	}

	public static Drawable getDrawable(int id) {
		return resources.getDrawable(id);
	}

	public static int getInteger(int id) {
		return resources.getInteger(id);
	}

	public static int[] getIntArray(int id) {
		return resources.getIntArray(id);
	}

}
