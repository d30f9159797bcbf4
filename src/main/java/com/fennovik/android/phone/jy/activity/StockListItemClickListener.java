/*
 * Handles taps on the JYCCCX result table as select-then-open. A tap on a new row highlights it
 * and remembers both the row and its view. A second tap on the already selected row puts that
 * row's code and name into AppState.ExtraBundle with fixed flags, then opens page 1002.
 */
package com.fennovik.android.phone.jy.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.android.phone.ActivityHost;

/**
 * 表格点击事件处理器。
 */
final class StockListItemClickListener implements AdapterView.OnItemClickListener{

	StockListItemClickListener(JYCCCXActivity activity){
		this.activity=activity;
	}
	
	final JYCCCXActivity activity;
	
	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		TradeTimeoutConfig.markActivity();
		// The row id, not the list position, is used as the index into the dataRequest arrays.
		activity.scrollPosition = (int) id;
		activity.highlightRow = (int) id;
		activity.resultAdapter.setSelectedPosition(activity.highlightRow);

		if (activity.highlightRow != activity.selectedRow) {
			activity.selectedRow = activity.highlightRow;
			// 清除上一项高亮显示
			if (activity.highlightedView != null) {
				// Only the last highlighted view is tracked, so setting it back to white is what
				// keeps a single row highlighted.
				activity.highlightedView.setBackgroundColor(Color.WHITE);
			}

			view.setBackgroundColor(ResourceHelper.getColor(R.color.quote_table_hilite_color));
			activity.highlightedView = view;
		} else {
			String jyzh = activity.dataRequest.mainCodes[activity.highlightRow];
			String jyzh2 = activity.dataRequest.mainNames[activity.highlightRow];
			ActivityHost activityHost = activity.getCallback();

			AppState.ExtraBundle.putString("HQ_STOCKCODE", jyzh);
			AppState.ExtraBundle.putString("HQ_STOCKNAME", jyzh2);
			AppState.ExtraBundle.putInt("JY_MM", 1);
			AppState.ExtraBundle.putInt("HQ_FROM", 3);
			KActivityMgr.getInstance().startPage(activityHost,
					1002, AppState.ExtraBundle, -1, false);
		}
	}
}
