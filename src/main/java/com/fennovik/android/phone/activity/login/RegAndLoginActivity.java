/*
 * Base class for the login and registration screens. It builds and caches a title bar with an exit
 * button and a site-setting button, and it hides the base title and tab bars. It also pulls an
 * error text out of LoginConfig.sessionId. A static server index is shared by all instances, read
 * through getCurrentItem and checked by ensureValidIndex.
 */
package com.fennovik.android.phone.activity.login;

import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.KdsBaseActivity;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.login.LoginConfig;
import com.fennovik.common.util.TextUtils2;

/**
 * 功能：账户相关的activity的基类
 */

public class RegAndLoginActivity extends KdsBaseActivity {

	/**
	 * 是否标识当前登录或者注册页面是否为启动后所打开的第一个界面
	 */
	protected boolean firstActivity = false;
	protected boolean pending = false;
	protected static boolean flagSet = false;

	protected static int currentIndex = -1;

	/** 发送短信的指令 */
	protected String regSmsCommand;

	protected Button siteSettingButton;
	protected String errorMessage = null;

	public RegAndLoginActivity() {
        // The flag is read and then removed from the shared bundle, so it applies only to the next
        // screen built after it was set; a missing key reads as false.
        firstActivity = AppState.extraBundle.getBoolean("first_activity_key");
        AppState.extraBundle.remove("first_activity_key");
	}

	protected static String getCurrentItem() {
		// An out-of-range index, including the initial -1, is reset to 0 so the first server is
		// returned; with three servers, index 5 becomes 0. This assumes serverList has at least
		// one entry.
		if (currentIndex < 0 || currentIndex >= LoginConfig.serverList.length) {
			currentIndex = 0;
		}
		return LoginConfig.serverList[currentIndex];
	}

	/**
	 * 是否显示过标题界面
	 * 
	 * @return
	 */
	protected static boolean isFlagSet() {
		return flagSet;
	}

	@Override
	protected void initTitle() {
		super.initTitle();
		if (titleContainer != null) {
			// The bar is inflated only on the first call; later calls reuse the cached titleView
			// and just set it again.
			if (this.titleView == null) {
				LinearLayout linearLayout = (LinearLayout) getLayoutInflater()
						.inflate(R.layout.activity_base_title_bar, null);
				((TextView) linearLayout.findViewById(R.id.tv_base_title))
						.setText(ResourceHelper
								.getString(R.string.app_string));

				Button titleButton = (Button) linearLayout
						.findViewById(R.id.btn_title_first);

				if (titleButton != null) {
					// Only the first screen after start relabels this button to exit; other
					// screens keep the layout's own text.
					if (firstActivity) {
						titleButton.setText("退出");
					}
					titleButton.setOnClickListener(new RegAndLoginClickListener(
							this));
				}
				this.siteSettingButton = (Button) linearLayout
						.findViewById(R.id.btn_title_second);
				if (siteSettingButton != null) {
					siteSettingButton
							.setOnClickListener(new RegAndLoginClickListener2(
									this));
				}

				// 设为当前标题栏
				this.titleView = linearLayout;
			}
			setTitleView(this.titleView);
		}
	}

	/** 初始化控件信息 */
	@Override
	protected void initViews() {
		super.initViews();
		setTitleBarVisible(false);
		setTabBarVisible(false);
		// The text after the first "ERROR" marker becomes errorMessage, so "xERRORwrong code"
		// gives "wrong code". With nothing after the marker, split drops the trailing empty piece
		// and errorMessage stays null.
		if(!TextUtils2.isEmpty(LoginConfig.sessionId)&&LoginConfig.sessionId.indexOf("ERROR")!=-1){
			String[] errorMess = LoginConfig.sessionId.split("ERROR");
			if (errorMess.length > 1) {
				errorMessage = errorMess[1];
			}
		}
	}

	/**
	 * 创建上下文菜单
	 */
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
	}

	/**
	 * 上下文菜单项的选择事件
	 */

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		return super.onContextItemSelected(item);
	}

	/**
	 * 创建选项菜单
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * 选项菜单项的选择事件
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	
	@Override
	protected void onResume() {
		super.onResume();
		// 短信注册的指令
		regSmsCommand = AppState.extraBundle.getString("reg_smscommand_key");
	}
	
	
	/** 判断当前服务器索引是否合法，如果超出范围则返回false */
	protected static boolean ensureValidIndex() {
		boolean valid = true;
		// A single server always forces the index to 0 and counts as valid. With more servers, an
		// out-of-range index returns false but, unlike in getCurrentItem, is left unchanged.
		if (LoginConfig.serverList.length == 1) {
			currentIndex = 0;
		} else {
			if (currentIndex < 0 || currentIndex >= LoginConfig.serverList.length) {
				valid = false;
			}
		}
		return valid;
	}
}
