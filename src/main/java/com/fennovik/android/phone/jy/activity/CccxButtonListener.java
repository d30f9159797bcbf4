/*
 * Handles the three buttons of the JY_RZRQ_CCCXActivity holdings screen. Each one writes a JY_MM
 * value into the shared AppState.ExtraBundle (16, 17 or 21, by button) and opens a page through
 * the activity: 1244 for the first two buttons and 1245 for the third. When a row is selected, it
 * also puts that row's stock code and name from holdingResult into the bundle. Unlike
 * BdzqcxClickListener, every branch here opens its page even when no row is selected.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

/**<p>Title: CccxButtonListener.java</p> 
 * <p>Description: 所有操作的点击事件</p> 
 */
public final class CccxButtonListener implements OnClickListener {

	final JY_RZRQ_CCCXActivity activity;
	public CccxButtonListener(JY_RZRQ_CCCXActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		TradeTimeoutConfig.markRefresh();
		int vid = v.getId();
		if(vid == R.id.jy_btn_rzrqccFN_SO) {
			// selectedIndex comes from CccxItemClickListener and must stay inside the bounds of
			// the holdingResult code and name arrays.
			if(activity.selectedIndex >= 0) {
				String strNM = activity.holdingResult.stockCodes[activity.selectedIndex];//股票编码
				String strNME = activity.holdingResult.stockNames[activity.selectedIndex];//股票名称
				AppState.ExtraBundle.putString("HQ_STOCKCODE",strNM);
				AppState.ExtraBundle.putString("HQ_STOCKNAME",strNME);
				AppState.ExtraBundle.putInt("JY_MM", 16);
				activity.openActivity(1244, null, -1, false);
			}else {
				// With no row chosen the page still opens, but HQ_STOCKCODE and HQ_STOCKNAME are
				// not written here; this branch supplies only JY_MM.
				AppState.ExtraBundle.putInt("JY_MM", 16);
				activity.openActivity(1244, null, -1, false);
			}
		}else if(vid == R.id.jy_btn_rzrqccFN_BU) {
			if(activity.selectedIndex >= 0) {
				String strNM = activity.holdingResult.stockCodes[activity.selectedIndex];//股票编码
				String strNME = activity.holdingResult.stockNames[activity.selectedIndex];//股票名称
				AppState.ExtraBundle.putString("HQ_STOCKCODE", strNM);
				AppState.ExtraBundle.putString("HQ_STOCKNAME", strNME);
				AppState.ExtraBundle.putInt("JY_MM", 17);
				activity.openActivity(1244, null, -1, false);
			}else {
				AppState.ExtraBundle.putInt("JY_MM", 17);
				activity.openActivity(1244, null, -1, false);
			}
		}else if(vid == R.id.jy_btn_rzrqccFN_EX) {
			// The stock fields are optional for this button, so JY_MM and the page open sit
			// outside the if and run on both paths.
			if(activity.selectedIndex >= 0) {
				String strNM = activity.holdingResult.stockCodes[activity.selectedIndex];//股票编码
				String strNME = activity.holdingResult.stockNames[activity.selectedIndex];//股票名称
				AppState.ExtraBundle.putString("HQ_STOCKCODE", strNM);
				AppState.ExtraBundle.putString("HQ_STOCKNAME", strNME);
			}
			AppState.ExtraBundle.putInt("JY_MM", 21);
			activity.openActivity(1245, null, -1, false);
		}
	}
}
