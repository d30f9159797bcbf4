/*
 * Clears the stored push registration by committing an empty string under "dm_registration" in the
 * private "c2dm_preference" preferences.
 */
package com.fennovik.android.phone.c2dm;

import android.content.Context;
import android.content.SharedPreferences;

public final class C2DMPreferences {

	static void clearRegistration(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("c2dm_preference",
			Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("dm_registration", "");
		editor.commit();
	}

}
