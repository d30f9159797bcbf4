/*
 * Tests the login page UserLoginActivity against StubServer, which every test starts on its
 * default port. A wrong password returns to the login page with a toast. A wrong verify code keeps
 * the user on the page with a new code. A user login after a guest one lifts the guest prompt on
 * the warning screen. The static helper login fills the form, picks the list's fourth code, sends
 * it and returns the intent the page started, which InitActivityTest.startUp then carries through
 * the start screen.
 */
package com.fennovik.android.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.jy.activity.TradeWait;
import com.fennovik.android.phone.news.activity.YJXXNewsActivity;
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
public class UserLoginActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/**
	 * The login page (5008) takes name, the verify code picked from the list and password to the
	 * start screen, whose start-up login the stand-in lets in with the user's own password only.
	 */
	@Test
	public void loginChecksThePasswordTyped() {
		// 654321 is not this user's password and 123456 is, so the same name is refused first and
		// let in second.
		Intent refused = InitActivityTest.startUp(login("10001", "654321"));
		ScreenWait.assertOpens(UserLoginActivity.class, refused);
		assertEquals("账号或密码错误，请重新输入", ShadowToast.getTextOfLatestToast());

		Intent home = InitActivityTest.startUp(login("10001", "123456"));
		ScreenWait.assertOpens(MainTabActivity.class, home);
	}

	/** A verify code other than the displayed one is refused on the page with a new code. */
	@Test
	public void wrongVerifyCodeIsRefused() {
		UserLoginActivity activity = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
		activity.usernameEdit.setText("10001");
		activity.passwordEdit.setText("123456");
		activity.codeSubmitButton.performClick();
		// Copied before a code is picked, since a refusal makes the page set up a new code.
		String[] codes = activity.randomCodes.clone();
		// codes[3] is the displayed one, so this finds the first entry that differs from it; with
		// codes {"12","12","34","12"} the loop stops at 2.
		int wrong = 0;
		while (codes[wrong].equals(codes[3])) {
			wrong++;
		}
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(wrong);
		activity.findViewById(R.id.registBtn).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertNull(shadowOf(activity).getNextStartedActivity());
		AlertDialog hint = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("验证码错误,请重新选择验证码", shadowOf(hint).getMessage().toString());
		// An empty button text shows the code was reset after the refusal.
		assertTrue(activity.codeSubmitButton.getText().toString().isEmpty());
	}

	/**
	 * A guest (游客登录) is asked to log in before the warning list; once the user logs in on this
	 * page, 5200's 股票预警 opens the list 5301 without asking again.
	 */
	@Test
	public void userLoginAfterGuestEndsTheGuestMode() {
		UserLoginActivity guest = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
		View guestLogin = guest.findViewById(R.id.guestLoginView);
		// A DOWN and an UP at point (1,1) with the same timestamp, sent as raw touch events, make
		// one tap on the guest view.
		long now = SystemClock.uptimeMillis();
		guestLogin.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		guestLogin.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
		// TradeWait.next gives the intent the guest tap started, and startUp carries it through
		// the start screen so guest mode is in force.
		InitActivityTest.startUp(TradeWait.next(guest));
		YJXXNewsActivity asGuest = Robolectric.buildActivity(YJXXNewsActivity.class).setup().get();
		asGuest.findViewById(R.id.btn_opration).performClick();
		assertEquals("用户登录后可免费使用", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		// This user login runs in the same process right after the guest start, so it must replace
		// the guest state that start left.
		InitActivityTest.startUp(login("13800138000", "888888"));
		YJXXNewsActivity asUser = Robolectric.buildActivity(YJXXNewsActivity.class).setup().get();
		asUser.findViewById(R.id.btn_opration).performClick();
		ScreenWait.assertOpens(GPYJActivity.class, shadowOf(asUser).getNextStartedActivity());
	}

	/**
	 * The login page filled in, the displayed verify code (the fourth of the list) picked, and sent;
	 * the intent of the start screen it opens.
	 */
	public static Intent login(String name, String password) {
		UserLoginActivity activity = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
		activity.usernameEdit.setText(name);
		activity.passwordEdit.setText(password);
		activity.codeSubmitButton.performClick();
		// Index 3 is the displayed code, the entry wrongVerifyCodeIsRefused avoids.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
		activity.findViewById(R.id.registBtn).performClick();
		// Lets the work posted by the send run, so the started intent is recorded before it is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(activity).getNextStartedActivity();
	}
}
