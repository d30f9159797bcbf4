/*
 * Toggles row selection in the result list. Clicking a new row stores its id as highlightPosition
 * and selectedPosition and tells the adapter. The previous highlighted view turns white, the new
 * one gets the highlight color, and pendingCount goes up. Clicking the selected row again clears
 * its background, lowers pendingCount and sets selectedPosition to -1.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;

final class PZQCXCXItemClickListener implements AdapterView.OnItemClickListener {
	private PZQCXCXItemClickListener(JY_RZRQ_DBPZQCXCXActivity activity) {
		this.activity = activity;
	}

	PZQCXCXItemClickListener(JY_RZRQ_DBPZQCXCXActivity activity, byte unused) {
		this(activity);
	}

	final JY_RZRQ_DBPZQCXCXActivity activity;

	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Writes the position, row id and view id to standard output on each click.
		System.out.println((new StringBuilder("\narg2:")).append(position)
				.toString());
		System.out.println((new StringBuilder("\n点击行:")).append(id)
				.toString());
		System.out.println((new StringBuilder("\nview Id:")).append(
				view.getId()).toString());
		TradeTimeoutConfig.markRefresh();
		// The row id, cast to int, is used as the list position.
		this.activity.highlightPosition = (int) id;
		this.activity.resultAdapter
				.setSelectedPosition(this.activity.highlightPosition);
		// For example, clicking row 2 then row 2 again selects and then deselects it, leaving
		// pendingCount unchanged overall.
		if (this.activity.highlightPosition != this.activity.selectedPosition) {
			this.activity.selectedPosition = this.activity.highlightPosition;
			if (this.activity.highlightedView != null)
				this.activity.highlightedView.setBackgroundColor(-1);
			view
					.setBackgroundColor(ResourceHelper
							.getColor(2131099697));
			this.activity.pendingCount++;
			this.activity.highlightedView = view;
		} else {
			view.setBackgroundColor(-1);
			this.activity.pendingCount--;
			this.activity.selectedPosition = -1;
		}
	}

}
