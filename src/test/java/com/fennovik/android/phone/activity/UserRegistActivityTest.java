package com.fennovik.android.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.jy.activity.TradeWait;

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

		TradeWait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(InitActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(name, AppState.ExtraBundle.getString("USER_LOGIN_NAME"));
		assertEquals("secret", AppState.ExtraBundle.getString("USER_LGOIN_PSW"));
	}
}
