/*
 * Shows a table of records fetched by a query request and keeps it refreshed. queryTransferRecords
 * sends the request and JYZZCXResponseHandler receives the reply. initData binds the result list
 * to the cellTexts and cellTypes arrays and hands the list, with refreshTask, to lifecycleManager.
 * Four tab buttons share one click listener.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.Button;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.trade.config.LoginSession;

import custom.android.util.ToastUtil;
import custom.android.widget.ScrollListView;

/**
 * 功	能：转账查询页面.
 *
 */
public class JYZZCXActivity extends JYQueryActivity {

	protected Button firstButton;
	protected Button secondButton;
	protected Button thirdButton;
	protected Button fourthButton;

	/**
	 * One listener instance serves all four tab buttons, and it is given this activity when the
	 * field is initialised.
	 */
	protected View.OnClickListener clickListener = new JYZZCXClickListener(this);

	public JYZZCXActivity() {
		// Set in the constructor, so the value is already in place before any lifecycle method
		// runs.
		pageIndex = 1210;

		this.columnCount = 9;
		this.rowCount = 9;
		// Both arrays have zero rows, so the table starts empty; with an outer length of 0, the
		// inner size allocates nothing.
		cellTexts = new String[0][columnCount];
		cellTypes = new int[0][rowCount];
	}

	/**
	 * 发送转账查询请求
	 */
	static void queryTransferRecords(JYZZCXActivity activity) {
		// The loading indicator is shown before the request goes out.
		showLoading(activity);
		// Sends category "Z" with the type-1 account, no third value, "0", the customer code and
		// the type-1 session key, tagged "jy_yzzzcx".
		TradeRequests.sendPasswordRequest("Z", LoginSession.getAccountByType(1), null, "0",
				LoginSession.getCustomerCode(), LoginSession.getSessionKeyByType(1),
				new JYZZCXResponseHandler(activity, activity), "jy_yzzzcx");
	}

	@Override
	protected final int getLayoutId() {
		return 2130903197;
	}

	@Override
	protected final void initView() {
		super.initView();
		titleText = TableFormatter.getTitle(9);
		titleLabel.setText(titleText + " \u25bc");// \u25bc:▼
		// This check runs after the arrow title is set, so when the resource string is "1" it
		// replaces that title with a fixed one and disables the label.
		if (ResourceHelper.getString(2131296298)
				.equals("1")) {
			titleText = "转账查询";
			titleLabel.setText(titleText);
			titleLabel.setEnabled(false);
		}
		if (rightButton != null) {
			rightButton.setText(ResourceHelper.getString(R.string.jy_title_exit));
		}
		updateMenuOrder();

		setTitleView(titleView);
	}

	@Override
	protected final void initData() {
		super.initData();
		// 定义查询结果
		resultListView = (ScrollListView) findViewById(2131362219);
		// The adapter is given the same cellTexts and cellTypes arrays the constructor created,
		// with rowCount as its count argument.
		resultAdapter = new JYSLVAdapter(this,
				TableFormatter.getBalanceAltTitles(), cellTexts, cellTypes, rowCount,
				null);
		resultListView.setListAdapter(resultAdapter);// 设置Adapter
		// refreshTask is a field initialiser, so it is already non-null here even though it is
		// declared below this method; the target must be set before start is called.
		lifecycleManager.setTarget(resultListView, refreshTask);// 自动更新该页面
		lifecycleManager.start();

		firstButton = (Button) findViewById(R.id.tabButton01);
		firstButton.setOnClickListener(clickListener);
		secondButton = (Button) findViewById(R.id.tabButton02);
		secondButton.setOnClickListener(clickListener);
		thirdButton = (Button) findViewById(R.id.tabButton03);
		// Only the third tab starts in the selected state.
		thirdButton.setSelected(true);
		thirdButton.setOnClickListener(clickListener);
		fourthButton = (Button) findViewById(R.id.tabButton04);
		fourthButton.setOnClickListener(clickListener);
	};

	/**
	 * 刷新
	 */
	private Runnable refreshTask = new JYZZCXUpdateRunnable(this);

	@Override
	protected void onResume() {
		// Pending toasts are cancelled both on resume and on pause, so a message from another page
		// does not linger over this one.
		ToastUtil.cancel();
		super.onResume();
	}

	@Override
	protected void onPause() {
		ToastUtil.cancel();
		super.onPause();
	}
}
