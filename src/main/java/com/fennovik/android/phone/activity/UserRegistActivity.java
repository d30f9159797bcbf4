/*
 * Registration screen, page 5009. initData binds the name and password fields and gives the
 * register and back buttons one shared click listener, plus a focus listener on the name field.
 * registerUser shows the loading dialog and then sends the request with a UserRegistCallback built
 * on this activity. userName and password are package-private so other classes in the package can
 * reach them.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.AccountRequests;

/*
 * 注册页面
 */
public class UserRegistActivity extends UserBaseActivity {

	EditText usernameEdit;
	EditText passwordEdit;
	private Button registButton;
	private Button backButton;
	
	/**
	 * Created before the constructor body and attached to both buttons in initData.
	 */
	private View.OnClickListener clickListener = new UserRegistClickListener(this);
	String userName;
	String password;

	public UserRegistActivity() {
		pageIndex = 5009;
	}

	/** 显示等待框并发送注册请求 */
	void registerUser(String name, String psw) {
		// The dialog is shown before the request is sent, so it is already up when the
		// asynchronous answer comes back.
		showLoading(this);
		AccountRequests.sendRegisterUser(new UserRegistCallback(this, this), name, psw);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.regist;
	}

	@Override
	protected final void initData() {
		super.initData();
		backButton = (Button) findViewById(R.id.backBtn);
		usernameEdit = (EditText) findViewById(R.id.usernameEdit);
		passwordEdit = (EditText) findViewById(R.id.passwordEdit);
		registButton = (Button) findViewById(R.id.registBtn);

		// 用户名输入框的焦点监听
		usernameEdit.setOnFocusChangeListener(new UserRegistFocusListener(this));

		// 注册界面提交按钮
		registButton.setOnClickListener(clickListener);
		// 注册界面返回按钮
		backButton.setOnClickListener(clickListener);
	}

}
