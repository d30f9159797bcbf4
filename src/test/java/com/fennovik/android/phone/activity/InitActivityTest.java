/*
 * Tests for the start screen, run against the stub server. `startUp` also serves other tests. It
 * marks the guide and risk notice as done, builds the start screen from a given intent and returns
 * the intent of the screen opened after the start-up login.
 */
package com.fennovik.android.phone.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fennovik.common.android.base.prefs.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class InitActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/** On the very first start, the start screen shows the guide (page 5011) before logging in. */
	@Test
	public void firstStartOpensTheGuide() {
		InitActivity activity = Robolectric.buildActivity(InitActivity.class).setup().get();
		// The next screen is started only after the start screen's start-up work, so the test
		// waits rather than reading it at once.
		Intent next = waitForNextScreen(shadowOf(activity));
		ScreenWait.assertOpens(ImageGuideActivity.class, next);
	}

	/** Once guide and risk notice are done, the start-up login through the stand-in opens the main tabs. */
	@Test
	public void startUpLoginOpensTheMainTabs() {
		ScreenWait.assertOpens(MainTabActivity.class, startUp(new Intent()));
	}

	/**
	 * The start screen (5000) opened by intent, once guide and risk notice are done: its start-up
	 * login through the stand-in, and the screen it opens next.
	 */
	public static Intent startUp(Intent intent) {
		// Without both preferences at 0, a fresh start goes to the guide, as the first test shows,
		// and never reaches the login.
		PrefsHelper.setPreference("user_data", "key_help_on_first", 0);
		PrefsHelper.setPreference("user_data", "key_risk_on_first", 0);
		// Taking the caller's intent lets a test replay an intent the app started, such as the
		// restart in `ServerSelectActivityTest`.
		InitActivity activity = Robolectric.buildActivity(InitActivity.class, intent).setup().get();
		return waitForNextScreen(shadowOf(activity));
	}

	private static Intent waitForNextScreen(ShadowActivity activity) {
		// `peek` leaves the intent queued, so the `get` below still returns it and removes it from
		// the queue.
		ScreenWait.until(() -> activity.peekNextStartedActivity() != null);
		return activity.getNextStartedActivity();
	}
}
