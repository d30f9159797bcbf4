package com.fennovik.android.phone.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.RadioButton;

import com.fennovik.common.login.LoginConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;

/** The SMS registration screens 5001 to 5004 open with their layout. */
@RunWith(RobolectricTestRunner.class)
public class SmsRegistrationScreensTest {

	private String[] savedNumbers;
	private String[] savedProviders;

	/** The start-up login hands on the SMS numbers and their providers these screens list. */
	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
		savedNumbers = LoginConfig.serverList;
		savedProviders = LoginConfig.extraList;
		LoginConfig.serverList = new String[] { "10690001", "10690002" };
		LoginConfig.extraList = new String[] { "移动", "联通" };
	}

	@After
	public void restoreLoginConfig() {
		LoginConfig.serverList = savedNumbers;
		LoginConfig.extraList = savedProviders;
	}

	/** 5001 offers one choice per SMS number, "provider[number]", the first one chosen. */
	@Test
	public void providerChoiceListsTheNumbers() {
		Activity activity = assertOpens(RegSelectSmsProviderActivity.class);
		RadioButton first = (RadioButton) activity.findViewById(10100);
		RadioButton second = (RadioButton) activity.findViewById(10101);
		assertEquals("移动[10690001]", first.getText().toString());
		assertEquals("联通[10690002]", second.getText().toString());
		assertTrue(first.isChecked());
	}

	@Test
	public void smsIndexOpens() {
		assertOpens(RegSmsIndexActivity.class);
	}

	@Test
	public void waitScreenOpens() {
		assertOpens(RegSmsWaitTimeActivity.class);
	}

	@Test
	public void resultScreenOpens() {
		assertOpens(RegSmsResultActivity.class);
	}

	private static Activity assertOpens(Class<? extends Activity> screen) {
		Activity activity = Robolectric.buildActivity(screen).setup().get();
		long end = System.currentTimeMillis() + 300;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		assertNotNull(activity.findViewById(android.R.id.content));
		assertFalse(activity.isFinishing());
		return activity;
	}
}
