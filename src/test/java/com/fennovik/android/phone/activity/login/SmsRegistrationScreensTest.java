/*
 * Walks the SMS registration screens against the stub server. Before each test the server is
 * started and a full start-up runs, since its login supplies the SMS numbers, providers, uid and
 * token these screens read. The sending screen's SMS is captured through ShadowSmsManager and
 * handed to the server with ShellStub.sms as if it came from a given phone; the screens then find
 * the registration and open the main tabs. inAuthMode reruns the server with a changed authMode
 * setting and always restores it afterwards.
 */
package com.fennovik.android.phone.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import com.fennovik.android.phone.AppInfo;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.InitActivityTest;
import com.fennovik.android.phone.activity.MainTabActivity;
import com.fennovik.android.phone.activity.ScreenWait;
import com.fennovik.android.phone.jy.activity.TradeWait;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager;

import stubs.ShellStub;
import stubs.StubServer;

/** The SMS registration screens 5001 to 5004. */
@RunWith(RobolectricTestRunner.class)
public class SmsRegistrationScreensTest {

	/** A real start: its start-up login hands on the SMS numbers, their providers and the token these screens use. */
	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
		// This must come after the server start, since the start-up login talks to that server.
		InitActivityTest.startUp(new Intent());
	}

	/** 5001 offers one choice per SMS number, "provider[number]", the first one chosen. */
	@Test
	public void providerChoiceListsTheNumbers() {
		Activity activity = Robolectric.buildActivity(RegSelectSmsProviderActivity.class).setup().get();
		// The first and second choices are looked up by the ids 10100 and 10101, which the screen
		// gives its radio buttons in the order of the SMS numbers.
		RadioButton first = (RadioButton) activity.findViewById(10100);
		RadioButton second = (RadioButton) activity.findViewById(10101);
		assertEquals("移动[10690001]", first.getText().toString());
		assertEquals("联通[10690002]", second.getText().toString());
		assertTrue(first.isChecked());
	}

	/** One-key registration on 5002 with no provider chosen yet goes to the provider choice 5001. */
	@Test
	public void oneKeyRegistrationAsksForTheProvider() {
		Activity index = Robolectric.buildActivity(RegSmsIndexActivity.class).setup().get();
		index.findViewById(R.id.reg_index_onekey_submit).performClick();
		// No provider has been chosen in this run, so the one-key button goes to the choice screen
		// instead of sending.
		ScreenWait.assertOpens(RegSelectSmsProviderActivity.class, shadowOf(index).getNextStartedActivity());
	}

	/** 5002 shows 免责声明 when the start-up login's settings ask for it; it shows the server's disclaimer. */
	@Test
	public void disclaimerShowsTheServersText() {
		Activity index = Robolectric.buildActivity(RegSmsIndexActivity.class).setup().get();
		Button disclaimer = (Button) index.findViewById(R.id.reg_index_mzsm_submit);
		assertEquals(View.VISIBLE, disclaimer.getVisibility());
		// The dialog seen before the click is kept so the wait can tell a new one apart from it.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		disclaimer.performClick();
		// A ProgressDialog is also an AlertDialog and may be the latest while the text loads, so
		// the wait passes over it until the disclaimer itself is latest.
		ScreenWait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != before
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("免责声明", shadowOf(shown).getTitle().toString());
		assertEquals("本机证券所载行情与资讯仅供参考，不构成投资建议；据此操作，风险自担。", shadowOf(shown).getMessage().toString());
	}

	/**
	 * Registering by SMS: the second provider is chosen on 5001, 5003 sends "token+userId" to its
	 * number, and when the wait is over the stand-in names the number that sent it: it becomes the
	 * account and the main tabs open; the next start logs that number in.
	 */
	@Test
	public void smsRegistrationKeepsTheSendingNumber() {
		RegSelectSmsProviderActivity select = Robolectric.buildActivity(RegSelectSmsProviderActivity.class).setup().get();
		((RadioButton) select.findViewById(10101)).setChecked(true);
		select.findViewById(R.id.start_regist_next).performClick();
		Intent wait = shadowOf(select).getNextStartedActivity();
		ScreenWait.assertOpens(RegSmsWaitTimeActivity.class, wait);

		RegSmsWaitTimeActivity sending = Robolectric.buildActivity(RegSmsWaitTimeActivity.class, wait).setup().get();
		// The shadow records the last sendTextMessage call, so the sent text can be read back
		// here.
		ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		assertEquals("10690002", sms.getDestinationAddress());
		// the user id is the 特征码 that the start-up login handed out
		assertTrue(sms.getText().endsWith("+" + AppInfo.uid));
		// ShellStub.sms hands that exact text to the server as sent from 13700137000; the waiting
		// screen learns of it from the server.
		ShellStub.sms("13700137000", sms.getText());

		// Peeking keeps the started intent queued for the get on the next line.
		ScreenWait.until(() -> shadowOf(sending).peekNextStartedActivity() != null);
		ScreenWait.assertOpens(MainTabActivity.class, shadowOf(sending).getNextStartedActivity());
		assertEquals("13700137000", AppInfo.getAccount());
		// A new start must skip registration and log in with the number that sent the SMS.
		ScreenWait.assertOpens(MainTabActivity.class, InitActivityTest.startUp(new Intent()));
		assertEquals("13700137000", AppInfo.getUserName());
	}

	/**
	 * With the stand-in in the SMS registration mode (authMode 4), a first start opens 注册 (5002); its
	 * one-key registration goes by the provider choice 5001 and the SMS of 5003 to the main tabs, and
	 * the next start, of the registered number, goes on to the main tabs without 注册.
	 */
	@Test
	public void registeredNumberStartsWithoutRegistration() throws Throwable {
		inAuthMode("4", () -> {
			Intent first = InitActivityTest.startUp(new Intent());
			assertEquals(RegSmsIndexActivity.class.getName(), first.getComponent().getClassName());
			Activity index = Robolectric.buildActivity(RegSmsIndexActivity.class, first).setup().get();
			index.findViewById(R.id.reg_index_onekey_submit).performClick();
			// Each screen is built from the intent the previous one started, as a user would go;
			// the provider is left at its default, the first one.
			Activity select = Robolectric.buildActivity(RegSelectSmsProviderActivity.class, shadowOf(index).getNextStartedActivity()).setup().get();
			select.findViewById(R.id.start_regist_next).performClick();
			Activity sending = Robolectric.buildActivity(RegSmsWaitTimeActivity.class, shadowOf(select).getNextStartedActivity()).setup().get();
			ShellStub.sms("13900139000", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
			ScreenWait.until(() -> shadowOf(sending).peekNextStartedActivity() != null);
			assertEquals(MainTabActivity.class.getName(), shadowOf(sending).getNextStartedActivity().getComponent().getClassName());

			assertEquals(MainTabActivity.class.getName(), InitActivityTest.startUp(new Intent()).getComponent().getClassName());
			assertEquals("13900139000", AppInfo.getUserName());
		});
	}

	/** Runs job with the stand-in in that login mode (its setting authMode), then back in its own. */
	static void inAuthMode(String mode, ThrowingRunnable job) throws Throwable {
		// The data file is copied to a temp file with the authMode line rewritten; replace needs
		// the exact line "authMode|0" between newlines, and if it is not found the copy is
		// unchanged and the mode stays as it was.
		Path data = Files.createTempFile("market", ".txt");
		Files.writeString(data, Files.readString(Paths.get("stubs/data/market.txt")).replace("\nauthMode|0\n", "\nauthMode|" + mode + "\n"));
		System.setProperty("stubs.data", data.toString());
		// The server is stopped and started again so that it reads the file named by the
		// stubs.data property.
		StubServer.stop();
		StubServer.start(StubServer.DEFAULT_PORT);
		try {
			job.run();
		} finally {
			System.clearProperty("stubs.data");
			Files.delete(data);
			StubServer.stop();
			StubServer.start(StubServer.DEFAULT_PORT);
		}
	}

	/** 5004, where the wait for the registration ended unconfirmed, asks again after the SMS reached the stand-in, keeps the number and goes home. */
	@Test
	public void resultRetryFindsTheRegistration() {
		// The SMS is handed over before the result screen opens, so its retry finds the
		// registration already at the server; the text ends in "+" and the uid, like the one the
		// sending screen builds.
		ShellStub.sms("13500135000", "T8+" + AppInfo.uid);
		Activity result = Robolectric.buildActivity(RegSmsResultActivity.class).setup().get();
		result.findViewById(R.id.con_check_result_retry).performClick();
		ScreenWait.until(() -> shadowOf(result).peekNextStartedActivity() != null);
		ScreenWait.assertOpens(MainTabActivity.class, shadowOf(result).getNextStartedActivity());
		assertEquals("13500135000", AppInfo.getAccount());
	}
}
