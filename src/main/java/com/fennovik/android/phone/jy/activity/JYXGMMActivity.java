/*
 * Changes one of two passwords, chosen with a spinner, by sending the old and new password to the
 * server. currentPwdType starts equal to tradePwdType and is sent as the password type, as "0" or
 * "1". onClick checks the three fields in order, then builds a BqPayload with the passwords,
 * device id and session values and dispatches it with a JYXGMMCallback. onChangePasswordResult
 * takes a result code, stores the new password in AppSession on "1", shows a dialog and resets the
 * form, as onResume also does.
 */
package com.fennovik.android.phone.jy.activity;

import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.fennovik.android.phone.AppSession;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.request.Priority;
import com.fennovik.common.request.connection.ConnectionConfig;
import com.fennovik.common.net.listener.ConnectionListenerRegistry;
import com.fennovik.common.protocol.packet.BqPayload;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.trade.config.LoginSession;
import com.fennovik.common.util.TextUtils2;

import custom.android.util.ToastUtil;

public class JYXGMMActivity extends JYBaseActivity implements View.OnClickListener {

	// 页面确认按钮
	private Button submitButton;
	// 密码类型下拉框
	Spinner pwdTypeSpinner;
	// 密码类型
	private String[] pwdTypes;
	// 密码输入监听
	private TextWatcher pwdWatcher = new JYXGMMPasswordWatcher(this);
	// 交易密码修改
	int tradePwdType = 0;
	// 资金密码修改
	int fundPwdType = 1;
	// 当前密码类型确实资金密码还是交易密码
	int currentPwdType = tradePwdType;
	
	// 旧密码
	EditText oldPwdEdit;
	// 新密码
	EditText newPwdEdit;
	// 新密码确认
	EditText confirmPwdEdit;
	
	int[] labelIds = ResourceHelper.getIntArray(R.array.edit_label_ids2);

	public JYXGMMActivity() {
		pageIndex = 1090;
	}

	// 显示密码修改结果, result 为 "1" 时保存新密码
	static void onChangePasswordResult(JYXGMMActivity activity, String result) {
		// pwdName stays empty when currentPwdType matches neither type. On "1" the trimmed new
		// password is copied into AppSession before the fields are cleared below, so this must
		// come first.
		String pwdName = "";
		if (activity.currentPwdType == activity.tradePwdType) {
			pwdName = "\u4ea4\u6613\u5bc6\u7801";
			if ("1".equals(result)) {
				AppSession.tradePassword = activity.newPwdEdit.getText().toString().trim();
			}
		} else if (activity.currentPwdType == activity.fundPwdType) {
			pwdName = "\u8d44\u91d1\u5bc6\u7801";
			if ("1".equals(result)) {
				AppSession.fundPassword = activity.newPwdEdit.getText().toString().trim();
			}
		}
		// Only "0" picks the failure text; any other code shows the success text, e.g. "1" shows
		// success and stores the password, while "2" shows success but stores nothing.
		activity.showAlertDialog("\u6e29\u99a8\u63d0\u793a",
				"0".equals(result) ? pwdName + "\u4fee\u6539\u5931\u8d25\uff01"
						: pwdName
						+ "\u5df2\u66f4\u6539\uff0c\u8bf7\u8bb0\u4f4f\u65b0\u5bc6\u7801\u5e76\u91cd\u65b0\u767b\u5f55\uff01",
				"\u786e\u5b9a", null, new JYXGMMConfirmListener(activity), null);
		// Puts the spinner back to its first entry and empties all three fields so no password
		// text stays on screen.
		activity.pwdTypeSpinner.setSelection(0);
		activity.oldPwdEdit.setText("");
		activity.newPwdEdit.setText("");
		activity.confirmPwdEdit.setText("");
	}

	// 返回页面布局资源id
	@Override
	protected final int getLayoutId() {
		return R.layout.jy_xgmm;
	}

	// 对页面中各控件的初始化
	@Override
	protected final void initView() {
		super.initView();
		titlesQ2.setText("修改密码");
		// Fixed title, disabled so it cannot be tapped.
		titlesQ2.setEnabled(false);
		if (rightButton != null)
			rightButton.setText(ResourceHelper.getString(R.string.menu_button));
	}

