package com.fennovik.android.phone.activity.login;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fennovik.android.phone.AppExitHelper;
import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.log.Logger;
import com.fennovik.common.login.LoginConfig;
import com.fennovik.common.util.NumberUtils;
import com.fennovik.common.util.TextUtils2;
import custom.android.util.ToastUtil;

/**
 * @explain 自由快捷的选择运营商 <br/>
 */
public class RegSelectSmsProviderActivity extends RegAndLoginActivity implements View.OnClickListener {

	EditText smsCommandInput;// 短信指令输入框

	/** 下一步按钮、上一步按钮 **/
	Button nextButton, backButton;

	LinearLayout providerLayout;// 运营商列表

	private RadioGroup providerGroup;

	TextView hotlineView;

	/**
	 * Page id 5001 is the page the registration flow opens to show this provider list.
	 */
	public RegSelectSmsProviderActivity() {
		pageIndex = 5001;
		setTitle(ResourceHelper.getString(R.string.con_select_provider));
	}
	
	/** 覆盖父类的layout */
	@Override
	protected final int getLayoutId() {
		return R.layout.p0_7_1_reg_before_forward2reg;
	}

	@Override
	protected final void initViews() {
		super.initViews();
		
		smsCommandInput = (EditText) findViewById(R.id.pto_key);
		if (smsCommandInput != null) {
			// The SMS command field is prefilled with the session token; Next rejects it only if
			// it trims to empty.
			smsCommandInput.setText(LoginConfig.sessionToken);
		}
		nextButton = (Button) findViewById(R.id.start_regist_next);
		if (nextButton != null)nextButton.setOnClickListener(this);
		backButton = (Button) findViewById(R.id.start_regist_back);
		if (backButton != null)backButton.setOnClickListener(this);
		
		providerLayout = (LinearLayout) findViewById(R.id.reg_before_sms_provider_layout);
		providerGroup = new RadioGroup(this);
		providerGroup.setId(5566);
		providerGroup.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
		providerLayout.addView(providerGroup);
		providerLayout.invalidate();
		// One radio per serverList entry; extraList is read at the same index, so it must have at
		// least as many entries. Radio ids are 10100 + index, e.g. the third entry gets 10102. An
		// empty serverList leaves the group empty and currentIndex untouched.
		for (int i = 0; i < LoginConfig.serverList.length; i++) {
			RadioButton radio = new RadioButton(this);
			radio.setText(String.format("%s[%s]", LoginConfig.extraList[i], LoginConfig.serverList[i]));
			radio.setId(10100 + i);
			// The first provider starts checked and currentIndex is set to 0 by hand, because the
			// change listener is attached only after this loop and does not see this check.
			if (i == 0) {
				radio.setChecked(true);
				RegAndLoginActivity.currentIndex = 0;
			}
			providerGroup.addView(radio, new LinearLayout.LayoutParams(-1, -2));
		}
		providerGroup.setOnCheckedChangeListener(new SmsProviderCheckListener(this));

		// 客户热线
		hotlineView = (TextView) findViewById(R.id.con_before_hotline_show);
		if (hotlineView != null && !TextUtils2.isEmpty(LoginConfig.hotline)) {

			// Only an all-numeric hotline becomes a tappable tel: link; anything else is shown as
			// plain text.
			if (NumberUtils.isNumeric(LoginConfig.hotline)) {
				hotlineView.setText(Html.fromHtml(String.format("客服：<a href=\"tel:%s\">%s</a>", LoginConfig.hotline, LoginConfig.hotline)));
				hotlineView.setMovementMethod(LinkMovementMethod.getInstance());
			} else {
				hotlineView.setText("客服：" + LoginConfig.hotline);
			}
		}
	}
	
	@Override
	public final void onBackKey() {
		// When firstActivity is set, Back closes the whole app instead of returning to the previous
		// page.
		if(firstActivity){
			AppExitHelper.exitApp(this);
		}else {
			super.onBackKey();
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();

		// 第一步：选择运营商
		if(nextButton!=null && (id == nextButton.getId())) {
			// Without the command field, Next does nothing.
			if(smsCommandInput != null) {
				if (TextUtils2.isEmpty(smsCommandInput.getText().toString().trim())) {// 短信指令为空
					ToastUtil.show(this, ResourceHelper.getString(R.string.reg_smscommand_empty));
					return;
				}
				// The trimmed command travels to page 5003 in the shared AppState.extras; with no
				// provider chosen, the flow goes to page 5002 instead.
				if (ensureValidIndex()) {// 已经选择过运营商, 则进入发送短信界面
					Logger.getInstance().debug("Login.First", "从运营商选择跳转到发送短信界面");
					AppState.extras.putString("reg_smscommand_key", smsCommandInput.getText().toString().trim());
					openActivity(5003, AppState.extras, -1, false);
				} else { // 未选择过, 进入注册界面
					Logger.getInstance().debug("Login.First", "从运营商选择跳转到注册界面");

					AppState.extras.putBoolean("first_activity_key", false);
					openActivity(5002, null, -1, false);
				}
			}
		} else if (backButton!=null && (id == backButton.getId())) {// 第一步 上一步
			onBackKey();
		}
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		return super.onContextItemSelected(item);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
