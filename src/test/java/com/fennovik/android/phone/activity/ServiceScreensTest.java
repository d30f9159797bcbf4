package com.fennovik.android.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.fennovik.common.login.LoginConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;

/** The service screens 4005, 4007, 4008 and 4009 open with their layout and stay open; 4008 and 4009 show their data. */
@RunWith(RobolectricTestRunner.class)
public class ServiceScreensTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	@Test
	public void customPageOpens() {
		assertOpens(MyCustomActivity.class);
	}

	@Test
	public void serviceDetailPageOpens() {
		assertOpens(JinCaiRenShengXXActivity.class);
	}

	/** 4008 fills its province choice from the stand-in's province list, after a placeholder row. */
	@Test
	public void openAccountPageListsTheProvinces() {
		SubscribeOpenAccountActivity activity = (SubscribeOpenAccountActivity) assertOpens(SubscribeOpenAccountActivity.class);
		long end = System.currentTimeMillis() + 30000;
		while (activity.provinceSpinner.getAdapter().getCount() < 3) {
			if (System.currentTimeMillis() > end) {
				fail("no provinces shown");
			}
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		assertEquals("广东", activity.provinceSpinner.getAdapter().getItem(1));
		assertEquals("北京", activity.provinceSpinner.getAdapter().getItem(2));
	}

	/** 4009 loads the insurance address from the start-up login, adding the missing scheme. */
	@Test
	public void insureServicePageLoadsTheLoginAddress() {
		String saved = LoginConfig.investorProtectUrl;
		LoginConfig.investorProtectUrl = "127.0.0.1:21900/insure";
		try {
			InsureServiceViewActivity activity = (InsureServiceViewActivity) assertOpens(InsureServiceViewActivity.class);
			assertEquals("http://127.0.0.1:21900/insure", shadowOf(activity.webView).getLastLoadedUrl());
		} finally {
			LoginConfig.investorProtectUrl = saved;
		}
	}

	/** Without that address 4009 still opens (it only shows a hint). */
	@Test
	public void insureServicePageOpensWithoutAddress() {
		String saved = LoginConfig.investorProtectUrl;
		LoginConfig.investorProtectUrl = null;
		try {
			assertOpens(InsureServiceViewActivity.class);
		} finally {
			LoginConfig.investorProtectUrl = saved;
		}
	}

	private static Activity assertOpens(Class<? extends Activity> screen) {
		Activity activity = Robolectric.buildActivity(screen).setup().get();
		long end = System.currentTimeMillis() + 500;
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
