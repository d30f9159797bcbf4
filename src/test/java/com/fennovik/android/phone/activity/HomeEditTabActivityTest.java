package com.fennovik.android.phone.activity;

import static org.junit.Assert.assertArrayEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.table.HomeTabStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeEditTabActivityTest {

	/** Dragging the first home tab onto the third (page 22) moves it there and saves the new order. */
	@Test
	public void draggingATabSavesTheNewOrder() {
		HomeEditTabActivity activity = Robolectric.buildActivity(HomeEditTabActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.home_edit_tab_list);
		View first = list.getChildAt(0);
		View third = list.getChildAt(2);
		list.getOnItemLongClickListener().onItemLongClick(list, first, 0, 0);
		long now = SystemClock.uptimeMillis();
		list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, third.getLeft() + 1, third.getTop() + 1, 0));

		assertArrayEquals(new String[] { "自选", "资讯", "导航" }, HomeTabStore.loadTabs()[0]);
	}
}
