/*
 * Shows the registration choice page (pageIndex 5002): one-key SMS registration, manual entry and
 * an optional disclaimer. initViews fills the hint, error and hotline views from LoginConfig and
 * the inherited errorMessage. onClick sends one-key registration to page 5003 or to the provider
 * page 5001, depending on LoginConfig.shouldShowSmsOper and ensureValidIndex. Manual entry goes to
 * page 5005, and the disclaimer button starts a network request answered by SmsIndexCallback.
 * RegSmsResultActivity extends this class and reuses its views and click routing.
 */
package com.fennovik.android.phone.activity.login;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fennovik.android.phone.AppExitHelper;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.common.log.Logger;
import com.fennovik.common.request.Priority;
import com.fennovik.common.request.connection.ConnectionConfig;
import com.fennovik.common.net.listener.ConnectionListenerRegistry;
import com.fennovik.common.login.LoginConfig;
import com.fennovik.common.protocol.records.TaskRecord;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.util.NumberUtils;
import com.fennovik.common.util.TextUtils2;

/**
 * @explain 选择注册方式 <br/>
 */

public class RegSmsIndexActivity extends RegAndLoginActivity implements View.OnClickListener {

	/**
	 * Protected so that RegSmsResultActivity can reuse or hide these buttons after
	 * super.initViews.
	 */
	protected Button oneKeyRegButton, manualRegButton, disclaimerButton;// 单击一键注册、手工注册按钮、免责声明

	/**
	 * Package-visible so that RegSmsResultActivity can rewrite noticeView and hide errorView.
	 */
	TextView noticeView, errorView, serviceView;//提示，错误， 客服

	public RegSmsIndexActivity() {
		pageIndex = 5002;
	}
	
	/** 覆盖父类的layout */
	@Override
	protected final int getLayoutId() {
		return R.layout.p0_3_1_reg_selection;
	}
	
	@Override
	protected void initViews() {
		
		super.initViews();
		
		//短信提示
		noticeView = (TextView) findViewById(R.id.reg_index_sms_notice);
		if (noticeView != null) {
			noticeView.setText(LoginConfig.aKeyHint);
		}
		
		//错误提示
		errorView = (TextView) findViewById(R.id.reg_index_sms_error);
		Logger.getInstance().error("Login.First", String.format("错误提示:%s", errorMessage));
		// The error line appears only when errorMessage is non-empty; otherwise the view keeps its
		// layout visibility.
		if (errorView != null && !TextUtils2.isEmpty(errorMessage)) {
			Logger.getInstance().error("Login.First", String.format("错误提示:%s", errorMessage));
			errorView.setVisibility(TextView.VISIBLE);
			errorView.setText(errorMessage);// 错误提示
		}
		
		//一键注册
		oneKeyRegButton = (Button) findViewById(R.id.reg_index_onekey_submit);
		if (oneKeyRegButton != null)oneKeyRegButton.setOnClickListener(this);
		
		//手动注册
		manualRegButton = (Button) findViewById(R.id.reg_index_handwork_submit);
		if (manualRegButton != null)manualRegButton.setOnClickListener(this);
		
		//免责声明
		disclaimerButton = (Button) findViewById(R.id.reg_index_mzsm_submit);
		// The disclaimer button gets its click listener only when showMzsm is true.
		if (LoginConfig.showMzsm && disclaimerButton != null) {
			disclaimerButton.setVisibility(Button.VISIBLE);
			disclaimerButton.setOnClickListener(this);
		}
		
		//客服电话
		serviceView = (TextView) findViewById(R.id.con_before_hotline_show);
		if (serviceView != null && !TextUtils2.isEmpty(LoginConfig.hotline)) {

			if (NumberUtils.isNumeric(LoginConfig.hotline)) {
				serviceView.setText(Html.fromHtml(String.format("客服：<a href=\"tel:%s\">%s</a>", LoginConfig.hotline, LoginConfig.hotline)));
				serviceView.setMovementMethod(LinkMovementMethod.getInstance());
			} else {
				serviceView.setText("客服：" + LoginConfig.hotline);
			}
		}
	}
	
	@Override
	public final void onBackKey() {
		// When firstActivity is set, as RegSmsResultActivity does in its constructor, Back exits
		// the whole app.
		if(firstActivity){
			AppExitHelper.exitApp(this);
		}else {
			super.onBackKey();
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		
		/** 一键注册 **/
		if (oneKeyRegButton!=null && (id == oneKeyRegButton.getId())) {// 一键注册
			
			Logger.getInstance().debug("Login.First", "单击一键注册按钮");

			/** 一:有运营商选择 **/
			if (LoginConfig.shouldShowSmsOper()) {
				// A true result skips choosing a provider and opens page 5003, the pageIndex of
				// RegSmsWaitTimeActivity, which sends the SMS as soon as its views are built.
				if (ensureValidIndex()) {// 注册记录中是否有运营商选择
					Log.i("RegSms", "if");
					/** 1-1：运营商显示-->是-->发短信验证页面 */
					openActivity(5003, null, -1, false);
				} else {
					Log.i("RegSms", "else");
					/** 1-2：运营商显示-->否-->运营商选择页面 */
					RegAndLoginActivity.flagSet = true;
					// This branch leaves currentIndex unchanged; the provider page itself sets it
					// to 0 for its first entry.
					openActivity(5001, null, -1, false);

				}
			}
			/** 二:没有运营商选择 **/
			else {
				// currentIndex is set to -1 here, unlike the 0 the provider page gives its first entry.
				RegAndLoginActivity.currentIndex = -1;
				RegAndLoginActivity.flagSet = true;
				openActivity(5001, null, -1, false);

			}

		}
		/** 手工注册 **/
		else if (manualRegButton!=null && (id == manualRegButton.getId())) {// 手工输入
			Logger.getInstance().debug("Login.First", "单击手动注册按钮");
			// Page 5005 is the pageIndex that RegSmsHandworkActivity sets, the manual phone-entry
			// form.
			openActivity(5005, null, -1, false);
		} 
		/** 免责声明 **/
		else if (disclaimerButton!=null && (id == disclaimerButton.getId())) {// 获取免责声明
			// The loading dialog is shown before the request is dispatched, and SmsIndexCallback
			// gets this activity as both its arguments.
			showLoading(this);
			String cpId = AppConfig.cpId;
			SmsIndexCallback callback = new SmsIndexCallback(this, this);
			Priority connType = Priority.high;
			TaskRecord record = new TaskRecord("reg_getmzsm");
			record.setTitle("DISCLAIMER?");
			record.resetRetryCount();
			record.setDefaultTimeout();
			record.setNote(cpId);
			ConnectionConfig connConfig = ConnectionConfig.createByIndex(16);
			// The record and the request both use the name "reg_getmzsm"; the priority is high,
			// and the connection settings come from ConnectionConfig.createByIndex.
			PacketRequest request = new PacketRequest("reg_getmzsm", connType, record, connConfig, true, callback);
			ConnectionListenerRegistry.getInstance().dispatch(request);
		}
	}

	/**
	 * 错误对话框
	 * 
	 * @param msg
	 */
	protected final void showMessage(String msg) {
		// The disclaimer button's text becomes the dialog title, so the button must exist in the
		// layout, even when hidden, or this throws NullPointerException.
		showAlertDialog(disclaimerButton.getText().toString(), msg, "确定", null, null, null);
	}
}
