/*
 * Shows the servers of one server type (1, 4 or 8) as radio buttons, each with a thin progress bar
 * above it, lets the user ping them and saves the checked one. refreshServerList rebuilds the list
 * and fills itemHolders with each row's bar and button, keyed by type * 100 + position.
 * pingServers and saveSelectedServer later look rows up by the same key, so the list for
 * currentServerType must be built before they run. currentServerType decides which list every
 * method works on.
 */
package com.fennovik.android.phone.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.android.phone.config.SiteServerManager;
import com.fennovik.android.phone.request.RequestDispatcher;
import com.fennovik.common.android.base.prefs.PrefsHelper;
import com.fennovik.android.phone.SessionManager;
import com.fennovik.common.request.Priority;
import com.fennovik.common.net.config.ServerConfig;
import com.fennovik.common.net.config.ServerRegistry;
import com.fennovik.common.request.connection.ConnectionConfig;
import com.fennovik.common.protocol.heartbeat.HeartbeatRequest;
import com.fennovik.common.protocol.net.PacketRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServerSelectActivity extends KdsBaseActivity {

	private Button refreshButton, confirmButton;
	private LinearLayout tabLayout;
	private ScrollView scrollView;
	/**
	 * Row holders keyed by the boxed int type * 100 + position, so the third server of type 4 sits
	 * under 402; cleared and refilled on every refreshServerList.
	 */
	private Map itemHolders = new HashMap();

	/**
	 * Checked positions per type, copied from AppConfig in initData and used by refreshServerList
	 * to pre-check a row; selectedIndex is only updated for type 1.
	 */
	int savedTypeOneIndex = 0, savedTypeFourIndex = 0, savedTypeEightIndex = 0, selectedIndex = 0;

	String serverNameKey = "SERVERNAME", serverKeyKey = "SERVERKEY";

	/**
	 * serverValue is the constant written by saveServerValue; siteServerType is the type asked for
	 * through the extras, currentServerType the type whose list is shown.
	 */
	int serverValue = 1,
	siteServerType, currentServerType;

	public ServerSelectActivity() {
		pageIndex = 40;
		hideTitleBar();
		setTabBarEnabled(false);
		siteServerType = AppState.ExtraBundle.getInt("SITE_SERVER_TYPE", -1);
		// Any other requested type, including the -1 default for a missing extra, falls back to
		// type 4.
		if (siteServerType == 1 || siteServerType == 8) {
			currentServerType = siteServerType;
		} else {
			currentServerType = 4;
		}
		// This override runs last, so it wins over the extra.
		if (!KActivityMgr.isHomeReturned()) {// 如果不是从主界面返回，默认选择1
			siteServerType = 1;
			currentServerType = 1;
		}
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.server_select_menu;
	}

	/**
	 * Never returns null: a missing key gets a new empty holder that is stored at once, and it has
	 * no bar or button until refreshServerList sets them.
	 */
	ServerItemHolder getItemHolder(int serverIndex) {
		ServerItemHolder itemHolder = (ServerItemHolder) itemHolders.get(serverIndex);
		if (itemHolder == null) {
			itemHolder = new ServerItemHolder(this, (byte) 0);
			itemHolders.put(serverIndex, itemHolder);
		}
		return itemHolder;
	}

	/**
	 * 对指定类型的全部服务器发起测速请求，已在测速中的跳过
	 */
	final void pingServers(int serverType) {
		int index = 0;
		List<ServerConfig> serverList = ServerRegistry.getInstance().getServers(serverType);
		for (ServerConfig serverConfig : serverList) {
			// Same key scheme as refreshServerList: type 8, position 1 gives 801, so this reaches
			// the row built there.
			int key = serverType * 100 + index;
			ServerItemHolder itemHolder = getItemHolder(key);
			ProgressBar pb = itemHolder.getProgressBar();
			ProgressBarRunnable progressRunnable = itemHolder.getProgressRunnable();
			if (progressRunnable == null) {
				progressRunnable = new ProgressBarRunnable(this, pb);
				itemHolder.setProgressRunnable(progressRunnable);
			}
			// The runnable is made once per holder and reused; its running flag keeps a second tap
			// from starting another ping for a row still in progress.
			if (!progressRunnable.isRunning()) {
				progressRunnable.setRunning(true);
				itemHolder.setStartTime(System.currentTimeMillis());
				pb.setVisibility(View.VISIBLE);
				// View.post queues the runnable on the UI thread that owns the bar.
				pb.post(progressRunnable);
				// While waiting, the row label becomes the server's backup URL followed by
				// "(...)".
				itemHolder.getRadioButton().setText(String.format("%s(...)", serverConfig.getBackupUrl()));
				ServerTestCallback callback = new ServerTestCallback(this, this);
				// Each row's request gets its own tag, e.g. ping_402 for key 402.
				String tag = String.format("ping_%s", Integer.valueOf(key));
				Priority priority = Priority.normal;
				HeartbeatRequest packet = new HeartbeatRequest(tag);
				ConnectionConfig config = ConnectionConfig.create(serverConfig);
				RequestDispatcher.dispatchRequest(new PacketRequest(tag, priority, packet, config, false, callback));
			}
			index++;
		}
	}

	/**
	 * 保存当前类型下选中的服务器
	 */
	final void saveSelectedServer() {
		int index = 0;
		List<ServerConfig> serverList = ServerRegistry.getInstance().getServers(currentServerType);
		for (ServerConfig serverConfig : serverList) {
			// Walks the list in order and acts only on the first checked row; if none is checked,
			// nothing is saved.
			if (!getItemHolder(currentServerType * 100 + index).getRadioButton().isChecked()) {
				index++;
				continue;
			}
			// Type 1 is selected by position through SiteServerManager; other types are set by
			// config object in ServerRegistry.
			if (currentServerType == 1) {
				SiteServerManager.getInstance().selectServer(index);
			} else {
				ServerRegistry.getInstance().setCurrentServer(serverConfig);
			}
			// The position is also kept in AppConfig so initData can pre-check it next time; for
			// type 8 the session is reset as well.
			switch (currentServerType) {
			case 1:
				AppConfig.siteTypeOneIndex = index;
				break;
			case 4:
				AppConfig.siteTypeFourIndex = index;
				break;
			case 8:
				AppConfig.siteTypeEightIndex = index;
				SessionManager.reset();
				break;
			default:
				break;
			}
			// Leaves the loop after the checked row, since a RadioGroup holds at most one checked
			// button.
			break;
		}
	}

	final void saveServerValue() {
		PrefsHelper.setPreference(serverNameKey, serverKeyKey, serverValue);
	}

	final void refreshServerList() {
		int oldSelectedRadioIndex = 0;
		// Picks the saved position for the shown type; any other type keeps 0, so the first row is
		// pre-checked.
		switch (currentServerType) {
		case 1:
			oldSelectedRadioIndex = savedTypeOneIndex;
			selectedIndex = savedTypeOneIndex;
			break;
		case 4:
			oldSelectedRadioIndex = savedTypeFourIndex;
			break;
		case 8:
			oldSelectedRadioIndex = savedTypeEightIndex;
			break;
		}
		scrollView.removeAllViews();
		// Views and holders are dropped before rebuilding, so holders of a previous type, with
		// their progress runnables, are no longer reachable through itemHolders.
		itemHolders.clear();
		RadioGroup rg = new RadioGroup(getApplicationContext());
		// The group id is the server type and each button id is its row key, so a checked id names
		// both type and position.
		rg.setId(currentServerType);
		rg.setOnCheckedChangeListener(new ServerGroupCheckedListener(this));

		List<ServerConfig> serverList = ServerRegistry.getInstance().getServers(currentServerType);
		System.out.println("\n -----server num---:" + serverList.size());

		final int len = serverList.size();
		for (int i = 0; i < len; i++) {
			ServerConfig serverConfig = serverList.get(i);
			int key = currentServerType * 100 + i;
			RadioButton rb = new RadioButton(getApplicationContext());
			rb.setId(key);
			rb.setText(serverConfig.getBackupUrl());
			rb.setTextColor(Color.BLACK);
			ProgressBar pb = new ProgressBar(getApplicationContext(), null, android.R.attr.progressBarStyleHorizontal);
			pb.setMax(100);
			pb.setProgress(1);
			pb.setSecondaryProgress(100);
			pb.setVisibility(View.GONE);
			// The bar (5 px high, hidden until a ping starts) is added before its button, so each
			// row shows bar, then label.
			rg.addView(pb, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 5));
			rg.addView(rb, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			// With saved position 2 and type 4, the button with id 402 starts checked; a saved
			// position past the end of the list checks nothing.
			if (oldSelectedRadioIndex == i) {
				rg.check(key);
			}
			ServerItemHolder itemHolder = getItemHolder(key);
			itemHolder.setTitle(serverConfig.getBackupUrl());
			itemHolder.setProgressBar(pb);
			itemHolder.setRadioButton(rb);
		}
		scrollView.addView(rg);
	}

	@Override
	protected final void initView() {
		super.initView();
		// The title bar is inflated only once and kept in titleView for later calls.
		if (titleView == null) {
			titleView = getLayoutInflater().inflate(R.layout.navibar_server_select, (ViewGroup) getWindow().getDecorView(), false);
			((TextView) titleView.findViewById(R.id.title_text)).setText("站点优选");

			Button titleLeftBtn = (Button) titleView.findViewById(R.id.server_select_back_btn);
			if (siteServerType == 1) {// 类型为1时隐藏返回按钮
				titleLeftBtn.setVisibility(View.GONE);
			} else {
				titleLeftBtn.setOnClickListener(new ServerSelectBackListener(this));
			}

			Button titleRightBtn = (Button) titleView.findViewById(R.id.server_select_right_btn);
			titleRightBtn.setVisibility(View.GONE);
		}
		setTitleView(titleView);
	}

	@Override
	protected final void initData() {
		super.initData();
		// The saved positions must be copied before refreshServerList below reads them.
		savedTypeOneIndex = AppConfig.siteTypeOneIndex;
		savedTypeFourIndex = AppConfig.siteTypeFourIndex;
		savedTypeEightIndex = AppConfig.siteTypeEightIndex;

		tabLayout = (LinearLayout) findViewById(R.id.menu_tab_layout);
		if (siteServerType == 1 || siteServerType == 8) {// 类型为1或8时隐藏tab
			tabLayout.setVisibility(View.GONE);
		} else {
			// 设置tab文字颜色
			siteServerType = 4;
			// siteServerType has just been forced to 4; tab two starts with black text, tabs one
			// and three with white.
			final TextView tab1 = (TextView) findViewById(R.id.tabone);
			tab1.setTextColor(Color.WHITE);
			final TextView tab2 = (TextView) findViewById(R.id.tabtwo);
			tab2.setTextColor(Color.BLACK);
			final TextView tab3 = (TextView) findViewById(R.id.tabthree);
			tab3.setTextColor(Color.WHITE);

			tab1.setOnClickListener(new ServerTabListenerOne(this, tab1, tab2, tab3));
			tab2.setOnClickListener(new ServerTabListenerTwo(this, tab1, tab2, tab3));
			tab3.setOnClickListener(new ServerTabListenerThree(this, tab1, tab2, tab3));
		}

		// scrollView must be found before refreshServerList, which fills it.
		scrollView = (ScrollView) findViewById(R.id.menu_scroll_view);
		refreshServerList();

		refreshButton = (Button) findViewById(R.id.menu_reload_server_btn);
		confirmButton = (Button) findViewById(R.id.menu_confirm_btn);
		refreshButton.setOnClickListener(new ServerRefreshListener(this));
		confirmButton.setOnClickListener(new ServerConfirmListener(this));
	}

	@Override
	public final void onBackKey() {
		// Asks for confirmation when AppConfig requires it; otherwise the activity is finished at
		// once.
		if (AppConfig.isExitConfirmNeeded()) {
			showAlertDialog("提示", "确定要退出程序吗？", "确定", "取消", new ServerExitDialogListener(this), null);
		} else {
			KActivityMgr.finishActivity(this);
		}
	}

	/** 返回: 从初始化界面打开时回到初始化界面，否则关闭本界面 */
	final void goBack() {
		// A FROM extra of 5000 reopens page 5000 instead of finishing; a missing extra reads as -1
		// and finishes.
		if (AppState.ExtraBundle.getInt("FROM", -1) == 5000) {
			openActivity(5000, null, -1, true);
		} else {
			KActivityMgr.finishActivity(this);
		}
	}

	/**
	 * Static forwarders to pingServers, getItemHolder, saveServerValue and saveSelectedServer,
	 * each taking the activity as its first argument.
	 */
	static void access$300(ServerSelectActivity activity, int serverType) {
		activity.pingServers(serverType);
	}

	static ServerItemHolder access$400(ServerSelectActivity activity, int key) {
		return activity.getItemHolder(key);
	}

	static void access$500(ServerSelectActivity activity) {
		activity.saveServerValue();
	}

	static void access$700(ServerSelectActivity activity) {
		activity.saveSelectedServer();
	}
}
