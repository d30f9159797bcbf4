/*
 * Singleton that holds views from the bound MainTabActivity and shows, hides or replaces them,
 * plus a single ActivityHost callback. bind must run before showTabs, hideTabs, setContent,
 * showContentWithTabs and the toolbar methods, because they use the fields it fills. showContent
 * and initTabs check for null and do nothing before binding.
 */
package com.fennovik.android.phone.activity.tabs;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fennovik.android.phone.activity.MainTabActivity;
import com.fennovik.common.android.phone.ActivityHost;

/**
 * 标签管理类，通过该类可以处理各个标签页的内容
 */
public final class TabManager {

	/** 单例对象 */
	private static final TabManager instance = new TabManager();

	/** 主Activity */
	private MainTabActivity activity;

	/** 标签的View容器 */
	private HorizontalScrollView tabScroll;

	/** 内容的View容器 */
	private RelativeLayout contentLayout;
	
	private LinearLayout toolbar;
	private RelativeLayout footerBar;
	 

	/** Activity回调 */
	private ActivityHost callback;

	/**
	 * 构造函数
	 */
	private TabManager() {
		// do nothing
	}

	/**
	 * 获取单例对象
	 */
	public static final TabManager getInstance() {
		return instance;
	}

	/**
	 * 设置标签页内容
	 * 
	 * @param view
	 */
	public final void setContent(View view) {
		// Clearing first keeps the container at one child: the given view replaces whatever page
		// was shown.
		contentLayout.removeAllViews();
		contentLayout.addView(view);
	}

	/**
	 * 关联主Activity
	 * 
	 * @param activity 主Activity
	 */
	public final void bind(MainTabActivity activity) {
		this.activity = activity;
		this.contentLayout = activity.getContentLayout();
		this.tabScroll = activity.getTabScrollView();
		this.toolbar = activity.getToolbar();
	}

	/**
	 * 设置Activity回调
	 * 
	 * @param callback Activity回调
	 */
	public final void setCallback(ActivityHost callback) {
		this.callback = callback;
	}

	/**
	 * 显示标签
	 */
	public final void showTabs() {
		tabScroll.setVisibility(View.VISIBLE);
		// The activity is notified after the visibility change, so onTabsShown runs with the tabs
		// already visible.
		activity.onTabsShown();
	}

	/**
	 * 隐藏标签
	 */
	public final void hideTabs() {
		tabScroll.setVisibility(View.GONE);
		activity.onTabsHidden();
	}

	/**
	 * 显示标签页内容
	 */
	public final void showContent() {
	  if(contentLayout!=null){
	    if(contentLayout.getVisibility()!=View.VISIBLE){
	       contentLayout.setVisibility(View.VISIBLE);
	    }
	  }
	}

	/**
	 * 显示标签和标签页内容
	 */
	public final void showContentWithTabs() {
		showTabs();
		contentLayout.setVisibility(View.VISIBLE);
	}
	
	public final void hideToolbar() {
		toolbar.setVisibility(View.GONE);
		footerBar.setVisibility(View.GONE);
	}
	
	public final void showToolbar() {
		toolbar.setVisibility(View.VISIBLE);
	}
	/**
	 * @return the callback
	 */
	public final ActivityHost getCallback() {
		return callback;
	}

	/** 登记当前标签页 */
	public final void register(ActivityHost callback) {
		// register and setCallback have the same effect; a later registration replaces the earlier
		// callback rather than adding to it.
		setCallback(callback);
	}

	/** 刷新标签栏: 已关联主Activity时重新显示标签 */
	public final void refresh() {
		initTabs();
	}

	/** 清除标签页回调 */
	public final void clearStack() {
		callback = null;
	}

	/** 显示标签页内容 */
	public final void initStacks() {
		showContent();
	}

	/** 已关联主Activity时显示标签 */
	public final void initTabs() {
		if (tabScroll != null) {
			showTabs();
		}
	}

	/**
	 * 通知Activity回调
	 */
	public final void notifyCallback() {
		// With no callback registered, or after clearStack, the notification is simply dropped.
		if (callback != null) {
			callback.onBackDone();
		}
	}
	
	
}
