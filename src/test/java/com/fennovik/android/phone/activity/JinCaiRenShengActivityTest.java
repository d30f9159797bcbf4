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
public class JinCaiRenShengActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/** The services page (4003) lists its three sections and then the services the stand-in offers. */
	@Test
	public void listsTheSectionsAndTheServices() {
		JinCaiRenShengActivity activity = Robolectric.buildActivity(JinCaiRenShengActivity.class).setup().get();
		long end = System.currentTimeMillis() + 30000;
		while (activity.adapter == null) {
			if (System.currentTimeMillis() > end) {
				fail("no services shown");
			}
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		assertEquals(5, activity.listView.getAdapter().getCount());
		assertEquals("产品展示", activity.items.get(0));
		assertEquals("晨会纪要", activity.items.get(3));
		assertEquals("行业研究", activity.items.get(4));
	}
}
