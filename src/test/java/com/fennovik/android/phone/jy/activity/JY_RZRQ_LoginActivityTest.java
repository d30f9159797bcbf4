/*
 * Robolectric test of the margin login page on the stub server. It opens the page from the home
 * grid, fills account, password and code, and submits. It then expects the margin home as the next
 * page.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.HomeRoute;
import com.fennovik.android.phone.activity.ScreenWait;
import com.fennovik.common.trade.config.LoginSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class JY_RZRQ_LoginActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/**
	 * The home grid's 融资融券 opens the margin login (page 1229), whose login is checked by the trade server and
	 * then opens the margin home (1230).
	 */
	@Test
	public void loginOpensMarginHome() throws Exception {
		// Trade login data left by earlier tests is cleared, so the login page shows and is not
		// skipped.
		LoginSession.clearTradeLoginData(); // the margin login of earlier tests
		// HomeRoute.open returns the page the label opens; the cast fails with ClassCastException
		// if 融资融券 leads elsewhere.
		JY_RZRQ_LoginActivity activity = (JY_RZRQ_LoginActivity) HomeRoute.open(HomeRoute.start(), "融资融券");
		((EditText) activity.findViewById(R.id.login_account_input)).setText("10001");
		((EditText) activity.findViewById(R.id.login_password_input)).setText("123456");
		TextView code = (TextView) activity.findViewById(R.id.login_captcha_text);
		((EditText) activity.findViewById(R.id.login_captcha_input)).setText(code.getText());
		activity.rightButton.performClick();

		Intent next = TradeWait.next(activity);
		ScreenWait.assertOpens(JY_RZRQ_HomeActivity.class, next);
	}
}
