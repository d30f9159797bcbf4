/*
 * Deletes one item from the home grid through its long-press dialog, then opens 全部功能 and checks
 * that the list there offers only that item. Picking it should close the list, put the item in the
 * first grid slot and move 全部功能 to the end of the grid.
 */
package com.fennovik.android.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.viewadapter.HomeAdapterNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeItemListActivityTest {

	/**
	 * An item long-pressed and deleted on the home grid leaves it; 全部功能 (page 23) offers it, and
	 * the one picked takes the slot of 全部功能, which moves to the end of the grid.
	 */
	@Test
	public void pickedFunctionTakesTheHomeSlot() throws Exception {
		MainTabActivity main = HomeRoute.start();
		GridView grid = HomeRoute.grid(main);
		int position = 5;
		// This guards the premise: position 5 must hold 全球股指 before it is deleted.
		assertEquals("全球股指", HomeAdapterNew.getItemValue(position));
		grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(position), position, position);
		// The positive button of the confirmation dialog carries out the delete.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		HomeItemListActivity activity = (HomeItemListActivity) HomeRoute.open(main, "全部功能");
		ListView list = (ListView) activity.findViewById(R.id.home_item_list);
		// Only the deleted item is missing from the grid, so it is the only row offered.
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		// The row's label is looked up by this literal view id.
		assertEquals("全球股指", ((TextView) row.findViewById(2131361983)).getText().toString());
		list.performItemClick(row, 0, 0);
		// The pick's work is posted, so the looper idles before the results are checked.
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(activity.isFinishing());
		// The picked item lands at index 0, the slot 全部功能 held, and 全部功能 moves to the last
		// position.
		assertEquals("全球股指", HomeAdapterNew.getItemValue(0));
		assertEquals("全部功能", HomeAdapterNew.getItemValue(grid.getAdapter().getCount() - 1));
	}
}
