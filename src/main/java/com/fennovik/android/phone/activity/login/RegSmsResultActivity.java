/*
 * Shows the page reached after the one-key SMS has been sent (pageIndex 5004). It reuses
 * RegSmsIndexActivity's layout and views, then shows the result text and a retry button and hides
 * the error line and the disclaimer button. Retry asks the server for the user id through
 * SmsResultCallback, resend returns to the provider page, and other clicks fall through to the
 * parent.
 */
package com.fennovik.android.phone.activity.login;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fennovik.android.phone.AppInfo;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.AccountRequests;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.common.android.base.ResourceHelper;
import custom.android.util.ToastUtil;

/**
 * @explain 一键注册之发送短信后的返回界面 <br/>
 */

public class RegSmsResultActivity extends RegSmsIndexActivity implements View.OnClickListener {

	protected Button resultButton;// 查询重试按钮

	protected TextView resultView;// 显示是否成功

	public RegSmsResultActivity() {
		pageIndex = 5004;
		// With firstActivity true, the inherited onBackKey exits the app from this page.
		firstActivity = true;
	}
	
	@Override
	protected final void initViews() {
		
		// The parent's initViews runs first and registers this object as the buttons' click
		// listener, so their clicks reach the onClick override below.
		super.initViews();
		
		if (noticeView != null) {
			noticeView.setText(ResourceHelper.getString(R.string.con_oneKeySubmit_ok));
		}

		TextView tl_checkResult = (TextView) findViewById(R.id.con_sms_result);
		if (tl_checkResult != null) {
			tl_checkResult.setVisibility(TextView.VISIBLE);
		}
		resultView = (TextView) findViewById(R.id.con_send_progess);
		if (resultView != null) {
			resultView.setVisibility(TextView.VISIBLE);
		}
		resultButton = (Button) findViewById(R.id.con_check_result_retry);
		if (resultButton != null) {
			resultButton.setVisibility(Button.VISIBLE);
			resultButton.setOnClickListener(this);
		}
		if (errorView != null) {
			errorView.setVisibility(TextView.GONE);
		}

		if (disclaimerButton != null) {
			disclaimerButton.setVisibility(Button.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		
		/** 查询结果重试 **/
		if(resultButton != null && (id == resultButton.getId())) {
			showLoading(this);
			// userId and cpId are read from AppInfo and AppConfig at click time.
			AccountRequests.sendRegisterUserId(new SmsResultCallback(this, this),
					AppInfo.userId, AppConfig.cpId, "1");

			Log.i("Login.First",
					String.format("一键注册之请求用户标识符(电话号码)。,quserid:[%s],cpid:[%s],1", AppInfo.userId, AppConfig.cpId));
		}
		/** 一键注册：重新发送短信 **/
		else if (oneKeyRegButton != null && (id == oneKeyRegButton.getId())) {
			// Resending works like the index page's no-provider branch: it resets currentIndex, sets
			// flagSet and opens the provider page.
			RegAndLoginActivity.currentIndex = -1;
			RegAndLoginActivity.flagSet = true;
			openActivity(5001, null, -1, false);
		} else {				
			// The disclaimer button is gone on this page, so in practice this reaches the parent's
			// manual registration branch.
			super.onClick(v);
		}
	}

	/**
	 * 清除session、并通知发送短信成功
	 */
	protected final void clearSessionAndNotify() {
		dismissLoadingDialog();
		AppInfo.setAccount("");// 清除account
		AppInfo.setToken(""); // 清除session
		ToastUtil.show(this, ResourceHelper.getString(R.string.con_oneKeySubmit_sending_ok));
	}
}
