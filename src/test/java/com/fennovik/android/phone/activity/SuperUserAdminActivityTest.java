package com.fennovik.android.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.jy.activity.TradeWait;

import com.fennovik.common.net.config.ServerRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SuperUserAdminActivityTest {

	/**
	 * One slot per key, filled in the order of the keys array in rememberAddresses and handed
	 * whole to saveServerAddresses in restoreAddresses.
	 */
	private final String[] saved = new String[4];

	@Before
	public void rememberAddresses() {
		int[] keys = { 2, 4, 8, 16 };
		for (int i = 0; i < keys.length; i++) {
			saved[i] = ServerRegistry.getInstance().getConfig(keys[i]).getUrl().replace("http://", "");
		}
	}

	/** The server table outlives one test: put the addresses back for the other tests. */
	@After
	public void restoreAddresses() {
		SuperUserAdminActivity.saveServerAddresses(saved);
	}

	/**
	 * The super user screen (page 888), opened by typing kds888 in the stock search of 资讯中心, scrolls
	 * its 确定 whole onto the screen and its index bar offers no stock to add (加自选), as it shows none;
	 * it saves a new quote server address and returns home.
	 */
	@Test
	public void savesTheQuoteServerAddress() throws Exception {
		Activity news = HomeRoute.open(HomeRoute.start(), "资讯中心");
		ScreenWait.labelled(news.getWindow().getDecorView(), "搜索").performClick();
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.searchText)).setText("kds888");
		// TradeWait.next(news) yields the intent the search started, and setup plus visible lay
		// the screen out so its views can be found by label.
		SuperUserAdminActivity activity = Robolectric.buildActivity(SuperUserAdminActivity.class, TradeWait.next(news)).setup().visible().get();
		assertNull(ScreenWait.labelled(activity.getWindow().getDecorView(), "加自选"));
		activity.quoteAddressEdit.setText("127.0.0.1:21999");
		TradeWait.tap(activity.confirmButton);
		// Runs the work the confirm tap posted to the main looper before the registry is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("http://127.0.0.1:21999", ServerRegistry.getInstance().getConfig(4).getUrl());
		Intent next = shadowOf(activity).getNextStartedActivity();
		ScreenWait.assertOpens(MainTabActivity.class, next);
		ScreenWait.settle();
	}

	/** An address that is not ip:port is refused and nothing is saved. */
	@Test
	public void refusesAMalformedAddress() {
		SuperUserAdminActivity activity = Robolectric.buildActivity(SuperUserAdminActivity.class).setup().get();
		// Read before the tap so the last assertion proves the refused input left entry 4
		// unchanged.
		String before = ServerRegistry.getInstance().getConfig(4).getUrl();
		activity.quoteAddressEdit.setText("quotes.example");
		activity.confirmButton.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("行情地址输入格式错误！", ShadowToast.getTextOfLatestToast());
		assertEquals(before, ServerRegistry.getInstance().getConfig(4).getUrl());
	}
}
