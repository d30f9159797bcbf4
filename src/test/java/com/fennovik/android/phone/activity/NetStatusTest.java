/*
 * Checks that the start screen's network information menu reports the connection state and the
 * configured server line. The start screen is only created and its menu handler is called
 * directly, so no login runs.
 */
package com.fennovik.android.phone.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.fennovik.android.phone.R;
import com.fennovik.common.android.base.prefs.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class NetStatusTest {

	/** The start screen's "network information" menu shows the connection state and the current server. */
	@Test
	public void networkInformationShowsTheConnectionAndServer() {
		PrefsHelper.setPreference("user_data", "key_help_on_first", 0);
		PrefsHelper.setPreference("user_data", "key_risk_on_first", 0);
		// The stored server list decides which line the dialog names; the expected text shows host
		// and port without the scheme.
		PrefsHelper.setPreference("server_config", "key_urls", "http://127.0.0.1:21900");
		// Only `create()` is called, so the screen is never started or resumed.
		InitActivity activity = Robolectric.buildActivity(InitActivity.class).create().get();
		activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_net_info));
		// The dialog is shown through posted work, so the looper runs before the latest dialog is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		String message = shadowOf(dialog).getMessage().toString();
		// The message is also passed as the assertion text, so a failure prints what the dialog
		// actually said.
		assertTrue(message, message.contains("网络状态：已连接"));
		assertTrue(message, message.contains("当前线路：127.0.0.1:21900"));
	}
}
