package com.fennovik.android.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

	/** The main tabs label the three home tabs; the home tab's grid opens the settings (page 21). */
	@Test
	public void homeTabGridOpensTheSettings() {
		MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		assertEquals("导航", main.firstTabButton.getText().toString());
		assertEquals("自选", main.secondTabButton.getText().toString());
		assertEquals("资讯", main.thirdTabButton.getText().toString());

		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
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
}
