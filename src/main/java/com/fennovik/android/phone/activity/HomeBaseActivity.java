/*
 * Base for pages inside the home tabs. The constructor hides the title bar and disables the tab
 * bar. initData builds views, registers the activity and adds the session callback, in that order.
 * busy tracks loading, and onLoadFinished clears it together with the loading dialog.
 */
package com.fennovik.android.phone.activity;

import android.os.Bundle;

import com.fennovik.android.phone.SessionManager;

/**
 * 主标签页中的首页类界面的基类：没有标题栏和底部标签栏，内容直接取 getLayoutId 的布局。
 */
public class HomeBaseActivity extends KdsBaseActivity {

	/** 是否正在加载数据 */
	protected boolean busy = false;

	public HomeBaseActivity() {
		super();
		hideTitleBar();
		setTabBarEnabled(false);
	}

	@Override
	protected int getDefaultLayoutId() {
		return 0;
	}

	@Override
	protected void initData() {
		// Replaces the parent's initData without calling it; subclasses set up their widgets in
		// initViews.
		initViews();
		registerActivity();
		SessionManager.getInstance().addCallback(callback);
	}

	/** 切换到页面 */
	public final void switchMode(int pageId, Bundle bundle, int requestCode, boolean finish) {
		openActivity(pageId, bundle, requestCode, finish);
	}

	public void setBusy(boolean busy) {
		this.busy = busy;
	}

	/** 数据返回 */
	public void onDataReceived(int action, Bundle data, int errorNo, boolean success) {
	}

	/** 加载结束，关闭加载框 */
	protected void onLoadFinished(boolean success) {
		// Runs the same way whether success is true or false.
		setBusy(false);
		dismissLoadingDialog();
	}
}
