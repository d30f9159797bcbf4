/*
 * Checks, with a StubServer started on its default port before the test, that the first row of the
 * multi-bank home page starts the bank balance page.
 */
package com.fennovik.android.phone.jy.activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.ScreenWait;
import com.fennovik.android.phone.jy.dkhdyh.activity.MyJY_DKHDYH_YHYEActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class JY_DKHDYH_HomeActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/** Page 1401: the multi-bank home's first entry (银行余额) opens the bank balance page (1211). */
	@Test
	public void menuItemOpensItsPage() {
		JY_DKHDYH_HomeActivity activity = Robolectric.buildActivity(JY_DKHDYH_HomeActivity.class).setup().get();
		ListView menu = (ListView) activity.findViewById(R.id.bjzr_home_listview);
		menu.performItemClick(menu.getChildAt(0), 0, 0);
		// Runs the main looper's queued work, so a start posted by the click has happened before
		// the Intent is read.
		shadowOf(Looper.getMainLooper()).idle();

		Intent next = shadowOf(activity).getNextStartedActivity();
		// The start may be recorded on the activity or on the application, so the application's
		// record is read when the activity has none.
		if (next == null) {
			next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		}
		assertNotNull("no page opened", next);
		ScreenWait.assertOpens(MyJY_DKHDYH_YHYEActivity.class, next);
	}
}
