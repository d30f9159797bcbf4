/*
 * Shows the bank-securities transfer home page (1199) as a list whose row titles come from the
 * jy_yzzz_home_titles string array. Tapping a row is handled by StockListItemClickListener2, which
 * is given this activity.
 */
package com.fennovik.android.phone.jy.activity;

import android.widget.ListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.viewadapter.TradeYZZZHomeAdapter;
import com.fennovik.common.android.base.ResourceHelper;

/**
 * 银证转账首页: 列出转账功能, 点击后打开 JY_YZZZ_HomeClass 中对应的页面.
 */
public class JY_YZZZ_HomeActivity extends JYBaseActivity {

	// 各行对应的页面号, 点击时从资源读入
	int[] homeClasses;

	private ListView listView;

	public JY_YZZZ_HomeActivity() {
		pageIndex = 1199;
		setTabBarEnabled(false);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.jy_yzzz_home;
	}

	@Override
	protected final void initView() {
		super.initView();
		titleText = "银证转账";
		// The " ▼" is added only to the label; titleText keeps the plain title.
		titleLabel.setText(titleText + " ▼");
		setTitleView(titleView);
	}

	@Override
	protected final void initData() {
		super.initData();
		listView = (ListView) findViewById(R.id.jy_yzzz_home_list);
		listView.setAdapter(new TradeYZZZHomeAdapter(this,
				ResourceHelper.getStringArray(R.array.jy_yzzz_home_titles)));
		// The (byte) 0 is the listener's second constructor argument.
		listView.setOnItemClickListener(new StockListItemClickListener2(this, (byte) 0));
	}
}
