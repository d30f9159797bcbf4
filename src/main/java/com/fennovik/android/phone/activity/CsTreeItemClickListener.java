/*
 * Handles taps on a CsZiXunActivity list level. Column 5 of the tapped row picks the action: "0"
 * opens an article, "1" opens a sub-list, and any other value does nothing. Both paths push the
 * current level onto the front of levelStack and hide its list. They then take a spare level from
 * pendingLevels or create one a level deeper, clear it and show it. Last, they send the request
 * for the row code in column 1.
 */
package com.fennovik.android.phone.activity;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

final class CsTreeItemClickListener implements AdapterView.OnItemClickListener {
	final CsZiXunActivity activity;

	private CsTreeItemClickListener(CsZiXunActivity arg1) {
		activity = arg1;
	}

	CsTreeItemClickListener(CsZiXunActivity arg1, byte unused) {
		this(arg1);
	}

	/**
	 * 列表项被单击之事件
	 */
	@Override
	public final void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		int isparent = 0;
		String countCode = activity.currentLevel.rows[arg2][5];
		String currentCode = activity.currentLevel.rows[arg2][1];
		if (countCode.equals("0")) {
			// The depth is read before currentLevel is replaced; for example, a tap on level 1
			// with no spare level creates level 2.
			isparent = activity.currentLevel.level;
			Log.i("zixunlistactivity", "leven 0");
			activity.levelStack.addFirst(activity.currentLevel);
			activity.currentLevel.listView.setVisibility(View.GONE);
			activity.titleText.setText(activity.currentLevel.rows[arg2][2]);
			activity.titleText.setVisibility(View.VISIBLE);
			activity.titleRow.setVisibility(View.VISIBLE);
			activity.currentLevel = (CsListLevel) activity.pendingLevels.poll();
			if (null == activity.currentLevel) {
				activity.currentLevel = activity.createLevel(isparent + 1);
			}
			// Emptying the rows first keeps a reused level from showing its old items until the
			// request answers.
			activity.currentLevel.rows = new String[0][0];
			activity.currentLevel.adapter.setData(activity.currentLevel.rows);
			activity.currentLevel.adapter.notifyDataSetChanged();

			activity.currentLevel.listView.setVisibility(View.VISIBLE);
			activity.breadcrumb.setVisibility(View.VISIBLE);
			activity.requestArticle(currentCode);
		} else if (countCode.equals("1")) {

			isparent = activity.currentLevel.level;
			activity.levelStack.addFirst(activity.currentLevel);
			activity.currentLevel.listView.setVisibility(View.GONE);
			activity.currentLevel = (CsListLevel) activity.pendingLevels.poll();
			if (null == activity.currentLevel) {
				activity.currentLevel = activity.createLevel(isparent + 1);
			}
			activity.currentLevel.rows = new String[0][0];
			activity.currentLevel.adapter.setData(activity.currentLevel.rows);
			activity.currentLevel.adapter.notifyDataSetChanged();
			activity.currentLevel.listView.setVisibility(View.VISIBLE);
			activity.requestSubList(currentCode, activity.currentLevel.level);
		}
	}
}
