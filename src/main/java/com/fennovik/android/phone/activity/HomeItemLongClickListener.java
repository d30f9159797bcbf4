/*
 * Long-press handler for home-menu items. It stores the grid's adapter on the activity. For any
 * item except the one HomeItemManager names at index 0, it asks before deleting, and
 * DeleteConfirmListener does the hiding.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.table.HomeItemManager;
import com.fennovik.android.phone.viewadapter.HomeAdapterNew;

/**
 * 长按监听
 */
final class HomeItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final HomeActivity activity;

	HomeItemLongClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onItemLongClick(AdapterView parent, View view, int position,
			long id) {
		activity.homeAdapter = (HomeAdapterNew) parent.getAdapter();
		
		String item = HomeAdapterNew.getItemValue(position);
		
		if (item.equals(HomeItemManager.getInstance().getItemName(
				0)) == false) {
			DialogUtils.showSimpleDialog(activity, "温馨提示", "是否删除该项", "删除", "取消",
					new DeleteConfirmListener(this, position), null);
		}

		// Returns true for every item, including the protected one, so the long press is consumed.
		return true;
	}
}
