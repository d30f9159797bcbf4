/*
 * Row tap handler for GPYJActivity's list: marks the tapped position selected in the
 * SWDYCXAdapter, redraws the rows and scrolls the activity's listView there.
 */
package com.fennovik.android.phone.stockwarning.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.viewadapter.SWDYCXAdapter;

final class SWDYCXItemClickListener implements AdapterView.OnItemClickListener {

	final GPYJActivity activity;

	SWDYCXItemClickListener(GPYJActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// The cast fails unless the list's adapter is an SWDYCXAdapter.
		SWDYCXAdapter adapter = (SWDYCXAdapter) adapterView.getAdapter();
		adapter.setSelectedPosition(position);
		adapter.notifyDataSetChanged();
		activity.listView.setSelection(position);
	}
}
