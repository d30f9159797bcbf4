/*
 * Handles the action buttons under the result list of MyJY_RZRQ_HYCXListActivity. A test on
 * queryParams.flags[0] and direction picks one of two button sets. With a row selected, a button
 * puts that row's stock code (and for some buttons its name and a JY_MM value) into the shared
 * AppState.ExtraBundle and opens a numbered page. With no row selected it toasts "请选择相应的条目！"
 * (please pick an item) when scrolling is enabled and records exist, and "无满足条件数据....." (no
 * matching data) otherwise.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import custom.android.util.ToastUtil;

public final class HycxListClickListener implements View.OnClickListener {
	
	public HycxListClickListener(MyJY_RZRQ_HYCXListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		TradeTimeoutConfig.markRefresh();
		final int id = view.getId();
		// This is false only when flags[0] is not "1" and direction is exactly the empty string;
		// for example, flags[0] "0" with direction null still takes this first branch.
		if( activity.queryParams.flags[0].equals("1") || ( activity.direction == null||!activity.direction.equals("")) )
		{
			if(id == 2131361835) {
				if(activity.selectedPosition >= 0) {
					AppState.ExtraBundle.putString("HQ_STOCKCODE", activity.queryParams.stockCodes[activity.selectedPosition]);
					AppState.ExtraBundle.putString("HQ_STOCKNAME", activity.queryParams.stockNames[activity.selectedPosition]);
					// State "0" gives JY_MM 21 and page 1245; any other state gives JY_MM 20 and
					// page 1254.
					if(activity.queryParams.states[activity.selectedPosition].equals("0")) {
						AppState.ExtraBundle.putInt("JY_MM", 21);
						activity.openActivity(1245, null, -1, false);
					}
					else {
						AppState.ExtraBundle.putInt("JY_MM", 20);
						activity.openActivity(1254, null, -1, false);
					}
					// The selection is reset only on this path, so the next click needs a new
					// pick; the second branch keeps the selection.
					activity.selectedPosition = -1;
				}
				else if( activity.scrollEnabled && activity.queryParams.recordCount > 0 ) {
					ToastUtil.showToast(activity, "请选择相应的条目！");
				}
				else
					ToastUtil.showToast(activity, "无满足条件数据.....");
			}
			else if(id == 2131361837) {
				if(activity.selectedPosition >= 0) {
					// Even with a row selected, this button still needs scrolling enabled and at
					// least one record before it opens a page.
					if( activity.scrollEnabled && activity.queryParams.recordCount > 0 )
					{
						if(activity.queryParams.states[activity.selectedPosition].equals("0")) {
							activity.openActivity(1246, null, -1, false);
						}
						else {
							// Other states pass only the stock code and open page 1247; state "0"
							// opens page 1246 and adds nothing to the bundle.
							AppState.ExtraBundle.putString("HQ_STOCKCODE", activity.queryParams.stockCodes[activity.selectedPosition]);
							activity.openActivity(1247, null, -1, false);
						}
					}
					else
						ToastUtil.showToast(activity, "无满足条件数据.....");
				}
				else
				{
					if( activity.scrollEnabled && activity.queryParams.recordCount > 0 )
					{
						ToastUtil.showToast(activity, "请选择相应的条目！");
					}
					else
						ToastUtil.showToast(activity, "无满足条件数据.....");
				}
				
			}
		}
		else
		{
			// These are separate ifs rather than else-if, but the ids differ, so at most one block
			// runs per click.
			if(id == 2131361835) {
				if(activity.selectedPosition >= 0) {
					AppState.ExtraBundle.putString("HQ_STOCKCODE", activity.queryParams.stockCodes[activity.selectedPosition]);
					AppState.ExtraBundle.putString("HQ_STOCKNAME", activity.queryParams.stockNames[activity.selectedPosition]);
					// The first two buttons of this set both open page 1245 and differ only in
					// JY_MM: 20 here and 21 for the next id.
					AppState.ExtraBundle.putInt("JY_MM", 20);
					activity.openActivity(1245, null, -1, false);
				}
				else {
					if( activity.scrollEnabled && activity.queryParams.recordCount > 0 )
					{
						ToastUtil.showToast(activity, "请选择相应的条目！");
					}
					else
						ToastUtil.showToast(activity, "无满足条件数据.....");
				}
			}
			if(id == 2131361836) {
				if(activity.selectedPosition >= 0) {
					AppState.ExtraBundle.putString("HQ_STOCKCODE", activity.queryParams.stockCodes[activity.selectedPosition]);
					AppState.ExtraBundle.putString("HQ_STOCKNAME", activity.queryParams.stockNames[activity.selectedPosition]);
					AppState.ExtraBundle.putInt("JY_MM", 21);
					activity.openActivity(1245, null, -1, false);
				}
				else {
					if( activity.scrollEnabled && activity.queryParams.recordCount > 0 )
					{
						ToastUtil.showToast(activity, "请选择相应的条目！");
					}
					else
						ToastUtil.showToast(activity, "无满足条件数据.....");
				}
			}
			if(id == 2131361837) {
				if(activity.selectedPosition >= 0) {
					activity.openActivity(1246, null, -1, false);
				}
				else
				{
					if( activity.scrollEnabled && activity.queryParams.recordCount > 0 )
					{
						ToastUtil.showToast(activity, "请选择相应的条目！");
					}
					else
						ToastUtil.showToast(activity, "无满足条件数据.....");
				}
			}
			if(id == 2131362199) {
				if(activity.selectedPosition >= 0) {
					AppState.ExtraBundle.putString("HQ_STOCKCODE", activity.queryParams.stockCodes[activity.selectedPosition]);
					activity.openActivity(1247, null, -1, false);
				}
				else {
					if( activity.scrollEnabled && activity.queryParams.recordCount > 0 )
					{
						ToastUtil.showToast(activity, "请选择相应的条目！");
					}
					else
						ToastUtil.showToast(activity, "无满足条件数据.....");
				}
			}
		}
	}
	
	final MyJY_RZRQ_HYCXListActivity activity;

}
