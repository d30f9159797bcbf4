package com.fennovik.android.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.table.HomeItemManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainTabActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/**
	 * The main tabs label the three home tabs and show the home tab first; its screen (started
	 * here from the tab's own intent, as the tab host's activity manager would) lists the home
	 * items, and its grid opens the settings (page 21).
	 */
	@Test
	public void homeTabGridOpensTheSettings() {
		MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		assertEquals("导航", main.firstTabButton.getText().toString());
		assertEquals("自选", main.secondTabButton.getText().toString());
		assertEquals("资讯", main.thirdTabButton.getText().toString());
		assertEquals("TAB_HOME_DAOHANG", main.getTabHost().getCurrentTabTag());
		Intent content = shadowOf(shadowOf(main.getTabHost()).getCurrentTabSpec()).getContentAsIntent();
		assertEquals(HomeActivity.class.getName(), content.getComponent().getClassName());

		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, content).setup().get();
		GridView grid = (GridView) home.findViewById(R.id.home_grid);
		int count = grid.getAdapter().getCount();
		assertTrue(count > 0);

		String settings = HomeItemManager.getInstance().getItemName(22);
		int position = -1;
		for (int i = 0; i < count; i++) {
			if (settings.equals(com.fennovik.android.phone.viewadapter.HomeAdapterNew.getItemValue(i))) {
				position = i;
			}
		}
		assertTrue(position >= 0);
		grid.performItemClick(grid, position, position);
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(SHEZHIActivity.class.getName(), next.getComponent().getClassName());
	}

	/** Tapping the second tab button switches the tab host to the watchlist tab and marks the button. */
	@Test
	public void secondTabButtonShowsTheWatchlistTab() {
		MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		main.secondTabButton.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("TAB_HOME_ZIXUAN", main.getTabHost().getCurrentTabTag());
		assertEquals(HomeUserStockActivity.class.getName(), shadowOf(shadowOf(main.getTabHost()).getCurrentTabSpec())
				.getContentAsIntent().getComponent().getClassName());
		assertTrue(main.secondTabButton.isSelected());
		assertFalse(main.firstTabButton.isSelected());
	}
}
