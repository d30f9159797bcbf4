/*
 * Click handler for four index views on MainTabActivity. It matches the clicked view's id against
 * each view. On a match it writes that index's name, code, market id, stock type and source into
 * the shared AppState.ExtraBundle, then opens module 111 with that bundle.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

import com.fennovik.android.phone.AppState;

final class IndexQuoteClickListener implements View.OnClickListener {
	final MainTabActivity activity;

	private IndexQuoteClickListener(MainTabActivity activity) {
		this.activity = activity;
	}

	/**
	 * 供外部类创建实例使用，byte 参数不使用。
	 */
	IndexQuoteClickListener(MainTabActivity activity, byte marker) {
		this(activity);
	}

	public final void onClick(View v) {
        // Logs the activity's current stock fields, not the index about to be opened.
        System.out.println("\nname,code,id,type:::::"+activity.stockName+"::"+activity.stockCode+"::"+activity.marketId+"::"+activity.stockType);

        int id = v.getId();
        // Views are compared by id in order, so if two index views shared an id only the first
        // branch would run; a click on any other view does nothing.
        if(id==activity.szComponentIndexView.getId()){
            AppState.ExtraBundle.putString("HQ_STOCKNAME", "\u6df1\u8bc1\u6210\u6307"); // 深证成指
            AppState.ExtraBundle.putString("HQ_STOCKCODE", "399001");
            // Only name, code and market id differ between the branches; stock type 16 and HQ_FROM
            // 0 are the same in all four.
            AppState.ExtraBundle.putShort("HQ_MARKETID", (short) 1);
            AppState.ExtraBundle.putShort("HQ_STOCKTYPE", (short) 16);
            AppState.ExtraBundle.putInt("HQ_FROM", 0);
            // ExtraBundle is shared, so these keys overwrite any earlier values stored under the
            // same names.
            activity.openModule(111, AppState.ExtraBundle);
        }else if(id==activity.shCompositeIndexView.getId()){
            AppState.ExtraBundle.putString("HQ_STOCKNAME", "\u4E0A\u8BC1\u6307\u6570"); // 上证指数
            AppState.ExtraBundle.putString("HQ_STOCKCODE", "999999");
            AppState.ExtraBundle.putShort("HQ_MARKETID", (short) 2);
            AppState.ExtraBundle.putShort("HQ_STOCKTYPE", (short) 16);
            AppState.ExtraBundle.putInt("HQ_FROM", 0);
            activity.openModule(111, AppState.ExtraBundle);
        }else if(id==activity.chiNextIndexView.getId()){
            AppState.ExtraBundle.putString("HQ_STOCKNAME", "\u521b\u4E1A\u677F"); // 创业板
            AppState.ExtraBundle.putString("HQ_STOCKCODE", "399006");
            AppState.ExtraBundle.putShort("HQ_MARKETID", (short) 1);
            AppState.ExtraBundle.putShort("HQ_STOCKTYPE", (short) 16);
            AppState.ExtraBundle.putInt("HQ_FROM", 0);
            activity.openModule(111, AppState.ExtraBundle);
        }else if(id==activity.smeBoardIndexView.getId()){
            AppState.ExtraBundle.putString("HQ_STOCKNAME", "\u4E2D\u5C0F\u677F"); // 中小板
            AppState.ExtraBundle.putString("HQ_STOCKCODE", "399101");
            AppState.ExtraBundle.putShort("HQ_MARKETID", (short) 1);
            AppState.ExtraBundle.putShort("HQ_STOCKTYPE", (short) 16);
            AppState.ExtraBundle.putInt("HQ_FROM", 0);
            activity.openModule(111, AppState.ExtraBundle);
        }
    }
}
