/*
 * Handles the IME done action in SearchPopup's input: with at least one result it opens page 111
 * for the first result, and either way it hides the keyboard and dismisses the popup. Other
 * actions do nothing here, and false is returned in all cases, so the editor's default handling
 * still runs.
 */
package com.fennovik.android.phone.stocksearch;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.common.util.NumberUtils;

/**
 * 输入事件监听
 * */
final class SearchEditorActionListener2 implements TextView.OnEditorActionListener {

	final SearchPopup owner;

	SearchEditorActionListener2(final SearchPopup owner) {
		this.owner = owner;
	}

	@Override
	public final boolean onEditorAction(TextView v, int action_id, KeyEvent event) {
		if (action_id == EditorInfo.IME_ACTION_DONE) {
			if (owner.results.length != 0) {
				// Row columns used: 0 code, 1 name, 3 stock type, 4 market id; the numeric ones
				// are parsed with fallback 0 and cast to short, so "-1" becomes -1 and a
				// non-number becomes 0.
				String[] selectedStockInfo = owner.results[0];
				AppState.ExtraBundle.putString("HQ_STOCKNAME", selectedStockInfo[1]); //stock name
				AppState.ExtraBundle.putString("HQ_STOCKCODE", selectedStockInfo[0]); // stock code
				AppState.ExtraBundle.putShort("HQ_MARKETID",
						(short) NumberUtils.parseIntSafe(selectedStockInfo[4], 0));
				AppState.ExtraBundle.putShort("HQ_STOCKTYPE",
						(short) NumberUtils.parseIntSafe(selectedStockInfo[3], 0));
				AppState.ExtraBundle.putInt("HQ_FROM", 0);
				KActivityMgr.getInstance().startPage(owner.host, 111, AppState.ExtraBundle,
						-1, false);
				
				// 点击搜索按钮，隐藏掉软键盘
				owner.inputManager.hideSoftInputFromWindow(owner.input.getWindowToken(), 0);
			} else {
				owner.inputManager.hideSoftInputFromWindow(owner.input.getWindowToken(), 0);
			}
			owner.dialog.dismiss();
		}
		return false;
	}
}
