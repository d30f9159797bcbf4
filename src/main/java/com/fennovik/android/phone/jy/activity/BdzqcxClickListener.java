/*
 * Handles the two trade buttons of the JY_RZRQ_BDZQCXActivity list. When a row is selected, it
 * copies that row's stock code and name into the shared AppState.ExtraBundle, sets JY_MM to 18 for
 * the sell button or 19 for the buy button, and opens page 1244 through the activity. With no row
 * selected it only shows a toast. It reads selectedIndex, which BdzqcxItemClickListener sets, and
 * it also reads dataLoaded and accountData.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;
import custom.android.util.ToastUtil;

/**<p>Title: BdzqcxClickListener.java</p> 
 * <p>Description: 所有相关操作的点击事件</p> 
 */
public final class BdzqcxClickListener implements OnClickListener {

	final JY_RZRQ_BDZQCXActivity activity;
	public BdzqcxClickListener(JY_RZRQ_BDZQCXActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Runs on every click before the id check, so a click on any view counts, even one that
		// matches neither button.
		TradeTimeoutConfig.markRefresh();
		int vid = v.getId();
		if(vid == R.id.jy_btn_bdzqcx_sell) {
			// selectedIndex indexes straight into stockCodes and stockNames, so it must be below
			// their length; a negative value means no row is chosen.
			if(activity.selectedIndex >= 0) {
				String strStockCode = activity.accountData.stockCodes[activity.selectedIndex];
				String strStockName = activity.accountData.stockNames[activity.selectedIndex];
				AppState.ExtraBundle.putString("HQ_STOCKCODE",strStockCode);
				AppState.ExtraBundle.putString("HQ_STOCKNAME",strStockName);
				AppState.ExtraBundle.putInt("JY_MM", 18);
				activity.openActivity(1244, null, -1, false);
			}else {
				// Chooses the toast: if rows are loaded but none is chosen it asks for a
				// selection, and if nothing is loaded or there are zero records it says there is
				// no data.
				if(activity.dataLoaded && activity.accountData.recordCount>0) {
					ToastUtil.show(activity, ResourceHelper.getString(R.string.Dlg_Please_Select));
				}else {
					ToastUtil.show(activity, ResourceHelper.getString(R.string.Dlg_No_Data));
				}
			}
		}else if(vid == R.id.jy_btn_bdzqcx_buy) {
			if(activity.selectedIndex >= 0) {
				String strStockCode = activity.accountData.stockCodes[activity.selectedIndex];
				String strStockName = activity.accountData.stockNames[activity.selectedIndex];
				AppState.ExtraBundle.putString("HQ_STOCKCODE", strStockCode);
				AppState.ExtraBundle.putString("HQ_STOCKNAME", strStockName);
				AppState.ExtraBundle.putInt("JY_MM", 19);
				activity.openActivity(1244, null, -1, false);
			}else {
				if(activity.dataLoaded && activity.accountData.recordCount>0) {
					ToastUtil.show(activity, "请选择相关的条目！");
				}else {
					ToastUtil.show(activity, "无满足条件数据.....");
				}
			}
		}else {
			// Any other view id ends here with the no-data toast.
			ToastUtil.show(activity, "无满足条件数据.....");
		}
	}

}
