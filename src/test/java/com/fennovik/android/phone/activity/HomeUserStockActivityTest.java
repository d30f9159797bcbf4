/*
 * Reaches the main tabs, keeps only two codes on the watchlist, then switches to the second tab.
 * It waits for that tab's quotes and checks that there is one row per saved code and that both
 * names appear.
 */
package com.fennovik.android.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeUserStockActivityTest {

	/**
	 * The watch-list tab (page 12) of the main tabs shows one quote row per stock the user put on
	 * the watch list (through 自选股), from the stand-in.
	 */
	@Test
	public void watchListTabShowsTheSavedStocks() throws Exception {
		MainTabActivity main = HomeRoute.start();
		// keepOnly from UserStockActivityTest leaves the watchlist with just these two codes.
		UserStockActivityTest.keepOnly(main, "600036", "000001");
		main.secondTabButton.performClick();
		// The tab switch is posted, so the looper idles before the current child activity is read.
		shadowOf(Looper.getMainLooper()).idle();
		HomeUserStockActivity activity = (HomeUserStockActivity) main.getLocalActivityManager().getCurrentActivity();
		// quoteHolder stays null until the quotes arrive, so stockTexts is read only after this
		// wait.
		ScreenWait.until(() -> activity.quoteHolder != null);
		assertEquals(2, activity.stockTexts.length);
		String rows = Arrays.deepToString(activity.stockTexts);
		// The dumped rows serve as the failure message.
		assertTrue(rows, rows.contains("招商银行") && rows.contains("平安银行"));
	}
}
