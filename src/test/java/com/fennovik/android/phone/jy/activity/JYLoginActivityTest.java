/*
 * Tests trade login. Each test starts the stub server and clears the account book and the stored
 * login, so every test begins logged out; after each, the session manager is reset. submitLogin
 * fills in and submits the login page, and next gives the intent it started. The tests cover a
 * login opening the trade page, a change of account, removing a remembered account from the
 * drop-down, a wrong password being refused, and an idle session timing out.
 */
package com.fennovik.android.phone.jy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.Spinner;

import com.fennovik.android.phone.R;

import com.fennovik.android.phone.SessionManager;
import com.fennovik.android.phone.activity.ScreenWait;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.trade.config.LoginSession;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.Accounts;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class JYLoginActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
		// Accounts and login data are cleared so that no test sees remembered accounts or a login
		// left by another. The refused-password test relies on starting logged out.
		Accounts.reset();
		LoginSession.clearLoginData();
	}

	/** Page 1001: the account and password of the account book log in and open the trade page 1002. */
	@Test
	public void loginOpensTradePage() {
		JYLoginActivity activity = TradeWait.submitLogin("10001", "123456");
		Intent[] next = new Intent[1];
		// The intent is captured inside the wait because getNextStartedActivity removes it, so a
		// later call would return null.
		ScreenWait.until(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
		ScreenWait.assertOpens(JYTradeActivity.class, next[0]);
		assertTrue(LoginSession.isLoggedIn());
	}

	/** Page 1001 again after a login (更换账户): the trade page it opens offers the new account's holder accounts. */
	@Test
	public void changedAccountTradesWithItsHolders() {
		TradeWait.next(TradeWait.submitLogin("10001", "123456"));
		// The second login replaces the first, and the trade page built from its intent must use
		// the holders of 10021.
		Intent next = TradeWait.next(TradeWait.submitLogin("10021", "246810"));
		JYTradeActivity trade = Robolectric.buildActivity(JYTradeActivity.class, next).setup().get();
		Spinner holders = (Spinner) trade.findViewById(R.id.trade_zh_spinner);
		// The selected holder account belongs to 10021, not to 10001 from the first login.
		assertEquals("上海A股 A100010021", holders.getSelectedItem().toString());
	}

	/** Page 1001: the accounts it remembers drop down from the image beside the account; the mark after one removes it. */
	@Test
	public void rememberedAccountIsRemoved() {
		TradeWait.next(TradeWait.submitLogin("10001", "123456"));
		TradeWait.next(TradeWait.submitLogin("10021", "246810"));
		// visible and windowFocusChanged leave the login page shown and focused before the arrow
		// is tapped and the drop-down opens.
		JYLoginActivity login = Robolectric.buildActivity(JYLoginActivity.class).setup().visible().windowFocusChanged(true).get();
		TradeWait.tap(login.findViewById(R.id.imageview_textbox_arrow));
		ListView accounts = (ListView) shadowOf(login.getApplication()).getLatestPopupWindow().getContentView().findViewById(2131362366);
		// Both logged-in accounts are remembered in login order, each followed by a space.
		assertEquals("10001 10021 ", TradeWait.texts(accounts));
		TradeWait.tap(accounts.getChildAt(0).findViewById(R.id.logined_account_settings_icon));
		// Tapping the icon in the first row removes 10001, which leaves only 10021.
		assertEquals("10021 ", TradeWait.texts(accounts));
	}

	/** Page 1080: a wrong password is refused with the server's message and nobody is logged in. */
	@Test
	public void wrongPasswordIsRefused() {
		TradeWait.submitLogin("10001", "111111");
		// A ProgressDialog is also an AlertDialog, so the wait passes over it until the message
		// dialog appears.
		ScreenWait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("账号或密码错误，请重新输入", shadowOf(dialog).getMessage().toString());
		// The refusal must leave the session logged out.
		assertFalse(LoginSession.isLoggedIn());
	}

	/** Session timeout: a trade session left idle past the timeout is logged out by the session check. */
	@Test
	public void idleSessionTimesOut() {
		JYLoginActivity activity = TradeWait.submitLogin("10001", "123456");
		ScreenWait.until(() -> shadowOf(activity).getNextStartedActivity() != null);
		assertTrue(LoginSession.isLoggedIn());
		// Sets the last activity one hour back: 60 × 60 × 1000 = 3,600,000 ms.
		TradeTimeoutConfig.lastActiveTime = System.currentTimeMillis() - 60 * 60 * 1000L;
		// Advances the main looper's clock by 11 seconds so that the session check posted on it
		// runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
		assertFalse(LoginSession.isLoggedIn());
	}

	@After
	public void stopSessionCheck() {
		// Resets the session manager so that its check does not carry into the next test.
		SessionManager.reset();
	}
}
