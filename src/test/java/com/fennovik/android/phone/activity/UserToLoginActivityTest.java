package com.fennovik.android.phone.activity;

import static org.junit.Assert.assertEquals;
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

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class UserToLoginActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/** The login screen (page 5007) logs in through the stand-in, keeps the user's name and goes home. */
	@Test
	public void loginKeepsTheNameAndGoesHome() {
		UserToLoginActivity activity = Robolectric.buildActivity(UserToLoginActivity.class).setup().get();
		activity.usernameInput.setText("13912345678");
		activity.passwordInput.setText("secret");
		activity.findViewById(R.id.UserToLogin_LoginButton1).performClick();

		TradeWait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("13912345678", AppInfo.getUserName());
	}
}
