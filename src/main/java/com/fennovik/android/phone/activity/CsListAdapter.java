/*
 * Adapter for the CsZiXunActivity list levels. Column 0 of each row picks one of three item
 * layouts. The title shown comes from column 2 of the activity's current level rows, while the
 * item count comes from the array passed to setData. Views are reused through a CsListViewHolder
 * stored as the view tag.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.android.phone.R;

final class CsListAdapter extends BaseAdapter {
	final CsZiXunActivity activity;

	private String[][] rows;

	private LayoutInflater inflater;

	private CsListAdapter(CsZiXunActivity arg1, Activity arg2) {
		activity = arg1;
		// Starting with no rows makes getCount return 0 until data arrives.
		rows = new String[0][6];
		inflater = arg2.getLayoutInflater();
	}

	CsListAdapter(CsZiXunActivity arg1, Activity arg2, byte unused) {
		this(arg1, arg2);
	}

	public final void setData(String[][] arg) {
		rows = arg;
	}

	@Override
	public final int getCount() {
		return rows.length;
	}

	@Override
	public final Object getItem(int arg0) {
		return null;
	}

	@Override
	public final long getItemId(int arg0) {
		return 0;
	}

	@Override
	public final int getItemViewType(int arg0) {
		// Column 0 sets the type: "0" gives 0, "2" gives 2, and any other value, such as "1" or
		// "5", gives 1. This keeps every type inside the three that getViewTypeCount declares.
		String isLeve = rows[arg0][0];
		int retCode;
		if (isLeve.equals("0")) {
			retCode = 0;
		} else if (isLeve.equals("2")) {
			retCode = 2;
		} else {
			retCode = 1;
		}
		return retCode;
	}

	@Override
	public final int getViewTypeCount() {
		return 3;
	}

	@Override
	public final View getView(int arg0, View arg1, ViewGroup arg2) {
		View retView = arg1;
		int viewType = getItemViewType(arg0);
		CsListViewHolder vHolder = null;
		// A layout is inflated only when no view is offered for reuse. The list reuses views by
		// getItemViewType, so a reused view already has this row's layout, and its holder is read
		// back from the tag.
		if (null == retView) {
			vHolder = new CsListViewHolder(this, (byte) 0);
			LinearLayout lv = null;
			switch (viewType) {
			case 0:
				lv = (LinearLayout) inflater.inflate(R.layout.cstreelistzero_item, arg2, false);
				vHolder.titleView = (TextView) lv.findViewById(R.id.tv_cslist_art_title);
				break;
			case 1:
				lv = (LinearLayout) inflater.inflate(R.layout.cstreelistone_item, arg2, false);
				vHolder.titleView = (TextView) lv.findViewById(R.id.tv_cslist_art_title);
				break;
			case 2:
				lv = (LinearLayout) inflater.inflate(R.layout.cstreelisttwo_item, arg2, false);
				// Only type-2 rows get a title size: font levels 1 to 9 pick textSize1 to
				// textSize9, and any other level keeps the size from the layout.
				vHolder.titleView = (TextView) lv.findViewById(R.id.tv_cslist_art_title);
				// 按字体级别设置标题字号
				if (1 == activity.fontLevel) {
					vHolder.titleView.setTextSize(CsZiXunActivity.textSize1);
				} else if (2 == activity.fontLevel) {
					vHolder.titleView.setTextSize(CsZiXunActivity.textSize2);
				} else if (3 == activity.fontLevel) {
					vHolder.titleView.setTextSize(CsZiXunActivity.textSize3);
				} else if (4 == activity.fontLevel) {
					vHolder.titleView.setTextSize(CsZiXunActivity.textSize4);
				} else if (5 == activity.fontLevel) {
					vHolder.titleView.setTextSize(CsZiXunActivity.textSize5);
				} else if (6 == activity.fontLevel) {
					vHolder.titleView.setTextSize(CsZiXunActivity.textSize6);
				} else if (7 == activity.fontLevel) {
					vHolder.titleView.setTextSize(CsZiXunActivity.textSize7);
				} else if (8 == activity.fontLevel) {
					vHolder.titleView.setTextSize(CsZiXunActivity.textSize8);
				} else if (9 == activity.fontLevel) {
					vHolder.titleView.setTextSize(CsZiXunActivity.textSize9);
				}
				break;
			}
			lv.setTag(vHolder);
			retView = lv;
		} else {
			vHolder = (CsListViewHolder) retView.getTag();
		}
		vHolder.titleView.setText(activity.currentLevel.rows[arg0][2]);
		return retView;
	}

}
