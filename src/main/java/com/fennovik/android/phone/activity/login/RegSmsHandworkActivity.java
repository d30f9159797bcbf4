/*
 * Lets the user type a phone number by hand for registration on page 5005. initViews fills the SMS
 * hint and hotline views from LoginConfig. On submit the number is checked, the loading dialog is
 * shown, and an auth request is sent whose reply goes to SmsHandworkCallback, which receives this
 * activity in both arguments.
 */
package com.fennovik.android.phone.activity.login;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.android.phone.request.AccountRequests;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.login.LoginConfig;
import com.fennovik.common.util.NumberUtils;
import com.fennovik.common.util.TextUtils2;
import custom.android.util.ToastUtil;

/**
 * @explain 手工输入手机号 <br/>
 */

public class RegSmsHandworkActivity extends RegAndLoginActivity implements View.OnClickListener {

	Button submitButton;

	TextView serviceView, smsNoticeView, codeHintView;

	EditText phoneInput;
	
	/**
	 * The number read on the last submit; it is kept after the click.
	 */
	String phoneNumber;

	public RegSmsHandworkActivity() {
		pageIndex = 5005;
	}
	
	/** 覆盖父类的layout */
	@Override
	protected final int getLayoutId() {
		return R.layout.p0_7_2_reg_handwork_forward2reg;
	}

	@Override
	protected final void initTitle() {
		super.initTitle();
		// The title is set after super.initTitle, so it replaces any title the parent set.
		setTitle(ResourceHelper.getString(R.string.con_handwork));
	}
	
	@Override
	protected final void initViews() {
		
		super.initViews();
		
		//短信提示
		smsNoticeView = (TextView) findViewById(R.id.reg_handwork_sms_notice);
		if (smsNoticeView != null && !TextUtils2.isEmpty(LoginConfig.mKeyHint)) {
			// Each "|" in the hint becomes a blank line; for example, "A|B" shows A, then an empty
			// line, then B.
			smsNoticeView.setText(LoginConfig.mKeyHint.replace("|", "\n\n"));
		}

		//识别码提示
		codeHintView = (TextView) findViewById(R.id.reg_before_identify_code__notice);// 识别码
		if (codeHintView != null) {
			codeHintView.setText(String.format("", LoginConfig.sessionToken));
		}
		
		//输入框
		phoneInput = (EditText) findViewById(R.id.reg_handwork_phone_number);// 手机号输入框
		
		//提交按钮
		submitButton = (Button) findViewById(R.id.reg_handwork_submit);
        // Neither submitButton nor phoneInput is null-checked, so the layout must contain both
        // ids.
        submitButton.setOnClickListener(this);
        
        //客服电话
		serviceView = (TextView) findViewById(R.id.con_before_hotline_show);
		if (serviceView != null && !TextUtils2.isEmpty(LoginConfig.hotline)) {

			// A hotline that NumberUtils.isNumeric accepts becomes a tap-to-dial tel: link; any
			// other text is shown plain.
			if (NumberUtils.isNumeric(LoginConfig.hotline)) {
				serviceView.setText(Html.fromHtml(String.format("客服：<a href=\"tel:%s\">%s</a>", LoginConfig.hotline, LoginConfig.hotline)));
				serviceView.setMovementMethod(LinkMovementMethod.getInstance());
			} else {
				serviceView.setText("客服：" + LoginConfig.hotline);
			}
		}
		
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();

		/** 下一步 **/
		if(submitButton!=null && (id == submitButton.getId())) {
			// The number is saved through AppConfig.saveRegPhone at the end of this branch
			// whatever the checks decide, so an empty or rejected number is stored too.
			phoneNumber = phoneInput.getText().toString().trim();
			
			if (TextUtils2.isEmpty(phoneNumber)) {
				ToastUtil.show(this, ResourceHelper.getString(R.string.reg_phonenumber_empty));
			} else if (phoneNumber.length() == 11 && NumberUtils.isNumeric(phoneNumber)) {
				// This is reached only for an 11-character numeric string; a 10-character entry
				// such as "1380013800" gets the error toast instead.
				showLoading(this);
				AccountRequests.sendAuthRequest(AppConfig.cpId, "1", phoneNumber, null, "1",
						phoneNumber, 0L, new SmsHandworkCallback(this, this),
						4);

			} else {
				ToastUtil.show(this, ResourceHelper.getString(R.string.reg_phonenumber_error));
			}

			// 保存本地存储的手机号码
			AppConfig.saveRegPhone(phoneNumber);
		}
	}	

}
