/*
 * Robolectric tests of the fund login page. With both fields filled, the login goes to the stub
 * server and the page then starts the fund home. With the password missing, the page shows a toast
 * instead of sending.
 */
package com.fennovik.android.phone.fund.activity;

import static org.junit.Assert.assertEquals;

import android.widget.Button;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.ScreenWait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundLoginActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/** Page 2028 logs in with the typed account and password and then opens the fund home (2000). */
	@Test
	public void loginOpensFundHome() {
		FundLoginActivity activity = Robolectric.buildActivity(FundLoginActivity.class).setup().get();
		activity.accountEdit.setText("10002");
		activity.passwordEdit.setText("654321");
		((Button) activity.findViewById(R.id.fund_login_button)).performClick();
		// A one-element array lets the lambda store the intent it finds, because a local variable
		// captured by a lambda must stay effectively final.
		android.content.Intent[] next = new android.content.Intent[1];
		// getNextStartedActivity removes the intent as it returns it, so the one found is kept to
		// check afterwards.
		ScreenWait.until(() -> (next[0] = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity()) != null);
		ScreenWait.assertOpens(FundHomeActivity.class, next[0]);
	}

	/** Page 2028 asks for the account and the password before it sends a login. */
	@Test
	public void loginNeedsAccountAndPassword() {
		FundLoginActivity activity = Robolectric.buildActivity(FundLoginActivity.class).setup().get();
		// Only the account is typed, so the empty password alone must stop the login.
		activity.accountEdit.setText("10002");
		((Button) activity.findViewById(R.id.fund_login_button)).performClick();
		assertEquals("请输入账号和密码", ShadowToast.getTextOfLatestToast());
	}
}
