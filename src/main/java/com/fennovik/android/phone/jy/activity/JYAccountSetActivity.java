/*
 * Account settings page that adds one step to JYBaseActivity: it sets its page index before each
 * resume.
 */
package com.fennovik.android.phone.jy.activity;

public class JYAccountSetActivity extends JYBaseActivity {

	public JYAccountSetActivity() {
	}

	protected final void initView() {
		super.initView();
	}

	protected final void initData() {
		super.initData();
	}
	
	@Override
	protected void onResume() {
		pageIndex = 1081;
		super.onResume();
	}
	
}
