/*
 * Reads and writes single SharedPreferences values in a named private file. The runtime type of
 * the default or of the value picks the typed getter or putter. Both methods need AppContext to
 * already hold a Context.
 */
package com.fennovik.common.android.base.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.fennovik.common.android.base.AppContext;

public final class PrefsHelper {
	public static Object getPreference(String sharedPreferenceName, String key, Object defaultValue) {
		SharedPreferences prefs = AppContext.getContext().getSharedPreferences(
				sharedPreferenceName,
				Context.MODE_PRIVATE);

		// Without the key, the default comes back unchanged. A null default, or a type outside the
		// five listed, also comes back unchanged even when the key exists. SharedPreferences
		// throws ClassCastException when the stored type differs: with int 5 stored, a default of
		// 0L fails, while a default of 0 returns 5.
		if (prefs.contains(key)) {
			if (defaultValue instanceof String) {
				defaultValue = prefs.getString(key, (String) defaultValue);
			} else if (defaultValue instanceof Long) {
				defaultValue = prefs.getLong(key, (Long) defaultValue);
			} else if (defaultValue instanceof Integer) {
				defaultValue = prefs.getInt(key, (Integer) defaultValue);
			} else if (defaultValue instanceof Float) {
				defaultValue = prefs.getFloat(key, (Float) defaultValue);
			} else if (defaultValue instanceof Boolean) {
				defaultValue = prefs.getBoolean(key, (Boolean) defaultValue);
			}
		}

		return defaultValue;
	}

	public static void setPreference(String sharedPreferenceName, String key, Object value) {
		SharedPreferences.Editor editor = AppContext.getContext().getSharedPreferences(
				sharedPreferenceName,
				Context.MODE_PRIVATE).edit();

		if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else if (value instanceof Integer) {
			editor.putInt(key, (Integer) value);
		} else if (value instanceof String) {
			editor.putString(key, (String) value);
		} else if (value instanceof Long) {
			editor.putLong(key, (Long) value);
		} else if (value instanceof Float) {
			editor.putFloat(key, (Float) value);
		}

		// commit() writes synchronously. A null or unsupported value, such as a Double, puts
		// nothing but still commits.
		editor.commit();
	}

}
