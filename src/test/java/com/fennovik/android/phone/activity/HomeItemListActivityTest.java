package com.fennovik.android.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.table.HomeItemManager;
import com.fennovik.android.phone.table.TableOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeItemListActivityTest {

	/** The item list (page 23) offers the hidden functions; the one picked takes the chosen home slot. */
	@Test
	public void pickedFunctionTakesTheHomeSlot() {
		HomeItemManager items = HomeItemManager.getInstance();
		items.hideItem(5);
		String hidden = ((TableOption) items.getHiddenItems().get(items.getHiddenItems().size() - 1)).getLabel();
		AppState.ExtraBundle.putInt("HOME_ITEM_CHANGE_POSITION", 0);

		HomeItemListActivity activity = Robolectric.buildActivity(HomeItemListActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.home_item_list);
		int row = list.getAdapter().getCount() - 1;
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);

		assertEquals(hidden, ((TableOption) items.getShownItems().get(0)).getLabel());
		assertTrue(activity.isFinishing());
	}
}
