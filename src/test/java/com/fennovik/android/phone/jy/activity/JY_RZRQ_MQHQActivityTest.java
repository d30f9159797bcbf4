/*
 * Robolectric test of the sale-to-repay page for margin account 10021. @Before logs in and adds
 * 5000 of borrowed cash, which gives the account a debt to repay. The test hands the page its mode
 * and then its stock through AppState.ExtraBundle. It sells 1000 shares at the quote's second bid
 * and checks the debt and holding in the stub account. @After removes the bundle keys it set,
 * along with resetting the session.
 */
package com.fennovik.android.phone.jy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.SessionManager;
import com.fennovik.android.phone.activity.ScreenWait;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.Accounts;

/** Sale to repay (卖券还款, page 1254 in mode 21) of margin account 10021 after the margin login 1229. */
@RunWith(RobolectricTestRunner.class)
public class JY_RZRQ_MQHQActivityTest {

	@Before
	public void marginLogin() throws Exception {
		TradeWait.marginLogin("10021", "246810");
		Accounts.get("10021").borrow(5000); // borrowed cash of an earlier financed buy: 305000.00 in cash
	}

	@After
	public void stopSessionCheck() {
		SessionManager.reset();
		// ExtraBundle outlives the test's activities, so the mode and stock code are removed here,
		// where other pages cannot read them later.
		AppState.ExtraBundle.remove("JY_MM");
		AppState.ExtraBundle.remove("HQ_STOCKCODE");
	}

	/** The sale at the quote row tapped fills and pays the financing debt back from its proceeds. */
	@Test
	public void saleRepaysDebt() throws Exception {
		// The mode is put before the page is built, so it is present when the page starts.
		AppState.ExtraBundle.putInt("JY_MM", 21);
		ActivityController<JY_RZRQ_MQHQActivity> page = Robolectric.buildActivity(JY_RZRQ_MQHQActivity.class).setup();
		JY_RZRQ_MQHQActivity activity = page.get();
		shadowOf(Looper.getMainLooper()).idle();
		// The stock arrives in the bundle while the page is paused, and the resume is expected to
		// pick it up, as when a quote page hands one back.
		page.pause();
		AppState.ExtraBundle.putString("HQ_STOCKCODE", "600000");
		AppState.ExtraBundle.putString("HQ_STOCKNAME", "浦发银行");
		page.resume();
		// Advancing the main looper clock by 50 ms runs work the page posted with a delay after
		// resuming.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		TextView sellable = (TextView) activity.findViewById(2131362067);
		ScreenWait.until(() -> "20000".equals(sellable.getText().toString()));

		activity.findViewById(R.id.a_btn_02_sell).performClick(); // the second bid of the quote
		// The tapped quote row fills the price field with 7.94.
		assertEquals("7.94", ((EditText) activity.findViewById(2131362063)).getText().toString());
		((EditText) activity.findViewById(2131362070)).setText("1000");
		activity.findViewById(2131362104).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// A missing dialog or a ProgressDialog means the confirmation never appeared.
		if (dialog == null || dialog instanceof ProgressDialog) {
			fail("no confirmation shown");
		}
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ScreenWait.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("委托已提交"));

		Accounts.Account a = Accounts.get("10021");
		// Proceeds of 1000 × 7.94 = 7940 exceed the 5000 debt, so the debt falls to 0. The holding
		// falls from 20000 to 19000.
		assertEquals(0, a.marginDebt, 1e-6);
		assertEquals(19000, a.holding("600000").qty);
	}
}