	// 初始化数据
	@Override
	protected final void initData() {
		super.initData();
		LoginSession.getAccountByType(1);

		submitButton = (Button) findViewById(R.id.jy_submit_button);
		submitButton.setOnClickListener(this);

		oldPwdEdit = (EditText)findViewById(R.id.old_pwd_edit);
		newPwdEdit = (EditText)findViewById(R.id.new_pwd_edit);
		confirmPwdEdit = (EditText)findViewById(R.id.confirm_pwd_edit);

		pwdTypes = ResourceHelper.getStringArray(R.array.jy_xgmm_verify_type);
		pwdTypeSpinner = (Spinner) findViewById(R.id.jy_xgmm_type_spinner);
		// A raw ArrayAdapter over the resource string array; the spinner positions follow that
		// array's order.
		ArrayAdapter inputTypeAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, pwdTypes);
		pwdTypeSpinner.setAdapter(inputTypeAdapter);
		inputTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		pwdTypeSpinner.setOnItemSelectedListener(new JYXGMMSpinnerListener(this));
		// Starts the form on the first entry in the list.
		pwdTypeSpinner.setSelection(0, true);
	}

	// 点击事件监听
	@Override
	public void onClick(View v) {
		// Resets the trade timeout on any click, before the view id is checked.
		TradeTimeoutConfig.markActivity();
		if (v.getId() == submitButton.getId()) {
			TradeTimeoutConfig.markActivity();
			hideSoftKeyboard(confirmPwdEdit);
			
			boolean flag = true;
			
			String old_pwd = oldPwdEdit.getText().toString();
			String new_pwd = newPwdEdit.getText().toString();
			String new_pwd2 = confirmPwdEdit.getText().toString();
			
			// Checks run in order and only the first failure shows a toast; a mismatch also
			// empties both new-password fields so both must be typed again.
			if (TextUtils2.isEmpty(old_pwd)) {
				ToastUtil.show(this, ResourceHelper.getString(R.string.old_pwd_hint));
				flag = false;
			} else if (TextUtils2.isEmpty(new_pwd)) {
				ToastUtil.show(this, ResourceHelper.getString(R.string.new_pwd_hint));
				flag = false;
			} else if (TextUtils2.isEmpty(new_pwd2)) {
				ToastUtil.show(this,
						ResourceHelper.getString(R.string.confirm_pwd_hint));
				flag = false;
			} else if (!new_pwd.equals(new_pwd2)) {
				ToastUtil.show(this, ResourceHelper.getString(R.string.new_pwd_check));
				newPwdEdit.setText("");
				confirmPwdEdit.setText("");
				flag = false;
			}  else {
				String newPwd = "";
				if (currentPwdType == tradePwdType
						|| currentPwdType != fundPwdType) {
				}
				if (!"".equalsIgnoreCase(newPwd) && !"".equals(old_pwd)) {
					flag = false;
					String dialogTitle = "温馨提示";
					String dialogContent = "两次输入新密码不相同!";
					showAlertDialog(dialogTitle, dialogContent, "确定", null,
							null, null);
					newPwdEdit.setText("");
					confirmPwdEdit.setText("");
				}
			}
			
			// Validation compared the untrimmed text, but the values sent are trimmed, so leading
			// or trailing spaces are dropped here.
			if (flag) {
				String oldPwd = oldPwdEdit.getText().toString().trim();
				String newPwd = newPwdEdit.getText().toString().trim();
				String actionname = LoginSession.getAccountByType(1);

				showOrResumeLoading(this);
				AppConfig.reset();

				// 市场代码
				final String mCode = LoginSession.getAccountByType(1);
				// 密码类型
				final String pwdType = "" + currentPwdType;
				JYXGMMCallback callback = new JYXGMMCallback(this, this);
				// 设备识别码
				final String oSEAT = AppSession.getDeviceId();
				final String extraFlag = LoginSession.getFirstExtraFlag();

				// titlesA is "Z", orderB2 and titlesG both carry the session account, titlesC the
				// old password, orderD the new one, titlesE the device id, orderF the extra flag
				// and orderH2 the password type.
				BqPayload request = new BqPayload("jy_xgmm", 1);
				request.titlesA = "Z";
				request.orderB2 = actionname;
				request.titlesC = oldPwd;
				request.orderD = newPwd;
				request.titlesE = oSEAT;
				request.titlesC = oldPwd;
				request.orderF = extraFlag;
				request.titlesG = mCode;
				request.orderH2 = pwdType;

				ConnectionConfig connectionConfig = ConnectionConfig
						.createByIndex(8);
				PacketRequest packetRequest = new PacketRequest(
						"jy_xgmm", Priority.normal,
						request, connectionConfig, false,
						callback);
				// Sent asynchronously; the reply is handled by the JYXGMMCallback built above.
				ConnectionListenerRegistry.getInstance().dispatch(packetRequest);
			}
		}

	}

	// 返回时执行
	@Override
	protected void onResume() {
		// Restores state and pageIndex and clears the form; the spinner and edit fields must
		// already be set by initData, as they are used without null checks.
		super.onResume();
		state = 1000;
		pageIndex = 1090;
		initView();
		LoginSession.getAccountByType(1);
		pwdTypeSpinner.setSelection(0);
		oldPwdEdit.setText("");
		newPwdEdit.setText("");
		confirmPwdEdit.setText("");
	}
}
