/*
 * Login screen. initData restores the saved username and fills six random four-digit codes,
 * showing the fourth as the code to pick. showRandomCodeDialog lists all six for selection, and
 * checkVerifyCode compares the selected code with the displayed one, making a new set on a
 * mismatch. The guest and quick-login texts react to raw touches: they highlight on press and act
 * on release. loginWithCredentials puts the credentials in the shared AppState.ExtraBundle and
 * opens page 5000. randomCodes and the two buttons are shared with the listeners built on this
 * activity.
 */
package com.fennovik.android.phone.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fennovik.android.phone.AppExitHelper;
import com.fennovik.android.phone.AppInfo;
import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.AccountRequests;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.common.android.base.prefs.PrefsHelper;
import com.fennovik.common.android.netstatus.NetStatusManager;
import com.fennovik.common.net.config.ServerRegistry;
import com.fennovik.common.util.TextUtils2;

import java.util.Random;

/*
 * 登陆界面
 */
public class UserLoginActivity extends UserBaseActivity implements
		View.OnTouchListener {
	EditText usernameEdit;
	Button codeSubmitButton;
	Button codeDisplayButton;
	EditText passwordEdit;
	private TextView hintTextView;
	private Button registButton;
	private TextView guestLoginView;
	private TextView quickLoginView;

	/**
	 * One field serves both touchable texts; the colour of the last one set up is restored on
	 * both.
	 */
	private int defaultTextColor;
	
	private View.OnClickListener codeClickListener = new UserLoginClickListener(this);
	// 默认的验证码数字
	String[] randomCodes = { "", "", "", "", "", "" };

	public UserLoginActivity() {
		pageIndex = 5008;
	}

	private void setupTouchableText(TextView textView) {
		textView.setOnTouchListener(this);
		defaultTextColor = textView.getCurrentTextColor();
	}
	

	/**
	 * Guest mode must be set before this is called so that a guest name is not saved as the
	 * remembered username.
	 */
	void loginWithCredentials(String username, String password) {

		// 记住用户名，guest模式不记住用户名
		if (AppInfo.isGuestMode() == false) {
			PrefsHelper.setPreference("user_data", "key_name",
					username);
		}

		// The credentials travel through the static shared bundle rather than a fresh Intent, so
		// whatever page 5000 reads is what was last put here.
		AppState.ExtraBundle.putString("USER_LOGIN_NAME", username);
		AppState.ExtraBundle.putString("USER_LGOIN_PSW", password);

		openActivity(5000, AppState.ExtraBundle, -1, true);
	}

	/** 已配置登录服务器地址 */
	final boolean isNetAddrsConfiged() {
		// True when at least one server is registered under key 1.
		return !ServerRegistry.getInstance().getServers(1).isEmpty();
	}

	/**
	 * 校验选择的验证码，错误时重新生成验证码并提示
	 */
	boolean checkVerifyCode() {
		// On a mismatch the selection is cleared and six new codes are made, with the new fourth
		// one shown, so the old choice can't be reused. The alert passes no listener, so its
		// button gets the default dismiss listener.
		if (!codeSubmitButton.getText().toString().trim()
				.equals(codeDisplayButton.getText().toString().trim())) {
			codeSubmitButton.setText("");
			generateRandomCodes();
			codeDisplayButton.setText(randomCodes[3]);
			showAlertDialog("温馨提示", "验证码错误,请重新选择验证码",
					"确定", null, null, null);
			return false;
		}
		return true;
	}

	/**
	 * 生成随机验证码
	 */
	final void generateRandomCodes() {
		Random garbleCodeGen = new Random();
		for (int i = 0; i < 6; ++i) {
			// nextInt(8999) gives 0 to 8998, so each code lies from 1000 to 9998; for example a
			// draw of 500 gives "1500". All six slots are refilled on each call.
			randomCodes[i] = "" + (1000 + garbleCodeGen.nextInt(8999));
		}
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.login;
	}

	@Override
	protected final void initData() {
		super.initData();
		usernameEdit = (EditText) findViewById(R.id.usernameEdit);
		codeSubmitButton = (Button) findViewById(R.id.codeSubmitButton);
		codeDisplayButton = (Button) findViewById(R.id.codeDisplayButton);
		passwordEdit = (EditText) findViewById(R.id.passwordEdit);
		hintTextView = (TextView) findViewById(R.id.hintTextView);
		registButton = (Button) findViewById(R.id.registBtn);
		guestLoginView = (TextView) findViewById(R.id.guestLoginView);
		quickLoginView = (TextView) findViewById(R.id.quickLoginView);
		// 随机生成6个数字
		generateRandomCodes();
		// 默认显示第四个随机数
		codeDisplayButton.setText(randomCodes[3]);

		// 读保留的用户名，如果有则直接显示在输入框
		String name = (String) PrefsHelper.getPreference(
				"user_data", "key_name",  "");
		// The preference defaults to "", so a first run leaves the field empty.
		if (TextUtils2.isEmpty(name) == false) {
			usernameEdit.setText(name);
		}

		codeSubmitButton.setOnClickListener(codeClickListener);
		registButton.setOnClickListener(codeClickListener);
		// 快速登陆的文本可以接触
		setupTouchableText(quickLoginView);
		// 游客登陆
		setupTouchableText(guestLoginView);
	}


	/*
	 * 显示随机验证码的dialog界面
	 */
	public final void showRandomCodeDialog() {
		// The items are the current six codes, so initData must have filled them before this is
		// called.
		Dialog dialog = new AlertDialog.Builder(this).setItems(randomCodes,
				new UserLoginChoiceListener(this)).create();

		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		Display display = getWindowManager().getDefaultDisplay();
		// Half the display in each direction, with a fixed 300 px offset and 0.7 alpha.
		params.height = (int) (display.getHeight() * 0.5);
		params.width = (int) (display.getWidth() * 0.5);

		params.x = 300;
		params.y = 300;
		params.alpha = ( float ) 0.7;
		params.verticalMargin = (float) 300.0;

		dialog.getWindow().setAttributes(params);
		dialog.show();
	}

	/*
	 * 创建一个menu
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.staticmenu, menu);
		return true;
	}

	/*
	 * 监听Back键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The first press of back exits the app; repeats while the key is held go to the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			AppExitHelper.exitApp(this);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Only the help item returns true directly; close, network and setting fall through to the
		// superclass.
		if (item.getItemId() == R.id.mu_help) {
			// 关于界面
			DialogUtils.showServiceInfoDialog(this,"关于");
			return true;
		} else if (item.getItemId() == R.id.mu_close) {
			finish();
		} else if (item.getItemId() == R.id.mu_network) {
			//网络信息
			NetStatusManager.showNetStatusDialog(this, "网络信息");
		} else if (item.getItemId() == R.id.mu_setting) {
			
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Press shows white text on blue; release restores a transparent background and the saved
		// colour, then acts. Other actions only change nothing.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (v.getId() == R.id.guestLoginView) {
				guestLoginView.setBackgroundColor(0xff0000ff);
				guestLoginView.setTextColor(0xffffffff);
			} else if (v.getId() == R.id.quickLoginView) {
				quickLoginView.setBackgroundColor(0xff0000ff);
				quickLoginView.setTextColor(0xffffffff);
			}
			break;

		case MotionEvent.ACTION_UP:
			if (v.getId() == R.id.guestLoginView) {
				guestLoginView.setBackgroundColor(0x00000000);
				guestLoginView.setTextColor(defaultTextColor);
				// 开始游客模式登陆,先读取guestid
				 String guestId = AppInfo.getGuestId();

				// An empty guest id means no guest account yet, so one is registered as
				// "guest"/"guest" behind a loading dialog. Otherwise the stored id logs in with
				// the password "guest". Both paths set guest mode first.
				if (guestId.equals("")) {
					// guest登陆
					AppInfo.setGuestMode(true);
					showLoading(this);
					AccountRequests.sendRegisterUser(new UserLoginGuestCallback(this, this), "guest", "guest");
				} else {
					AppInfo.setGuestMode(true);
					loginWithCredentials(guestId, "guest");
				}
			} else if (v.getId() == R.id.quickLoginView) {
				quickLoginView.setBackgroundColor(0x00000000);
				quickLoginView.setTextColor(defaultTextColor);

				// 5009 is the pageIndex that UserRegistActivity sets, so quick login leads to
				// registration.
				openActivity(5009, null, -1, true);
			}
			break;
		}
		// Every touch is consumed, so these texts rely on this handler alone and get no click
		// events.
		return true; // 结束touch事件
	}
	
	
}
