/*
 * Page with the jy_transfer layout that sets page id 1080 after every resume.
 */
package com.fennovik.android.phone.jy.activity;

import com.fennovik.android.phone.R;

public class JYGHZHActivity extends JYBaseActivity {
	
	@Override
	protected final int getLayoutId() {
		return R.layout.jy_transfer;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		pageIndex = 1080;
	}
}
