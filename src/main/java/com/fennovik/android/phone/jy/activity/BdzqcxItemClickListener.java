/*
 * Tracks row selection in the JY_RZRQ_BDZQCXActivity table. Each tap stores the row id as
 * selectedIndex and tells the adapter. A tap on a new row moves the highlight from the last stored
 * view to the tapped one and raises selectedCount. A second tap on the same row removes the
 * highlight, lowers selectedCount and resets lastIndex to -1.
 */
package com.fennovik.android.phone.jy.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;

/**<p>Title: BdzqcxItemClickListener.java</p> 
 * <p>Description: 列表条目点击事件</p> 
 */
final class BdzqcxItemClickListener implements OnItemClickListener {

	final JY_RZRQ_BDZQCXActivity activity;
	private BdzqcxItemClickListener(JY_RZRQ_BDZQCXActivity activity){
		this.activity = activity;
	}

	// 供外部构造使用，第二个参数不参与逻辑
	BdzqcxItemClickListener(JY_RZRQ_BDZQCXActivity activity, byte unused){
		this(activity);
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Reports the tap to TradeTimeoutConfig before any selection state changes.
		TradeTimeoutConfig.markRefresh();
		//得到单击行
		activity.selectedIndex = (int)id;
		//通知适配器显示选中行
		activity.tableAdapter.setSelectedRow(activity.selectedIndex);
		//判断是否是重新选择
		if(activity.selectedIndex != activity.lastIndex) {
			//保存以前的单击行
			activity.lastIndex = activity.selectedIndex;
			//如果前面有选择，则去选择
			if(activity.selectedView != null) {
				// Only the last highlighted view is kept, so this single view is the only one
				// turned back to white.
				activity.selectedView.setBackgroundColor(Color.WHITE);
			}
			//选择当前行
			view.setBackgroundColor(ResourceHelper.getColor(R.color.tableBackground));
			activity.selectedCount ++;
			//保存当前控件对象
			activity.selectedView = view;
		}else {
			//去掉选中行
			view.setBackgroundColor(Color.WHITE);
			// Pairs with the increment above, and lastIndex set to -1 means the next tap on this
			// same row is treated as new and highlights it again.
			activity.selectedCount --;
			//这样可以选择下拉页面中重复选择
			activity.lastIndex = -1;
		}
	}
}
