/*
 * Reacts to the spinner of JYZCCXActivity by clearing any sort and redrawing the table. With a
 * pending sort, the table restarts from row 0. For positions 1 and 2 it also clears the row
 * selection and zeroes the chart. Without a sort, positions 0, 1 and 2 pass pageIndex4, pageSize
 * and selectedIndex to showCurrencyRow.
 */
package com.fennovik.android.phone.jy.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class JYZCCXSpinnerListener implements AdapterView.OnItemSelectedListener {
final JYZCCXActivity activity;

JYZCCXSpinnerListener(JYZCCXActivity aAct){
	activity = aAct;
}

@Override
public final void onItemSelected(AdapterView<?> parent, View view,final int position, long id) {
	TradeTimeoutConfig.markActivity();
	/** 设置Spinner显示item项的文本颜色 */
	if (view != null) ((TextView) view).setTextColor(Color.BLACK);
	
	if(activity.hasPendingSort){
		JYZCCXActivity.resetValues(activity);/** 清除排序 */
		JYZCCXActivity.showCurrencyRow(activity, 0);/** 更新Table，从第一条记录显示 */
		if(position == 1 || position == 2){
			JYZCCXActivity.resetValues(activity);/** 清除排序 */
			JYZCCXActivity.clearRowSelected(activity);
			// The chart gets the cleared rowSelected and "0" for all five values, so nothing from
			// the earlier selection stays drawn.
			activity.chartView.setData(activity.rowSelected, "0", "0", "0", "0","0");
		}
	}else{/** 未排序的情况下 */
		switch (position) {
		case 0:
			JYZCCXActivity.resetValues(activity);/** 清除排序 */
			JYZCCXActivity.showCurrencyRow(activity, activity.pageIndex4);
			break;
		case 1:
			JYZCCXActivity.resetValues(activity);/** 清除排序 */
			JYZCCXActivity.showCurrencyRow(activity, activity.pageSize);
			break;
		case 2:
			JYZCCXActivity.resetValues(activity);/** 清除排序 */
			JYZCCXActivity.showCurrencyRow(activity, activity.selectedIndex);
			break;
		// Any position above 2 leaves the table unchanged.
		default:
			break;
		}
	}
}

@Override
public final void onNothingSelected(AdapterView<?> parent) {
	
}
}
