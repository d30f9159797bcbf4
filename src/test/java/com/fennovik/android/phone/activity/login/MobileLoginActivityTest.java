/*
 * Tests the phone-number login screen against a stub server started before each test. Credentials
 * are typed into the activity's fields, the login or register button is clicked, and the outcome
 * is read from Robolectric's shadows (the latest alert dialog, the latest toast, or the next
 * started activity) and from the account AppInfo keeps. One test reruns the server in another
 * login mode through SmsRegistrationScreensTest.inAuthMode and restarts the app with
 * InitActivityTest.startUp to check what a new start brings back.
 */
package com.fennovik.android.phone.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.fennovik.android.phone.AppInfo;
import com.fennovik.android.phone.activity.HomeRoute;
import com.fennovik.android.phone.activity.InitActivityTest;
import com.fennovik.android.phone.activity.MainTabActivity;
import com.fennovik.android.phone.activity.ScreenWait;
import com.fennovik.android.phone.jy.activity.TradeWait;
import com.fennovik.android.phone.stockwarning.activity.GPYJActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MobileLoginActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/**
	 * Logging in by phone (page 5010) through the stand-in with the user's own password keeps the
	 * account and opens the main tabs; another password is refused.
	 */
	@Test
	public void phoneLoginOpensTheMainTabs() {
		// The same number is tried with a wrong password first; a fresh activity is built for the
		// accepted login so the refused screen's state plays no part.
		MobileLoginActivity refused = Robolectric.buildActivity(MobileLoginActivity.class).setup().get();
		refused.usernameInput.setText("13800138000");
		refused.passwordInput.setText("123456");
		refused.loginButton.performClick();
		// The refusal arrives later as an alert, so the wait checks both that a dialog exists and
		// that its message is the refusal text, not that of some other dialog.
		ScreenWait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "账号或密码错误，请重新输入".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
		// getNextStartedActivity returns null when nothing was started, so this shows the refusal
		// kept the user on the login screen.
		assertNull(shadowOf(refused).getNextStartedActivity());

		MobileLoginActivity activity = Robolectric.buildActivity(MobileLoginActivity.class).setup().get();
		activity.usernameInput.setText("13800138000");
		activity.passwordInput.setText("888888");
		activity.loginButton.performClick();

		// peek leaves the intent queued so the get below can take it; polling with get would
		// consume it.
		ScreenWait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent next = shadowOf(activity).getNextStartedActivity();
		ScreenWait.assertOpens(MainTabActivity.class, next);
		// The number typed is what AppInfo now reports as the account.
		assertEquals("13800138000", AppInfo.getAccount());
	}

	/**
	 * In the phone login mode the start opens 5010; a user who logged in there is let into 股票预警
	 * without another login, and, with 记住密码 (checked as the page opens), finds 5010 again at the
	 * next start, the number and password filled in.
	 */
	@Test
	public void nextStartShowsThePhoneLoginAgain() throws Throwable {
		// Everything in the lambda runs with the server in mode "1"; inAuthMode puts the server
		// back in its own mode afterwards, even if an assertion fails.
		SmsRegistrationScreensTest.inAuthMode("1", () -> {
			Intent first = InitActivityTest.startUp(new Intent());
			ScreenWait.assertOpens(MobileLoginActivity.class, first);
			MobileLoginActivity login = Robolectric.buildActivity(MobileLoginActivity.class, first).setup().get();
			login.usernameInput.setText("13912345678");
			login.passwordInput.setText("135246");
			login.loginButton.performClick();
			// TradeWait.next gives the intent the login started, which is then used to build the
			// main tabs.
			Intent home = TradeWait.next(login);
			MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, home).setup().visible().get();
			// Reaching GPYJActivity straight from the tab shows the login made on this screen is
			// accepted there.
			ScreenWait.assertOpens(GPYJActivity.class, HomeRoute.tap(main, "股票预警"));

			// A second start in the same mode must come back to this screen, with both fields
			// filled from what the first login remembered.
			Intent next = InitActivityTest.startUp(new Intent());
			ScreenWait.assertOpens(MobileLoginActivity.class, next);
			MobileLoginActivity again = Robolectric.buildActivity(MobileLoginActivity.class, next).setup().get();
			assertEquals("13912345678", again.usernameInput.getText().toString());
			assertEquals("135246", again.passwordInput.getText().toString());
		});
	}

	/** Quick registration on 5010 makes the number a user of the stand-in, which sends it an activation key. */
	@Test
	public void quickRegistrationSendsTheActivationKey() {
		// Only the number is filled before register is clicked; the result comes back as a toast,
		// so the test waits for its text.
		MobileLoginActivity activity = Robolectric.buildActivity(MobileLoginActivity.class).setup().get();
		activity.usernameInput.setText("13300133000");
		activity.registerButton.performClick();
		ScreenWait.until(() -> "激活码已发送到您的手机，请查收".equals(ShadowToast.getTextOfLatestToast()));
	}

	/** A number that is not an 11-digit mobile number is refused before anything is sent. */
	@Test
	public void shortNumberIsRefused() {
		MobileLoginActivity activity = Robolectric.buildActivity(MobileLoginActivity.class).setup().get();
		activity.usernameInput.setText("12345");
		activity.passwordInput.setText("888888");
		activity.loginButton.performClick();
		// Idling the main looper once is enough here, unlike the polling in the other tests, since
		// the refusal is expected without a server round trip.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
