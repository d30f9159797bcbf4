package com.fennovik.android.phone.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.fennovik.android.phone.AppInfo;
import com.fennovik.android.phone.activity.MainTabActivity;
import com.fennovik.android.phone.jy.activity.TradeWait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MobileLoginActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/** Logging in by phone (page 5010) through the stand-in keeps the account and opens the main tabs. */
	@Test
	public void phoneLoginOpensTheMainTabs() {
		MobileLoginActivity activity = Robolectric.buildActivity(MobileLoginActivity.class).setup().get();
		activity.usernameInput.setText("13800138000");
		activity.passwordInput.setText("888888");
		activity.loginButton.performClick();

		TradeWait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("13800138000", AppInfo.getAccount());
	}

	/** A number that is not an 11-digit mobile number is refused before anything is sent. */
	@Test
	public void shortNumberIsRefused() {
		MobileLoginActivity activity = Robolectric.buildActivity(MobileLoginActivity.class).setup().get();
		activity.usernameInput.setText("12345");
		activity.passwordInput.setText("888888");
		activity.loginButton.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
