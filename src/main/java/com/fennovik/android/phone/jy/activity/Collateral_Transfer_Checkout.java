/*
 * Serves as a login-style entry page for collateral transfer. It fills an account-type spinner
 * from paired label and code arrays, restores the saved account type and save-account choice from
 * preferences, and shows a four-digit verification code that the user must retype. When the title
 * view reports ready, the account, password and retyped code are checked in that order. On success
 * the credentials go to LoginManager and a request is sent, with CollateralCheckoutCallback
 * receiving the reply. A Handler callback fills or removes accountList entries chosen from a popup
 * list, and onResume blanks every input and shows the code again.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.fennovik.android.phone.AppInfo;
import static com.fennovik.android.phone.AppState.ExtraBundle;
import com.fennovik.android.phone.popup.NavigationPopup;
import com.fennovik.android.phone.net.SystemRequests;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.table.ColumnConfigHolder;
import com.fennovik.android.phone.utils.StatHelper;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.android.phone.viewadapter.LoginAccountOptionsAdapter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.android.base.prefs.PrefsHelper;
import com.fennovik.common.login.LoginConfig;
import com.fennovik.common.trade.config.LoginManager;
import com.fennovik.common.util.TextUtils2;

import custom.android.util.ToastUtil;

import java.util.ArrayList;

public class Collateral_Transfer_Checkout extends JYBaseActivity
		implements Handler.Callback, android.widget.AdapterView.OnItemSelectedListener {
	/**
	 * Static, so all instances share one code, and each construction replaces it.
	 */
	protected static String verifyCode;
	/**
	 * Read by the same index as accountTypeCodes: spinner position i maps to code i.
	 */
	protected String accountTypeLabels[];
	protected String accountTypeCodes[];
	protected Spinner accountTypeSpinner;
	protected EditText accountInput;
	protected EditText passwordInput;
	TextView balanceView;
	EditText checkInput;
	protected View extraView;
	protected View hiddenView1;
	protected View hiddenView2;
	protected CheckBox saveAccountCheck;
	String lastText;
	private boolean clearingInput;
	DialogInterface.OnClickListener confirmListener;
	private PopupWindow popupWindow;
	private LoginAccountOptionsAdapter accountAdapter;
	ArrayList accountList;
	private ListView accountListView;
	boolean focusHandled;

	public Collateral_Transfer_Checkout() {
		lastText = "";
		clearingInput = false;
		confirmListener = new CollateralCheckoutDialogListener(this);
		popupWindow = null;
		accountAdapter = null;
		accountList = new ArrayList();
		accountListView = null;
		focusHandled = false;
		// nextInt(9000) yields 0 to 8999, so the code runs from 1000 to 9999 and always has four
		// digits; for example 0 gives "1000" and 8999 gives "9999".
		verifyCode = String.valueOf(1000 + new java.util.Random().nextInt(9000));
		pageIndex = 1259;
	}

	/**
	 * Resets the login configuration, shows the loading dialog and sends the init request. The
	 * checkout is passed as both arguments of CollateralTransferCheckoutResultHandler.
	 */
	static void requestCollateralInfo(Collateral_Transfer_Checkout checkout) {
		LoginConfig.reset();
		showOrResumeLoading(checkout);
		SystemRequests.sendInitRequest(new CollateralTransferCheckoutResultHandler(checkout, checkout), AppInfo.clientVersion,
				AppConfig.channelId, "1");
	}

	/**
	 * What 1 copies the entry at selIndex into the account input and closes the popup. What 2
	 * removes the entry at delIndex, blanks the input and refreshes the adapter. Any other value
	 * is ignored. Returning false lets the Handler's own handleMessage run as well.
	 */
	public boolean handleMessage(Message msg) {
		Bundle bundle = msg.getData();
		switch (msg.what) {
		case 1: {
			int index = bundle.getInt("selIndex");
			accountInput.setText((CharSequence) accountList.get(index));
			popupWindow.dismiss();
			break;
		}
		case 2: {
			int index = bundle.getInt("delIndex");
			accountList.remove(index);
			clearingInput = true;
			accountInput.setText("");
			clearingInput = false;
			accountAdapter.notifyDataSetChanged();
			break;
		}
		default:
			break;
		}
		return false;
	}

	protected final int getLayoutId() {
		return 2130903187;
	}

	protected final void setCallback(NavigationPopup navigationpopup) {
		navigationpopup.setItemClickListener(new CheckoutMenuItemClickListener(this, navigationpopup));
	}

	protected final void initView() {
		super.initView();
		// The toggle gets fixed text and is disabled, so the mode switch from the base title bar
		// is not available on this page.
		modeToggle.setText("\u4EA4\u6613");
		modeToggle.setEnabled(false);
		if (rightButton != null)
			rightButton.setText(ResourceHelper.getString(2131296350));
	}

	// Checks account, password and verification code before sending the request.
	protected final void onTitleViewReady(View view) {
		// Stays true only when all three checks pass. The first check that fails picks the toast,
		// and that check's input is made focusable.
		boolean flag = true;
		accountInput = (EditText) findViewById(2131362203);
		passwordInput = (EditText) findViewById(2131362204);
		if (!TextUtils2.isEmpty(accountInput.getText().toString())) {

			if (!TextUtils2.isEmpty(passwordInput.getText().toString())) {
				// Both sides are trimmed before comparing, so surrounding spaces do not cause a
				// mismatch. On a mismatch the input is emptied and verifyCode is shown again.
				if (!checkInput.getText().toString().trim().equals(balanceView.getText().toString().trim())) {

					checkInput.setText("");
					balanceView.setText(verifyCode);
					ToastUtil.show(this, ResourceHelper.getString(2131296415));
					flag = false;
				}
			} else {
				flag = false;
				passwordInput.setFocusable(true);
				ToastUtil.show(this, ResourceHelper.getString(2131296414));
			}
		} else {
			flag = false;
			accountInput.setFocusable(true);
			ToastUtil.show(this, ResourceHelper.getString(2131296413));
		}
		if (flag) {
			boolean flag1 = saveAccountCheck.isChecked();
			// The preferences are written before the request is sent, so they change even if the
			// request later fails.
			saveAccount(flag1);
			showOrResumeLoading(this);
			String s = "";
			int i = accountTypeSpinner.getSelectedItemPosition();
			// The selected spinner position indexes accountTypeCodes, so the code array must cover
			// every label position.
			s = accountTypeCodes[i];
			String s1 = accountInput.getText().toString();
			String s2 = passwordInput.getText().toString();
			LoginManager.setCredentials(s1, s2);
			TradeRequests.sendStockIndexRequest(s, s1, s2, "", s1, "", "0", 5,
					new CollateralCheckoutCallback(this, this));
			// The keyboard is hidden only when the request was actually sent.
			hideSoftKeyboard(checkInput);
		}
	}

	/**
	 * With flag false, the saved account is blanked and the save flag is written as "0", which
	 * initData reads back to leave the checkbox unchecked. With flag true, no preference is
	 * written.
	 */
	protected final void saveAccount(boolean flag) {
		boolean flag1 = flag;
		if (flag1) {
			accountInput.getText().toString();
		} else {
			PrefsHelper.setPreference("JY_LOGIN_ACCOUNT_PNAME", "JY_LOGIN_ACCOUNT_KEY", "");
			PrefsHelper.setPreference("JY_LOGIN_ACCOUNT_PNAME", "JY_LOGIN_SAVEACCOUNT_KEY", "0");
		}
	}

	/**
	 * A login that still waits for its second check: the code input is emptied and the code shown
	 * again, so the user confirms it before the transfer page opens.
	 */
	final void loginVerifying() {
		checkInput.setText("");
		balanceView.setText(verifyCode);
	}

	protected final void requestLogin() {
		openActivity(1249, null, -1, true);
	}

	protected final void onTabReset() {
		Log.i("", "---------setMoreItems------");
		// The four labels and the four icon resources are paired by index.
		ColumnConfigHolder.getInstance().setData(new String[] { "\u6700\u8FD1\u6D4F\u89C8", "\u6DA8\u8DCC\u6392\u884C", "\u7EFC\u5408\u6392\u540D",
				"\u8D44\u8BAF\u4E2D\u5FC3" }, new int[] { 2130837767, 2130837765, 2130837766, 2130837768 });
	}

	protected final void initData() {
		super.initData();
		// JYBaseActivity.onPause writes -1 under "GO", so after another page pauses, this reads -1
		// unless a value was stored since.
		ownerFlags = ExtraBundle.getInt("GO");
		hiddenView1 = findViewById(2131362239);
		// Both views are optional in the layout; when present they are set to View.GONE (8).
		if (hiddenView1 != null)
			hiddenView1.setVisibility(8);
		hiddenView2 = findViewById(2131362240);
		if (hiddenView2 != null)
			hiddenView2.setVisibility(8);
		accountTypeLabels = ResourceHelper.getStringArray(2131230919);
		accountTypeCodes = ResourceHelper.getStringArray(2131230922);
		accountTypeSpinner = (Spinner) findViewById(2131362060);
		ArrayAdapter arrayadapter = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, (Object[]) accountTypeLabels);
		accountTypeSpinner.setAdapter(arrayadapter);
		arrayadapter.setDropDownViewResource(0x1090009);
		accountTypeSpinner.setOnItemSelectedListener(this);
		// The default position comes from an integer resource and is replaced below by a saved
		// account type when one matches.
		int i = ResourceHelper.getInteger(2131165419);
		accountTypeSpinner.setSelection(i, true);
		String s = (String) PrefsHelper.getPreference("JY_LOGIN_ACCOUNTTYPE_PNAME",
				"JY_LOGIN_ACCOUNTTYPE_KEY", "-1");
		// "-1" is the default when no type was saved. The scan selects the first code equal to the
		// saved one and keeps the resource default when none matches; a saved "1" at index 2 of
		// accountTypeCodes selects position 2. The scan is bounded by the label count but reads
		// codes, so both arrays must have the same length.
		if (s != null && !s.equals("-1")) {
			Log.i("---jyloginactivity---", (new StringBuilder()).append("").append(s.equals("1")).toString());
			i = accountTypeLabels.length;
			int j = 0;
			do {
				if (j >= i)
					break;
				if (s.equals(accountTypeCodes[j])) {
					accountTypeSpinner.setSelection(j, true);
					break;
				}
				j++;
			} while (true);
		}
		accountInput = (EditText) findViewById(2131362203);
		passwordInput = (EditText) findViewById(2131362204);
		balanceView = (TextView) findViewById(2131362206);
		checkInput = (EditText) findViewById(2131362205);
		if (balanceView != null)
			balanceView.setText(verifyCode);
		extraView = findViewById(2131362200);
		saveAccountCheck = (CheckBox) findViewById(2131362207);
		String s1 = (String) PrefsHelper.getPreference("JY_LOGIN_ACCOUNT_PNAME",
				"JY_LOGIN_SAVEACCOUNT_KEY", "1");
		// The preference default is "1", so the checkbox starts checked when nothing has been
		// stored.
		if (s1.equals("1"))
			saveAccountCheck.setChecked(true);
		else
			saveAccountCheck.setChecked(false);
		saveAccountCheck.setOnCheckedChangeListener(new CollateralCheckedListener(this));
	}

	/**
	 * When the account-type spinner changes, the label at position i is written with a suffix into
	 * a label view. The item view's text is set to black whenever the view is present.
	 */
	public void onItemSelected(AdapterView adapterview, View view, int i, long l) {
		System.out.println((new StringBuilder()).append("parentID:").append(adapterview.getId()).toString());
		if (view != null) {
			((TextView) view).setTextColor(Color.BLACK);
		}
		int j = adapterview.getId();
		if (accountTypeSpinner.getId() == j) {
			TextView textview = (TextView) findViewById(2131362201);
			if (textview != null)
				textview.setText(String.format("%s\uFF1A", new Object[] { accountTypeLabels[i] }));
		}
		System.out.println(String.format("position:%s,id:%s", new Object[] { Integer.valueOf(i), Long.valueOf(l) }));
	}

	public void onNothingSelected(AdapterView adapterview) {
	}

	public final void onBackKey() {
		super.onBackKey();
	}

	protected void onPause() {
		StatHelper.track(this);
		super.onPause();
	}

	/**
	 * Every resume blanks all inputs and shows the current verifyCode again, so returning to the
	 * page always requires fresh entry.
	 */
	protected void onResume() {
		StatHelper.track(this);
		super.onResume();
		if (passwordInput != null)
			passwordInput.setText("");
		if (accountInput != null)
			accountInput.setText("");
		if (checkInput != null)
			checkInput.setText("");
		if (balanceView != null)
			balanceView.setText(verifyCode);
        AppInfo.refresh();
		// initExtras reads and then clears the home-to-page flag, so the tab bar is disabled only
		// on the first resume after that flag was set.
		initExtras();
		clearingInput = false;
	}

	public void onWindowFocusChanged(boolean flag) {
		super.onWindowFocusChanged(flag);
		for (; !focusHandled; focusHandled = true)
			;
	}

	protected final void initExtras() {
		if (ExtraBundle.getBoolean("JY_FROM_HOME_TO_GHZH"))
			setTabBarEnabled(false);
		else
			setTabBarEnabled(true);
		ExtraBundle.putBoolean("JY_FROM_HOME_TO_GHZH", false);
		super.initExtras();
	}

	/**
	 * Empty, so unlike JYBaseActivity this page never redirects to the login page when trade login
	 * is missing.
	 */
	protected final void ensureLoggedIn() {
	}
}
