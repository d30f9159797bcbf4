/*
 * Row click listener that stores the checkbox's state after the click in the adapter's static
 * checked map, keyed by the row position captured at construction.
 */
package com.fennovik.android.phone.viewadapter;

import android.view.View;
import android.widget.CheckBox;

/**
 * 选择框点击：记下该行的选中状态
 */
final class CheckClickListener implements View.OnClickListener {
	final JinCaiRenShengEditableListAdapter owner;
	final int position;

	CheckClickListener(JinCaiRenShengEditableListAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The clicked view is cast to CheckBox, and put overwrites any earlier state stored for
		// the same position.
		JinCaiRenShengEditableListAdapter.getCheckedMap().put(position, ((CheckBox) v).isChecked());
	}
}
