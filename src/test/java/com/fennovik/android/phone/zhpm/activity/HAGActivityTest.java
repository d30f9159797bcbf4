/*
 * Checks two of the ranking screens against the stub server. The first test builds the Shanghai
 * A-share page directly and swaps the default uncaught-exception handler while the page loads. A
 * crash on any background thread is then collected instead of lost, and the test goes on to check
 * the first row and that the last row opens its stock. The second test reaches the rankings from
 * the home grid and checks the buttons of its index bar and the items of its menu. text reads a
 * row through the adapter, not the list view, so it needs no layout.
 */
package com.fennovik.android.phone.zhpm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.HQNewBrowseActivity;
import com.fennovik.android.phone.activity.HomeRoute;
import com.fennovik.android.phone.activity.ScreenWait;
import com.fennovik.android.phone.jy.activity.TradeWait;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HAGActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/** Answers still on their way are taken in by this test, not a later one; the loading dialog is shared by all screens. */
	@After
	public void closeLoadingDialog() throws InterruptedException {
		ScreenWait.settle();
	}

	/**
	 * Page 701 ranks the Shanghai A shares: the first group lists the one that rose most first; no
	 * thread of the screen dies on the way (on a device that ends the app); the group's last row
	 * opens its stock.
	 */
	@Test
	public void shanghaiRisersAreRanked() {
		List<Throwable> crashes = new CopyOnWriteArrayList<>();
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
		HAGActivity activity;
		try {
			activity = Robolectric.buildActivity(HAGActivity.class).create().start().resume().get();
			// The wait sits inside the try, so crashes that happen while answers arrive are still
			// collected.
			ScreenWait.until(() -> "贵州茅台".equals(text(activity, R.id.stock_name)));
		} finally {
			// Restored in finally, so a failed wait does not leave the collector installed for
			// later tests.
			Thread.setDefaultUncaughtExceptionHandler(before);
		}
		// Comparing the list's string with "[]" puts every collected throwable into the failure
		// message.
		assertEquals("[]", crashes.toString());
		// The range text is also the assertion's message, so a failure shows what it actually
		// began with.
		assertTrue(text(activity, R.id.range), text(activity, R.id.range).startsWith("1.88"));
		// Group 0 is the group whose first row was checked above.
		ZHPMRankingsTest.assertLastRowOpensItsStock(activity, activity.adapter, activity.listView, 0);
	}

	/**
	 * 综合排名 from the home grid: the index bar over the rankings offers 刷新 but no 加自选 or 更多, which
	 * belong to a stock's page (加自选 failed here, with no stock to add); the tab 导航 opens the
	 * rankings' own menu, whose 服务信息 shows the service info and 最近浏览 opens page 102.
	 */
	@Test
	public void indexBarAndMenuOfTheRankings() throws Exception {
		// open returns the activity reached from the home grid item labelled 综合排名.
		Activity activity = HomeRoute.open(HomeRoute.start(), "综合排名");
		View page = activity.getWindow().getDecorView();
		// labelled searches the view tree for a view with that label and gives null when there is
		// none, which the two checks below rely on.
		assertTrue(ScreenWait.labelled(page, "刷新") != null);
		assertNull(ScreenWait.labelled(page, "加自选"));
		assertNull(ScreenWait.labelled(page, "更多"));

		ScreenWait.labelled(page, "导航").performClick();
		GridView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.boce_grid_view);
		String items = "";
		// Each menu item's texts are appended in adapter order, and the whole string is trimmed
		// before the comparison.
		for (int i = 0; i < menu.getAdapter().getCount(); i++) {
			items += TradeWait.texts(menu.getAdapter().getView(i, null, menu));
		}
		assertEquals("最近浏览 服务信息 资讯中心 设置", items.trim());
		// Position 0 is 最近浏览, which must start the browse history activity.
		menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
		ScreenWait.assertOpens(HQNewBrowseActivity.class, shadowOf(activity).getNextStartedActivity());
	}

	/** A text of the first group's first row as the list's adapter draws it. */
	private static String text(HAGActivity activity, int id) {
		// With a null convertView the adapter inflates a new row on each call, so every read
		// reflects the current data.
		View row = activity.adapter.getChildView(0, 0, false, null, activity.listView);
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
