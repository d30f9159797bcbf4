/*
 * Toggles a row of the revoke list on tap. It moves the highlight background, adjusts
 * selectedCount, and flips the row's entry in the adapter's shared checked map together with the
 * row's checkbox.
 */
package com.fennovik.android.phone.fund.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.viewadapter.JYSLV_Many_Cancellations_Adapter;
import com.fennovik.common.android.base.ResourceHelper;

final class FundRevokeItemClickListener implements AdapterView.OnItemClickListener {

	final FundRevokeActivity activity;

	private FundRevokeItemClickListener(final FundRevokeActivity activity) {
		this.activity = activity;
	}

	FundRevokeItemClickListener(final FundRevokeActivity activity, byte ignored) {
		this(activity);
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		TradeTimeoutConfig.markActivity();
		// The adapter row id, not the position, is the key for both the selection and the checked
		// map.
		this.activity.selectedId = (int) id;
		this.activity.adapter.setSelectedItem(this.activity.selectedId);
		// A tap on a new row whitens the old highlighted view (-1 is 0xFFFFFFFF, white) and raises
		// selectedCount. A second tap on the same row whitens it, lowers the count, and sets
		// lastSelectedId to -1 so the next tap counts as new.
		if (this.activity.selectedId != this.activity.lastSelectedId) {
			this.activity.lastSelectedId = this.activity.selectedId;
			if (this.activity.selectedView != null) {
				this.activity.selectedView.setBackgroundColor(-1);
			}
			view.setBackgroundColor(ResourceHelper.getColor(R.color.table_clicked_color));
			this.activity.selectedCount += 1;
			this.activity.selectedView = view;
		} else {
			view.setBackgroundColor(-1);
			this.activity.selectedCount -= 1;
			this.activity.lastSelectedId = -1;
		}
		CheckBox checkBox = (CheckBox) view.findViewById(R.id.jysyl_many_cancellation_item_checkbox);
		// The map must already hold an entry for this id; a missing entry yields null and the
		// unboxing throws.
		if (((Boolean) JYSLV_Many_Cancellations_Adapter
				.getCheckedMap().get((int) id)).booleanValue()) {
			JYSLV_Many_Cancellations_Adapter
					.getCheckedMap().put((int) id, false);
			// The checkbox is toggled rather than set, so it stays in step with the map only if
			// the two matched before the tap.
			checkBox.toggle();
			view.findViewById(R.id.jysyl_many_cancellation_item_checkbox)
					.invalidate();
		} else {
			JYSLV_Many_Cancellations_Adapter
					.getCheckedMap().put((int) id, true);
			checkBox.toggle();
			view.findViewById(R.id.jysyl_many_cancellation_item_checkbox)
					.invalidate();
		}
	}

}
