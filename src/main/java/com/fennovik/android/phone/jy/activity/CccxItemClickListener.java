/*
 * Tracks the tapped row in the JY_RZRQ_CCCXActivity holdings table. The row id goes into both
 * currentRow and selectedIndex, and the adapter is told. On a tap on a new row, the previous view
 * turns white and the tapped view gets the table background color. A repeat tap on the same row
 * leaves the highlight, the selection and lastIndex unchanged.
 */
package com.fennovik.android.phone.jy.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;

/**<p>Title: CccxItemClickListener.java</p> 
 * <p>Description: 列表条目点击响应事件</p> 
 */
final class CccxItemClickListener implements OnItemClickListener {

	final JY_RZRQ_CCCXActivity activity;
	private CccxItemClickListener(JY_RZRQ_CCCXActivity activity){
		this.activity = activity;
	}

	// 供外部构造使用，第二个参数不参与逻辑
	CccxItemClickListener(JY_RZRQ_CCCXActivity activity, byte unused){
		this(activity);
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Reports the tap to TradeTimeoutConfig before any state changes.
		TradeTimeoutConfig.markRefresh();

		//得到单击行
		activity.currentRow = (int)id;

		// The long id is cast to int; CccxButtonListener uses this value as an index into the
		// holdingResult arrays.
		activity.selectedIndex=(int)id;

		//通知适配器显示选中行
		activity.tableAdapter.setSelectedRow(activity.selectedIndex);

		//判断是否是重新选择
		if(activity.selectedIndex != activity.lastIndex) {
			//保存以前的单击行
			activity.lastIndex = activity.selectedIndex;

			//如果前面有选择，则去选择
			if(activity.selectedView != null) {
				activity.selectedView.setBackgroundColor(Color.WHITE);

			}

			//选择当前行
			view.setBackgroundColor(ResourceHelper.getColor(R.color.tableBackground));
			//保存当前控件对象
			activity.selectedView = view;
		}else{
			String[] codes = activity.holdingResult.stockCodes;
			String[] names = activity.holdingResult.stockNames;
		}
	}

}
