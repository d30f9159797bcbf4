/*
 * Handles taps on a GGZXActivity list. Column 5 of the tapped row picks the action: "0" opens an
 * article with the title bar shown, "1" opens a sub-list, and any other value does nothing. Both
 * paths save the current state on the front of stateStack and hide its list. They then reuse a
 * state from pendingStates or create one a depth deeper, clear its rows and show it. Last, they
 * request the row code from column 1.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.AdapterView;

final class GgzxItemClickListener implements AdapterView.OnItemClickListener {
	final GGZXActivity activity;

	private GgzxItemClickListener(GGZXActivity arg1) {
		activity = arg1;
	}

	GgzxItemClickListener(GGZXActivity arg1, byte unused) {
		this(arg1);
	}

	/**
	 * 列表项被单击之事件
	 */
	@Override
	public final void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		String countCode = activity.currentState.rows[arg2][5];
		String currentCode = activity.currentState.rows[arg2][1];
		if (countCode.equals("0")) {
			int currentDepth = activity.currentState.depth;
			activity.stateStack.addFirst(activity.currentState);
			activity.currentState.listView.setVisibility(View.GONE);
			activity.currentState = (GGZXListState) activity.pendingStates.poll();
			activity.titleText.setVisibility(View.VISIBLE);

			// The tapped title replaces currentTitle only in detail mode with a callback set;
			// otherwise the previous title is shown again.
			if (activity.isDetail && null != activity.callback) {
				activity.currentTitle = activity.titles[arg2];
			}
			activity.titleText.setText(activity.currentTitle);
			activity.titleBar.setVisibility(View.VISIBLE);

			// For example, a tap at depth 2 with no spare state creates depth 3.
			if (null == activity.currentState) {
				activity.currentState = activity.createState(currentDepth + 1);
			}
			activity.currentState.rows = new String[0][0];
			activity.currentState.adapter.setData(activity.currentState.rows);
			activity.currentState.adapter.notifyDataSetChanged();
			activity.currentState.listView.setVisibility(View.VISIBLE);
			activity.breadcrumb.setVisibility(View.VISIBLE);

			activity.requestArticle(currentCode);
		} else if (countCode.equals("1")) {
			int currentDepth = activity.currentState.depth;
			activity.stateStack.addFirst(activity.currentState);
			activity.currentState.listView.setVisibility(View.GONE);
			activity.currentState = (GGZXListState) activity.pendingStates.poll();
			if (null == activity.currentState) {
				activity.currentState = activity.createState(currentDepth + 1);
			}
			activity.currentState.rows = new String[0][0];
			activity.currentState.adapter.setData(activity.currentState.rows);
			activity.currentState.adapter.notifyDataSetChanged();
			activity.currentState.listView.setVisibility(View.VISIBLE);
			activity.requestSubList(currentCode, activity.currentState.depth);
		}
	}
}
