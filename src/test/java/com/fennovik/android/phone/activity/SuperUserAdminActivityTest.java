package com.fennovik.android.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.fennovik.common.net.config.ServerRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SuperUserAdminActivityTest {

	/** The super user screen (page 888) saves a new quote server address and returns home. */
	@Test
	public void savesTheQuoteServerAddress() {
		SuperUserAdminActivity activity = Robolectric.buildActivity(SuperUserAdminActivity.class).setup().get();
		assertEquals("127.0.0.1:21900", activity.quoteAddressEdit.getText().toString());
		activity.quoteAddressEdit.setText("127.0.0.1:21999");
		activity.confirmButton.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("http://127.0.0.1:21999", ServerRegistry.getInstance().getConfig(4).getUrl());
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
	}

	/** An address that is not ip:port is refused and nothing is saved. */
	@Test
	public void refusesAMalformedAddress() {
		SuperUserAdminActivity activity = Robolectric.buildActivity(SuperUserAdminActivity.class).setup().get();
		activity.quoteAddressEdit.setText("quotes.example");
		activity.confirmButton.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("行情地址输入格式错误！", ShadowToast.getTextOfLatestToast());
		assertEquals("http://127.0.0.1:21900", ServerRegistry.getInstance().getConfig(4).getUrl());
	}
}
