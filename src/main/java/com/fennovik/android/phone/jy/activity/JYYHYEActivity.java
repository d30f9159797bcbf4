/*
 * Shows the jy_yhye_ygx layout and adds nothing to the base class's view and data setup.
 */
package com.fennovik.android.phone.jy.activity;

import com.fennovik.android.phone.R;

public class JYYHYEActivity extends JYBaseActivity {

	// 返回页面布局资源id
	@Override
	protected final int getLayoutId() {
		return R.layout.jy_yhye_ygx;
	}

	// 对页面中各控件的初始化
	@Override
	protected final void initView() {
		super.initView();
	}

	// 初始化数据
	@Override
	protected final void initData() {
		super.initData();
	}

}
