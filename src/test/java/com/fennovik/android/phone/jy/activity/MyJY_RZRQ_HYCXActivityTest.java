/*
 * Checks that the margin contract query form refuses a start date later than its end date. Both
 * dates are put in the shared AppState.ExtraBundle before any activity is built. The page manager
 * is then asked to open page 1241, and the intent it starts is built into a second form whose
 * query button is clicked. The @After method removes both keys so that later tests in the same
 * process don't inherit the reversed range.
 */
package com.fennovik.android.phone.jy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.activity.KMyActivityMgr;
import com.fennovik.android.phone.activity.ScreenWait;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.StubServer;

/** Page 1241 of the project's page manager: the margin contract query form (MyJY_RZRQ_HYCXActivity). */
@RunWith(RobolectricTestRunner.class)
public class MyJY_RZRQ_HYCXActivityTest {

	@Before
	public void startServer() throws Exception {
		// The stub server is started before each test, so it is already listening when any
		// activity is built.
		StubServer.start(21900);
	}

	@After
	public void clearDates() {
		AppState.ExtraBundle.remove("JY_WTCX_START_DATE");
		AppState.ExtraBundle.remove("JY_WTCX_END_DATE");
	}

	/** The page manager opens the variant form for 1241; a start date after the end date is refused there. */
	@Test
	public void startAfterEndIsRefused() {
		AppState.ExtraBundle.putString("JY_WTCX_START_DATE", "20240110");
		AppState.ExtraBundle.putString("JY_WTCX_END_DATE", "20240105");
		// This host activity only supplies the callback that startPage uses to open page 1241.
		MyJY_RZRQ_HYCXActivity host = Robolectric.buildActivity(MyJY_RZRQ_HYCXActivity.class).setup().get();

		new KMyActivityMgr().startPage(host.getCallback(), 1241, null, -1, false);
		// The page manager may start the page from the activity or from the application, so both
		// records are checked.
		Intent next = shadowOf(host).getNextStartedActivity();
		if (next == null) {
			next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		}
		assertNotNull("no page opened", next);
		ScreenWait.assertOpens(MyJY_RZRQ_HYCXActivity.class, next);

		MyJY_RZRQ_HYCXActivity form = Robolectric.buildActivity(MyJY_RZRQ_HYCXActivity.class, next).setup().get();
		// The click only posts its work. Idling the main looper runs it, so the refusal dialog
		// exists before it is read.
		form.findViewById(2131362037).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull("no message shown", dialog);
		TextView message = (TextView) dialog.findViewById(android.R.id.message);
		assertEquals("开始日期不能大于结束日期！", message.getText().toString());
	}
}
