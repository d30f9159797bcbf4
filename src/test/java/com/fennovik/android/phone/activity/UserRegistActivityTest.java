package com.fennovik.android.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.fennovik.android.phone.AppState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class UserRegistActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/** Registering a new user (page 5009) through the stand-in hands name and password to the start screen. */
	@Test
	public void registrationLogsTheNewUserIn() {
		UserRegistActivity activity = Robolectric.buildActivity(UserRegistActivity.class).setup().get();
		String name = "user" + System.nanoTime();
		activity.usernameEdit.setText(name);
		activity.passwordEdit.setText("secret");
		activity.findViewById(com.fennovik.android.phone.R.id.registBtn).performClick();

		long end = System.currentTimeMillis() + 30000;
		while (shadowOf(activity).peekNextStartedActivity() == null) {
			if (System.currentTimeMillis() > end) {
				fail("no next screen");
			}
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(InitActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(name, AppState.ExtraBundle.getString("USER_LOGIN_NAME"));
		assertEquals("secret", AppState.ExtraBundle.getString("USER_LGOIN_PSW"));
	}
}
