package com.fennovik.android.phone.zhpm.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.KdsBaseActivity;
import com.fennovik.android.phone.popup.NavigationPopup;

/**
 * 综合排名各页面（沪A、深A、沪深A、中小板、创业板）的公共部分：顶部的五个市场标签与菜单
 */
public class ZHPMBaseActivity extends KdsBaseActivity {
	// 701 沪A，702 深A，703 沪深A，704 中小板，705 创业板
	protected int requestType;
	int currentListType;
	int boardType;
	boolean wasPaused = false;

	View hsTab, kcTab, szTab, shTab, zxTab;
	String serviceInfo = "综合排名";

	protected Context context;

	@Override
	protected int getLayoutId() {
		return R.layout.zhpm_list;
	}

	@Override
	protected void initViews() {
		super.initViews();
		currentListType = requestType;
		View.OnClickListener tabListener = new ZHPMTabClickListener(this);
		hsTab = findViewById(R.id.rl_tab_hs);
		kcTab = findViewById(R.id.rl_tab_kc);
		szTab = findViewById(R.id.rl_tab_sz);
		shTab = findViewById(R.id.rl_tab_sh);
		zxTab = findViewById(R.id.rl_tab_zx);
		hsTab.setOnClickListener(tabListener);
		kcTab.setOnClickListener(tabListener);
		szTab.setOnClickListener(tabListener);
		shTab.setOnClickListener(tabListener);
		zxTab.setOnClickListener(tabListener);
		hsTab.setSelected(requestType == 702);
		kcTab.setSelected(requestType == 701);
		szTab.setSelected(requestType == 703);
		shTab.setSelected(requestType == 704);
		zxTab.setSelected(requestType == 705);
		if (leftButton != null) {
			leftButton.setOnClickListener(new ZHPMBaseClickListenerA(this));
		}
		if (rightButton != null) {
			rightButton.setOnClickListener(new ZHPMBaseClickListenerB(this));
		}
	}

	@Override
	protected void setCallback(NavigationPopup popup) {
		popup.setItemClickListener(new ZHPMMenuItemClickListener(this, popup));
	}

	/** 请求下一组数据（各页面按自己的分组实现） */
	public void requestNextPage() {
	}

	protected final void initContext(Context context) {
		this.context = context;
	}

	/** 发请求前：强制请求时显示等待框 */
	protected final void beforeRequest(boolean forceSend) {
		if (forceSend) {
			showLoading(this);
		}
	}

	final void onTitleLeftButtonClick() {
		onBackKey();
	}

	final void onTitleRightButtonClick() {
		requestNextPage();
	}

	final void navigateTo(int page, Bundle bundle, int requestCode, boolean finish) {
		openActivity(page, bundle, requestCode, finish);
	}

	final void goTo(int page, Bundle bundle, int requestCode, boolean finish) {
		openActivity(page, bundle, requestCode, finish);
	}

	final void openPage(int page, Bundle bundle, int requestCode, boolean finish) {
		openActivity(page, bundle, requestCode, finish);
	}

	/** 切换到另一市场的排名 */
	private void switchList(int page) {
		currentListType = page;
		openActivity(page, null, -1, true);
	}

	static void access$700(ZHPMBaseActivity activity) {
		activity.switchList(702);
	}

	static void access$900(ZHPMBaseActivity activity) {
		activity.switchList(701);
	}

	static void access$1100(ZHPMBaseActivity activity) {
		activity.switchList(703);
	}

	static void access$1300(ZHPMBaseActivity activity) {
		activity.switchList(704);
	}

	static void access$1500(ZHPMBaseActivity activity) {
		activity.switchList(705);
	}
}
