/*
 * Checks registration by hand against the stub server. The phone number is typed into the form and
 * submitted; the screen must then start MainTabActivity, and AppInfo must hold the number as the
 * account. A further InitActivityTest.startUp then runs a new start, which must reach the main
 * tabs logged in as that number.
 */
package com.fennovik.android.phone.activity.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.fennovik.android.phone.AppInfo;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.InitActivityTest;
import com.fennovik.android.phone.activity.MainTabActivity;
import com.fennovik.android.phone.activity.ScreenWait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RegSmsHandworkActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/**
	 * Registering by hand (page 5005) with a mobile number keeps it as the account and goes home;
	 * the next start logs that number in.
	 */
	@Test
	public void handRegistrationKeepsTheNumber() {
		RegSmsHandworkActivity activity = Robolectric.buildActivity(RegSmsHandworkActivity.class).setup().get();
		((EditText) activity.findViewById(R.id.reg_handwork_phone_number)).setText("13600136000");
		// Only the number field is filled; submit is found by its view id, as the form's fields
		// are.
		activity.findViewById(R.id.reg_handwork_submit).performClick();

		// The reply is awaited by peeking, which leaves the started intent queued for the get
		// below.
		ScreenWait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent next = shadowOf(activity).getNextStartedActivity();
		ScreenWait.assertOpens(MainTabActivity.class, next);
		assertEquals("13600136000", AppInfo.getAccount());

		// 下次启动时以该号码登录
		ScreenWait.assertOpens(MainTabActivity.class, InitActivityTest.startUp(new Intent()));
		// getUserName, not getAccount, is checked here: it shows the new start's login used the
		// registered number.
		assertEquals("13600136000", AppInfo.getUserName());
	}
}
