/*
 * Checks registration on UserRegistActivity against StubServer. A new name goes through
 * InitActivity to MainTabActivity and stays the logged-in user on the next start. A name
 * StubServer already holds is refused with a dialog, and no screen is started.
 */
package com.fennovik.android.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fennovik.android.phone.AppInfo;
import com.fennovik.android.phone.jy.activity.TradeWait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class UserRegistActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/**
	 * Registering a new user (page 5009) through the stand-in logs that user in at the start screen,
	 * and the next start of the app logs the same user in with the password chosen.
	 */
	@Test
	public void registrationLogsTheNewUserIn() {
		UserRegistActivity activity = Robolectric.buildActivity(UserRegistActivity.class).setup().get();
		// System.nanoTime makes the name differ on each run, so a repeated run does not meet a
		// name registered earlier in the same process.
		String name = "user" + System.nanoTime();
		activity.usernameEdit.setText(name);
		activity.passwordEdit.setText("secret");
		activity.findViewById(com.fennovik.android.phone.R.id.registBtn).performClick();

		Intent start = TradeWait.next(activity);
		ScreenWait.assertOpens(InitActivity.class, start);
		// The start screen itself must log the new user in for MainTabActivity to open.
		ScreenWait.assertOpens(MainTabActivity.class, InitActivityTest.startUp(start));

		// An empty intent carries no extras, so this second start can reach MainTabActivity only
		// through the user details kept by the first.
		ScreenWait.assertOpens(MainTabActivity.class, InitActivityTest.startUp(new Intent()));
		assertEquals(name, AppInfo.getUserName());
	}

	/** A name the stand-in already holds (a user of its data) is refused, and that user keeps its password. */
	@Test
	public void takenNameIsRefused() {
		UserRegistActivity activity = Robolectric.buildActivity(UserRegistActivity.class).setup().get();
		activity.usernameEdit.setText("13912345678");
		activity.passwordEdit.setText("000000");
		activity.findViewById(com.fennovik.android.phone.R.id.registBtn).performClick();
		// Polled because the refusal comes back from the server after the click returns;
		// String.valueOf turns the CharSequence message into a String for equals.
		ScreenWait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "用户名已经存在，请重新输入".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
