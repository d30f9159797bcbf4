/*
 * Shows a detail list for one "金彩人生" product, using data that the previous page left in
 * AppState.extras. The title text comes from "JCRS_TEMPE_TITLE". initData reads the request serial
 * from "JCRS_CPZS_FWLJ", sends it for the logged-in user through listCallback, then binds the
 * adapter and item click listener to the list. Back may reopen 4003 depending on the "GO" extra.
 */
package com.fennovik.android.phone.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.request.InfoRequestSender;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.viewadapter.JinCaiRenShengListAdapter;
import com.fennovik.common.login.LoginConfig;
import com.fennovik.common.protocol.news.NewsArticlePacket;
import com.fennovik.common.trade.config.LoginSession;

import java.util.ArrayList;
import java.util.List;

public class JinCaiRenShengXXActivity extends KdsBaseActivity implements View.OnClickListener
{
	public JinCaiRenShengXXActivity()
	{
		pageIndex = 4007;
		hideTitleBar();
		// Unlike JinCaiRenShengActivity, this page also turns off the tab bar, though it uses the
		// same layout id.
		setTabBarEnabled(false);
	}
	
	private LinearLayout layout;
	private TextView firstText;
	private TextView secondText;

	/** 显示只有确定按钮的提示框 */
	void showMessageDialog(String title, String message)
	{
		// The confirm button gets a listener; the empty cancel label has none. noticeText is
		// cleared so the notice is not shown again.
		DialogUtils.showMessageDialog(this, Boolean.valueOf(false), title, message, "确定", "",
				new JinCaiRenShengXXDialogConfirmListener(this), null);
		LoginConfig.noticeText = null;
	}

	@Override
	protected final int getLayoutId()
	{
		return 2130903204;
	}

	@Override
	protected final void initView()
	{
		super.initView();
		// The extra is read on every call, but only the first, which builds the title bar, applies
		// it.
		String title=AppState.extras.getString("JCRS_TEMPE_TITLE");
		if(titleView == null)
		{
			LayoutInflater inflater = getLayoutInflater();
			View root = getWindow().getDecorView();
			int id = 2130903285;
			View title1 = inflater.inflate(id, (ViewGroup) root, false);

			titleView = title1;
			
			titleView.findViewById(2131361809).setOnClickListener(new JinCaiRenShengXXFirstClickListener(this));
			titleView.findViewById(2131362565).setOnClickListener(new JinCaiRenShengXXSecondClickListener(this));
			((TextView)title1.findViewById(2131361813)).setText(title);
			
			layout = (LinearLayout) titleView.findViewById(2131361989);
			firstText = (TextView) titleView.findViewById(2131361990);
			secondText = (TextView) titleView.findViewById(2131361991);
			
		}
		setTitleView(titleView);
	}

	// 当前listView请求回来的数据
	private JinCaiRenShengXXDataCallback listCallback = new JinCaiRenShengXXDataCallback(this, this);
	
	private JinCaiRenShengXXItemClickListener itemClickListener = new JinCaiRenShengXXItemClickListener(this);
	
	private ListView listView;
	
	@Override
	protected final void initData()
	{
		super.initData();
		String serial=AppState.extras.getString("JCRS_CPZS_FWLJ");
		showLoading((Context) this);
		InfoRequestSender.sendInfoRequest(LoginSession.getLoginUser(),  serial, listCallback);
		// The key is overwritten with "-1" right after the request, so a later entry does not
		// resend the same serial by accident.
		AppState.extras.putString("JCRS_CPZS_FWLJ", "-1");
		// The adapter wraps the items list object itself, so items must be the list that gets
		// updated.
		adapter = new JinCaiRenShengListAdapter(this, items);
		listView = (ListView) findViewById(2131362294);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
	}

	// 表格项的数据
	List items = new ArrayList();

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
	
	
	/** 从页面4006进入时, 返回到页面4003 */
	@Override
	public final void onBackKey() {
		if(AppState.extras.getInt("GO")==4006){
			openActivity(4003, null, -1, true);
		}
		// super.onBackKey runs in both cases, after 4003 has been opened when "GO" is 4006.
		super.onBackKey();
	}
	
}
