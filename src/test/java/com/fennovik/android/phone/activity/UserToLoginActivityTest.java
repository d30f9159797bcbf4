/*
 * Checks UserToLoginActivity against StubServer. 13912345678 with a wrong password gets an error
 * dialog and starts nothing. With its own password, 135246, it opens MainTabActivity, becomes
 * AppInfo's user name, and is still logged in on a fresh start through InitActivityTest.startUp.
 */
package com.fennovik.android.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fennovik.android.phone.AppInfo;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.jy.activity.TradeWait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class UserToLoginActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/**
	 * The login screen (page 5007) logs in through the stand-in with the user's own password only,
	 * keeps the user's name and password and goes home; the next start logs that user in.
	 */
	@Test
	public void loginKeepsTheNameAndGoesHome() {
		UserToLoginActivity refused = login("13912345678", "secret");
		// Polled because the refusal comes back from the server after the click returns.
		ScreenWait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "账号或密码错误，请重新输入".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
		assertNull(shadowOf(refused).getNextStartedActivity());

		Intent next = TradeWait.next(login("13912345678", "135246"));
		ScreenWait.assertOpens(MainTabActivity.class, next);
		assertEquals("13912345678", AppInfo.getUserName());

		// 下次启动时以该用户登录
		ScreenWait.assertOpens(MainTabActivity.class, InitActivityTest.startUp(new Intent()));
		assertEquals("13912345678", AppInfo.getUserName());
	}

	/**
	 * Only fills and sends the form, and callers wait for the answer themselves; each call builds
	 * a new page.
	 */
	private static UserToLoginActivity login(String name, String password) {
		UserToLoginActivity activity = Robolectric.buildActivity(UserToLoginActivity.class).setup().get();
		activity.usernameInput.setText(name);
		activity.passwordInput.setText(password);
		activity.findViewById(R.id.UserToLogin_LoginButton1).performClick();
		return activity;
	}
}
