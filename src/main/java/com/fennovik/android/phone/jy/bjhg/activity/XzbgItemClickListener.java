/*
 * Toggles the row selection in the XZBG result list. The clicked row becomes the highlighted one
 * and gets the selection color, and the view highlighted before it is reset to white. Clicking the
 * same row again clears both selection indices back to -1.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;

/**
 * 交易结果列表项相应
 * 
 * 
 */
final class XzbgItemClickListener implements AdapterView.OnItemClickListener {

	/** 外部对象 */
	final JY_BJHG_XZBGActivity activity;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 */
	private XzbgItemClickListener(JY_BJHG_XZBGActivity activity) {
		this.activity = activity;
	}

	XzbgItemClickListener(JY_BJHG_XZBGActivity activity, byte ignored) {
		this(activity);
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		TradeTimeoutConfig.markActivity();
		// The item id, not the position, is taken as the row index into queryResult.
		activity.highlightPosition = (int) id;
		activity.resultAdapter.setSelectedPosition(activity.highlightPosition);
		// selectedPosition holds the last row selected, so equality means the same row was tapped
		// a second time.
		if (activity.highlightPosition != activity.selectedPosition) {
			activity.selectedPosition = activity.highlightPosition;
			// 将上一个选中的行置成没有选中
			if (activity.selectedRow != null) {
				activity.selectedRow.setBackgroundColor(Color.WHITE);
			}
			// 把当前选中的行进行突出显示
			view.setBackgroundColor(ResourceHelper.getColor(R.color.select_color)); 
			activity.selectedRow = view;
		} else {
			view.setBackgroundColor(Color.WHITE);
			activity.selectedPosition = -1;
			activity.highlightPosition = -1;
		}
	}

}
