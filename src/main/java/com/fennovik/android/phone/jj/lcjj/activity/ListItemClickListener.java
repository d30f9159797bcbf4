/*
 * Toggles row selection in the reservation list. Tapping a new row selects it, paints it with the
 * highlight color and repaints the previous row white. Tapping the highlighted row again paints it
 * white and sets both selection indices to -1.
 */
package com.fennovik.android.phone.jj.lcjj.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;

/**
 * 列表中一项数据的点击事件监听
 */
final class ListItemClickListener implements AdapterView.OnItemClickListener {

	final FundXJBYYQSZKActivity activity;

	private ListItemClickListener(FundXJBYYQSZKActivity currentActivity) {
		activity = currentActivity;
	}

	ListItemClickListener(FundXJBYYQSZKActivity currentActivity, byte marker) {
		this(currentActivity);
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		/** 用于检测页面操作者是否超过等待时间未进行操作 */
		TradeTimeoutConfig.markActivity();

		// The row id, not the position, becomes the index that DeleteConfirmListener uses for the
		// code, name and company arrays.
		activity.selectedPosition = (int) id;
		activity.listAdapter.setSelectedItem(activity.selectedPosition);

		// For example, tapping row 2 and then row 5 moves the highlight to row 5; tapping row 5
		// again clears it.
		if (activity.selectedPosition != activity.highlightPosition) {
			activity.highlightPosition = activity.selectedPosition;
			if (activity.selectedView != null) {
				/** 背景颜色为白色 */
				activity.selectedView.setBackgroundColor(Color.WHITE);
			}
			/** 背景颜色为选中行颜色 */
			view.setBackgroundColor(ResourceHelper.getColor(2131099697));
			activity.selectedView = view;
		} else {
			// selectedView keeps this view, so a later tap on another row repaints it white once
			// more.
			view.setBackgroundColor(Color.WHITE);
			activity.highlightPosition = -1;
			activity.selectedPosition = -1;
		}
	}
}
