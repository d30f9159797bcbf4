/*
 * Toggles the selected order row in FundWTCXListActivity. It keeps highlightPosition,
 * highlightView, pendingPosition and the adapter's selected item in step; highlightPosition is the
 * row OrderCancelClickListener reads. Tapping a new row highlights it and turns the previous one
 * white. Tapping the selected row turns it white and resets both positions to -1.
 */
package com.fennovik.android.phone.fund.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;

/**
 *	页面：基金撤单
 * 
 *  在委托列表项点击的事件监听器
 */

final class OrderListItemClickListener implements
		AdapterView.OnItemClickListener {

	final FundWTCXListActivity activity;
	
	private OrderListItemClickListener(FundWTCXListActivity activity){
		this.activity = activity;
	}

	/**
	 * Callers use this constructor; the byte argument is ignored and it delegates to the private
	 * one.
	 */
	OrderListItemClickListener(FundWTCXListActivity activity, byte marker){
		this(activity);
	}

	@Override
	public final void onItemClick(AdapterView adapterview, View view, int i,
			long l) {
		TradeTimeoutConfig.markActivity();
		// The row id l becomes highlightPosition and is passed to the adapter before the toggle
		// check; on deselect, the -1 is passed again below.
		activity.highlightPosition = (int) l;
		activity.listAdapter.setSelectedItem(activity.highlightPosition);
		if (activity.highlightPosition != activity.pendingPosition) {
			//点击了新的列表项，记录当前点击的位置
			activity.pendingPosition = activity.highlightPosition;
			//恢复之前选中列表项的背景
			if (activity.highlightView != null)
				activity.highlightView.setBackgroundColor(-1);
			// The -1 branch leaves highlightView on this row, so a later new selection sets its
			// background to white again.
			view.setBackgroundColor(ResourceHelper.getColor(R.color.table_selected));
			//记录当前选中的列表项
			activity.highlightView = view;
		} else {
			//再次点击同一项，取消选中并恢复列表项原来的背景
			view.setBackgroundColor(-1);
			// pendingPosition is cleared, so tapping this same row again selects it.
			activity.highlightPosition = -1;
			activity.pendingPosition = -1;
			activity.listAdapter.setSelectedItem(activity.highlightPosition);
		}
	}
}
