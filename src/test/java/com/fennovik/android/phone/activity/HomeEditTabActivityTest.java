/*
 * Reaches the main tabs through HomeRoute, opens the edit screen with 编辑 and drags one tab onto
 * another. It checks the saved order in HomeTabStore and the labels on the main tabs. The two ways
 * back are tested in turn: 首页 sends an intent to the existing main screen, while 返回 relies on the
 * main screen resuming.
 */
package com.fennovik.android.phone.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.jy.activity.TradeWait;
import com.fennovik.android.phone.table.HomeTabStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeEditTabActivityTest {

	/**
	 * The main tabs' 编辑 opens page 22; dragging the first home tab onto the third moves it there and
	 * saves the new order, which the main tabs show when its 首页 brings them back, or when its 返回
	 * (after dragging the third onto the first) shows them again.
	 */
	@Test
	public void draggingATabSavesTheNewOrder() throws Exception {
		MainTabActivity main = HomeRoute.start();
		// Moving index 0 to index 2 shifts the other two up, giving 自选, 资讯, 导航. The second drag
		// later moves index 2 back to index 0, giving 导航, 自选, 资讯.
		HomeEditTabActivity activity = drag(main, 0, 2);

		assertArrayEquals(new String[] { "自选", "资讯", "导航" }, HomeTabStore.loadTabs()[0]);

		activity.findViewById(R.id.edit_tab_home_button).performClick();
		Intent home = TradeWait.next(activity);
		ScreenWait.assertOpens(MainTabActivity.class, home);
		new Instrumentation().callActivityOnNewIntent(main, home);
		assertEquals("自选", main.firstTabButton.getText().toString());
		assertEquals("导航", main.thirdTabButton.getText().toString());
		// The home grid, 导航, is now the third button, and it stays selected.
		assertTrue("the home grid shown keeps its button selected", main.thirdTabButton.isSelected());
		main.firstTabButton.performClick();
		// The tab switch is posted to the main looper, so the looper must idle before the current
		// tag is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("TAB_HOME_ZIXUAN", main.getTabHost().getCurrentTabTag());

		drag(main, 2, 0).findViewById(R.id.edit_tab_back_button).performClick();
		// After 返回 nothing else redraws the tabs, so resuming the main screen is what makes it
		// show the saved order.
		new Instrumentation().callActivityOnResume(main);
		assertEquals("导航", main.firstTabButton.getText().toString());
		assertEquals("资讯", main.thirdTabButton.getText().toString());
		assertTrue("the watchlist shown keeps its button selected", main.secondTabButton.isSelected());
	}

	/** 编辑 on the main tabs opens page 22, where the tab at from is long-pressed and dropped on the one at to. */
	private static HomeEditTabActivity drag(MainTabActivity main, int from, int to) {
		// quickEntryButton is the main tabs' 编辑 button.
		main.quickEntryButton.performClick();
		HomeEditTabActivity activity = Robolectric.buildActivity(HomeEditTabActivity.class, TradeWait.next(main)).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.home_edit_tab_list);
		// The drop target is captured before the long press starts the drag.
		View target = list.getChildAt(to);
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(from), from, from);
		long now = SystemClock.uptimeMillis();
		// A lift one pixel inside the target's top-left corner drops the dragged tab onto that
		// row.
		list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, target.getLeft() + 1, target.getTop() + 1, 0));
		return activity;
	}
}
