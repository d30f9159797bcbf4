package com.fennovik.android.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fennovik.common.android.base.stockcode.ConfigCache;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeUserStockActivityTest {
	private String savedCodes;

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
		savedCodes = ConfigCache.getInstance().getCodes();
	}

	@After
	public void restoreCodes() {
		ConfigCache.getInstance().setCodes(savedCodes.split(","));
	}

	/** The watch-list tab (page 12) shows one quote row per saved stock, from the stand-in. */
	@Test
	public void watchListTabShowsTheSavedStocks() {
		ConfigCache.getInstance().setCodes(new String[] { "600036", "000001" });
		HomeUserStockActivity activity = Robolectric.buildActivity(HomeUserStockActivity.class).setup().get();
		long end = System.currentTimeMillis() + 30000;
		while (activity.quoteHolder == null) {
			if (System.currentTimeMillis() > end) {
				fail("no quotes shown");
			}
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		assertEquals(2, activity.stockTexts.length);
		String rows = Arrays.deepToString(activity.stockTexts);
		assertTrue(rows, rows.contains("招商银行") && rows.contains("平安银行"));
	}
}
