package com.fennovik.android.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ChanPinZhanShiActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/** The products page (4004) lists the products the stand-in has on show, each with a check box. */
	@Test
	public void listsTheProductsOnShow() {
		ChanPinZhanShiActivity activity = Robolectric.buildActivity(ChanPinZhanShiActivity.class).setup().get();
		long end = System.currentTimeMillis() + 30000;
		while (activity.articlePacket == null) {
			if (System.currentTimeMillis() > end) {
				fail("no products shown");
			}
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		assertEquals(2, activity.listAdapter.getCount());
		assertEquals("金股组合", activity.itemList.get(0));
		assertEquals("基金优选", activity.itemList.get(1));
	}
}
