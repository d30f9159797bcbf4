/*
 * Shows a list-based page for the "金彩人生" service. initData shows a loading indicator, requests the
 * "kjlb" list through listCallback and puts the three tab titles into items. requestServiceList
 * asks for "zzfw" data for the logged-in user through serviceCallback. Both dialog helpers clear
 * LoginConfig.noticeText after showing, so each notice is shown only once.
 */
package com.fennovik.android.phone.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.android.phone.popup.NavigationPopup;
import com.fennovik.android.phone.request.InfoRequestSender;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.table.ColumnConfigHolder;
import com.fennovik.android.phone.viewadapter.JinCaiRenShengListAdapter;
import com.fennovik.common.login.LoginConfig;
import com.fennovik.common.protocol.news.NewsArticlePacket;
import com.fennovik.common.trade.config.LoginSession;

import java.util.ArrayList;
import java.util.List;

public class JinCaiRenShengActivity extends KdsBaseActivity implements View.OnClickListener
{
	public JinCaiRenShengActivity()
	{
		// Along with hideTitleBar, the page keeps its tab bar, which onTabReset fills with four
		// titles and their icon ids.
		pageIndex = 4003;
		hideTitleBar();
	}
	
	private LinearLayout layout;
	private TextView firstText;
	private TextView secondText;

	/** 显示带确定和取消按钮的提示框 */
	void showConfirmDialog(String title, String message)
	{
		// The Boolean.FALSE argument and both listeners are passed to DialogUtils as they stand.
		DialogUtils.showMessageDialog(this, Boolean.valueOf(false), title, message, "确定", "取消",
				new JinCaiRenShengDialogConfirmListener(this), new JinCaiRenShengDialogCancelListener(this));
		LoginConfig.noticeText = null;
	}

	/** 显示只有确定按钮的提示框 */
	void showMessageDialog(String title, String message)
	{
		DialogUtils.showMessageDialog(this, Boolean.valueOf(false), title, message, "确定", "", null, null);
		LoginConfig.noticeText = null;
	}

	void requestServiceList()
	{
		showLoading((Context) this);
		// This request is tied to the logged-in user, while the list request in initData sends an
		// empty user.
		InfoRequestSender.sendInfoRequest(LoginSession.getLoginUser(), "zzfw", serviceCallback);
	}

	@Override
	protected final int getLayoutId()
	{
		return 2130903204;
	}

	@Override
	protected final void setCallback(NavigationPopup popup)
	{
		popup.setItemClickListener(new JinCaiRenShengItemClickListener(this, popup));
		
	}
	
	@Override
	protected final void initView()
	{
		super.initView();
		// The title bar is built once; the layout and the two text views are looked up only on
		// that first pass.
		if(titleView == null)
		{
			LayoutInflater inflater = getLayoutInflater();
			View root = getWindow().getDecorView();
			int id = 2130903285;
			View title = inflater.inflate(id, (ViewGroup) root, false);

			titleView = title;
			
			titleView.findViewById(2131361809).setOnClickListener(new JinCaiRenShengFirstClickListener(this));
			titleView.findViewById(2131362565).setOnClickListener(new JinCaiRenShengSecondClickListener(this));
			((TextView)title.findViewById(2131361813)).setText("金彩人生");
			
			layout = (LinearLayout) titleView.findViewById(2131361989);
			firstText = (TextView) titleView.findViewById(2131361990);
			secondText = (TextView) titleView.findViewById(2131361991);
			
		}
		setTitleView(titleView);
	}
	@Override
	protected final void onTabReset()
	{
		// The titles and icon ids are matched by position, so both arrays must stay the same
		// length.
		String[] Ntexts = { "最近浏览", "涨跌排行", "综合排名", "设置" };
		int[] resids = { 2130837767, 2130837765, 2130837766, 2130837763 };
		ColumnConfigHolder.getInstance().setData(Ntexts, resids);
	}

	// 当前listView请求回来的数据
	private JinCaiRenShengDataCallback listCallback = new JinCaiRenShengDataCallback(this, this);
	// 当前界面的服务CallBack
	JinCaiRenShengRequestCallback serviceCallback = new JinCaiRenShengRequestCallback(this, this);
	
	JinCaiRenShengListItemClickListener itemClickListener = new JinCaiRenShengListItemClickListener(this);
	
	ListView listView;
	
	@Override
	protected final void initData()
	{
		super.initData();
		showLoading((Context) this);
		// The request is sent before listView is looked up.
		InfoRequestSender.sendInfoRequest("",  "kjlb", listCallback);
		
		listView = (ListView) findViewById(2131362294);
		// The bound of 3 matches tabTitles' length; items is not cleared here, so each initData
		// call appends the titles again.
		for(int i=0;i<3;i++)
			items.add(tabTitles[i]);
	}

	// 表格项的数据
	List items = new ArrayList();

	/**
	 * As an instance field initialiser this is set at construction, before initData reads it, even
	 * though it is declared later.
	 */
	private String[] tabTitles = { "产品展示", "增值服务", "我已定制"};
	@Override
	public void onClick(View v)
	{
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	NewsArticlePacket pendingRequest;
	
	JinCaiRenShengListAdapter adapter;
}
