/*
 * Reorders the watch list, as page 101. The drag list shows the shared
 * QuoteTableBuilder.getCells() arrays, filled by the list screen's last answer. saveStocks writes
 * column array 1 of those cells to ConfigCache as the new code list. The back, cancel and save
 * buttons share one listener, and showClearConfirmDialog asks before clearing.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.widget.ConfirmDialog;
import com.fennovik.common.android.base.stockcode.ConfigCache;
import com.fennovik.android.phone.table.QuoteTableBuilder;
import com.fennovik.android.phone.viewadapter.UserStockEditAdapter;
import com.fennovik.android.phone.widget.TouchInterceptor;

/** 顺序编辑界面 */
public class UserStockEditActivity extends HomeBaseActivity {

	UserStockEditAdapter stockAdapter = null;
	private View.OnClickListener clickListener = new UserStockEditClickListener(this);

	public UserStockEditActivity() {
		pageIndex = 101;
	}

	/** 询问是否清空自选股列表 */
	void showClearConfirmDialog() {
		ConfirmDialog.show(this, "温馨提示",
				"您确认清空自选股列表吗？", "确定",
				"取消", new UserStockEditClearListener(this), null);
	}

	/** 保存当前顺序为自选股列表 */
	static void saveStocks(UserStockEditActivity activity) {
		// Saves what cells[1] holds at call time, so the order must already be updated there
		// before saving; the activity argument is not read.
		ConfigCache.getInstance().setCodes(QuoteTableBuilder.getCells()[1]);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.dragable_listview;
	}

	@Override
	protected final void initView() {

		((TextView) findViewById(R.id.title_labe)).setText("编辑自选股");

		// The back, cancel and save buttons share one listener.
		findViewById(R.id.UserStockEdit_BackButton2).setOnClickListener(clickListener);
		findViewById(R.id.UserStockEdit_CancelButton).setOnClickListener(clickListener);
		findViewById(R.id.UserStockEdit_SaveButton).setOnClickListener(clickListener);

	}

	@Override
	protected final void initData() {

		// The adapter gets the shared cells, so an empty list from clearList shows an empty
		// editor.
		stockAdapter = new UserStockEditAdapter(this, QuoteTableBuilder.getCells());
		// The list view must be a TouchInterceptor; its change listener is built on this activity.
		TouchInterceptor stockList = (TouchInterceptor) findViewById(R.id.stkListView);
		stockList.setAdapter(stockAdapter);
		stockList.setChangeListener(new UserStockEditChangeListener(this));

	}

}
