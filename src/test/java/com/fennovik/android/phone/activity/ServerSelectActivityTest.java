package com.fennovik.android.phone.activity;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.RadioButton;

import com.fennovik.android.phone.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ServerSelectActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/** The speed test (page 40) pings the listed servers and shows each one's answer time. */
	@Test
	public void speedTestShowsTheAnswerTime() {
		ServerSelectActivity activity = Robolectric.buildActivity(ServerSelectActivity.class).setup().get();
		activity.findViewById(R.id.menu_reload_server_btn).performClick();
		ServerItemHolder holder = activity.getItemHolder(activity.currentServerType * 100);
		RadioButton first = holder.getRadioButton();

		long end = System.currentTimeMillis() + 30000;
		while (!first.getText().toString().endsWith("ms)")) {
			if (System.currentTimeMillis() > end) {
				fail("no answer time: " + first.getText());
			}
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		// The row shows its server's address followed by the measured time, e.g. "http://host:port(25ms)".
		String title = holder.getTitle();
		assertTrue(title != null);
		assertTrue(first.getText().toString().matches(java.util.regex.Pattern.quote(title) + "\\(\\d+ms\\)"));
	}
}
