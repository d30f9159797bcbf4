/*
 * Home navigation page: a grid of function items from HomeItemManager, opened by tap and removed
 * by long press through the listeners created here. It registers with TabManager when constructed
 * and, on each resume, marks itself as the current home view in AppState.ExtraBundle. Package
 * helpers give those listeners the context, alert dialogs, web pages opened through switchMode,
 * and a board picker dialog.
 */
package com.fennovik.android.phone.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.GridView;

import com.fennovik.android.phone.AppExitHelper;
import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.tabs.TabManager;
import com.fennovik.android.phone.table.HomeItemManager;
import com.fennovik.android.phone.view.bankuai.BanKuaiInfo;
import com.fennovik.android.phone.viewadapter.HomeAdapterNew;

import java.util.List;

/**
 * 首页导航标签：功能图标的宫格，点击打开对应功能，长按删除。
 */
public class HomeActivity extends HomeBaseActivity {

	/** 宫格的数据适配器 */
	HomeAdapterNew homeAdapter;

	private GridView gridView;

	public HomeActivity() {
		super();
		pageIndex = 11;
		// Registration happens in the constructor, before onCreate, so TabManager holds the page
		// as soon as the object exists.
		TabManager.getInstance().register(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.home_activity;
	}

	@Override
	protected void initViews() {
		gridView = (GridView) findViewById(R.id.home_grid);
		homeAdapter = new HomeAdapterNew(this, HomeItemManager.getInstance().getShownItems());
		gridView.setAdapter(homeAdapter);
		gridView.setOnItemClickListener(new HomeItemClickListener(this));
		gridView.setOnItemLongClickListener(new HomeItemLongClickListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Redraws the grid from the item list the adapter holds, every time the page comes back.
		homeAdapter.notifyDataSetChanged();
		AppState.ExtraBundle.putString("HOME_VIEW_NOW", "TAB_HOME_DAOHANG");
	}

	/** 首页上按返回：询问后退出程序 */
	@Override
	public void onBackKey() {
		AppExitHelper.exit(this);
	}

	final Context getActivityContext() {
		return this;
	}

	/** 显示提示框 */
	final void showAlert(String title, String message, String okText, String cancelText,
			DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
		showAlertDialog(title, message, okText, cancelText, okListener, cancelListener);
	}

	/** 投资者教育 */
	final void showInvestorEducation() {
		openWebSite(R.string.home_investor_education_url);
	}

	/** 免费课程 */
	final void showFreeCourses() {
		openWebSite(R.string.home_free_courses_url);
	}

	private void openWebSite(int urlId) {
		// The URL text comes from a string resource and is passed under
		// WebSiteViewActivity.KEY_URL, with requestCode -1 and finish false.
		android.os.Bundle bundle = new android.os.Bundle();
		bundle.putString(WebSiteViewActivity.KEY_URL, getString(urlId));
		switchMode(4001, bundle, -1, false);
	}

	/** 选择板块后打开二级板块 */
	final void showBanKuai(BanKuaiInfo info) {
		List children = info.getChildren();
		// Row 0 holds child codes and row 1 names in the same order, so the listener can map item
		// i to codes[0][i]; e.g. children A and B show A.name and B.name, and tapping the second
		// gives B.code. No children gives a dialog with no items.
		String[][] codes = new String[2][children.size()];
		for (int i = 0; i < children.size(); i++) {
			BanKuaiInfo child = (BanKuaiInfo) children.get(i);
			codes[0][i] = child.code;
			codes[1][i] = child.name;
		}
		// The dismiss listener gets this activity, so closing the dialog, with or without a pick,
		// reaches the page.
		new AlertDialog.Builder(this).setTitle(info.name)
				.setItems(codes[1], new BkCodeClickListener(this, codes))
				.setOnDismissListener(new DismissResumeListener(this)).show();
	}
}
