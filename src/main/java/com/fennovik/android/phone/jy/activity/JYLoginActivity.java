/*
 * Trading login screen. The user picks an account type from resource arrays, with the last type
 * used restored from preferences, and enters account, password and a four-digit code that is
 * generated and shown locally. Saved accounts sit in two parallel lists that feed a dropdown
 * popup, which is built once on the first window focus; row selections and deletions come back as
 * Handler messages. onTitleViewReady checks the input and sends the login request. doLogin saves
 * or forgets the account, opens the next screen chosen by ownerFlags and bundle flags, then
 * refreshes the trade timeout and starts the session timer.
 */
package com.fennovik.android.phone.jy.activity;

import com.fennovik.android.phone.SessionManager;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.fennovik.android.phone.ActivityTracker;
import com.fennovik.android.phone.AppInfo;
import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.ChanPinZhanShiActivity;
import com.fennovik.android.phone.activity.JinCaiRenShengXXActivity;
import com.fennovik.android.phone.activity.MyCustomActivity;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.table.ColumnConfigHolder;
import com.fennovik.android.phone.fund.activity.FundDaTiActivity;
import com.fennovik.android.phone.fund.activity.FundHomeActivity;
import com.fennovik.android.phone.jj.cnjj.activity.FundCNHomeActivity;
import com.fennovik.android.phone.jj.lcjj.activity.FundLCHomeActivity;
import com.fennovik.android.phone.net.SystemRequests;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.popup.NavigationPopup;
import com.fennovik.android.phone.utils.StatHelper;
import com.fennovik.android.phone.viewadapter.LoginAccountOptionsAdapter;
import com.fennovik.common.trade.config.LoginSession;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.android.base.prefs.PrefsHelper;
import com.fennovik.common.login.LoginConfig;
import com.fennovik.common.util.TextUtils2;

import custom.android.util.ToastUtil;

import java.util.ArrayList;
import java.util.Random;

public class JYLoginActivity extends JYBaseActivity implements Handler.Callback, AdapterView.OnItemSelectedListener {

    /**
     * Position i in accountTypeNames pairs with the key at position i in accountTypeKeys.
     */
    protected Spinner accountTypeSpinner;
    protected String[] accountTypeNames;
    protected String[] accountTypeKeys;
    protected EditText accountInput, passwordInput;
    protected View verifyRow;
    protected CheckBox savePasswordCheck;
    LinearLayout accountLayout;
    private int popupWidth; // PopupWindow
    String pendingAccount = "";

    /**
     * Set when the saved-account list is edited and passed to AppInfo when the lists are saved.
     */
    private boolean accountListChanged = false;

    /**
     * Holds the account-type key chosen at login submission; doLogin saves the account with it.
     */
    private String selectedAccountType = "";

    TextView verifyCodeView;
    EditText verifyInput;
    /**
     * Static, so every instance shares the current code; the verify view shows this value.
     */
    protected static String verifyCode;

    DialogInterface.OnClickListener dialogClickListener = new JYLoginRetryListener(this);

    /**
     * Appends four values of Math.abs(nextInt()) % 10 as text. For example, nextInt results 123,
     * -58, 40 and 7 give "3807".
     */
    private static void generateVerifyCode() {
        Random r = new Random(System.currentTimeMillis());
        int intLength = 4;
        verifyCode = "";
        for (int i = 0; i < intLength; i++) {
            int n = Math.abs(r.nextInt()) % 10;
            verifyCode += n;
        }
    }

    // PopupWindow
    private ImageView dropdownArrow;
    private PopupWindow accountPopup = null;
    private LoginAccountOptionsAdapter accountAdapter = null;
    /**
     * Parallel lists: the name at an index goes with the account-type key at the same index, and
     * handleMessage and doLogin remove from both at once.
     */
    ArrayList accountNames = new ArrayList();
    ArrayList accountValues = new ArrayList();
    private ListView accountListView = null;
    /**
     * Guards the one-time popup setup in onWindowFocusChanged.
     */
    boolean popupInitialized = false;
    private Handler handler; // 处理机

    public JYLoginActivity() {
        // The code exists before initData puts it into the verify view.
        generateVerifyCode();
        generateVerifyCode();
        pageIndex = 1001;
    }

    // 重置登录配置后重新发送初始化请求
    void resendInitRequest() {
        // Login config is reset before the init request is sent; the reply goes to
        // JYLoginInitCallback.
        LoginConfig.reset();
        showOrResumeLoading(this);
        SystemRequests.sendInitRequest(new JYLoginInitCallback(this, this), AppInfo.clientVersion,
                AppConfig.channelId, "1");
    }

    private void fillAccountLists(String[] names, String[] values) {
        // Both lists are cleared first, so each call replaces the contents instead of appending.
        accountNames.clear();
        accountValues.clear();

        for (int i = 0; i < names.length; i++) {
            accountNames.add(names[i]);
        }
        for (int i = 0; i < values.length; i++) {
            accountValues.add(values[i]);
        }
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.jy_view_content_activity_login;
    }

    @Override
    protected final void onPopupReady(NavigationPopup popup) {
        popup.setItemClickListener(new JYLoginMenuClickListener(this, popup));
    }

    @Override
    protected final void initView() {
        super.initView();
        titleButton.setText("交易");
        // The title button is only a label on this screen.
        titleButton.setEnabled(false);
        if (rightButton != null) {
            rightButton.setText(ResourceHelper.getString(R.string.jy_button_order_login));
        }
    }

    @Override
    protected final void onTitleViewReady(View v) {
        // Any existing session is logged out and the activity tracker reset before a new login is
        // attempted.
        if (LoginSession.isLoggedIn()) {
            LoginSession.logout();
            ActivityTracker.getInstance();
            ActivityTracker.reset();
        }

        accountInput = (EditText) findViewById(R.id.etAccount);
        passwordInput = (EditText) findViewById(R.id.etPassword);
        boolean canLogin = false;
        // Checks run in order: account, then password, then verify code. Only the first failure is
        // reported.
        if (TextUtils2.isEmpty(accountInput.getText().toString())) {
            accountInput.setFocusable(true);
            ToastUtil.show(JYLoginActivity.this, ResourceHelper.getString(R.string.jy_prompt_account_not_empty));
        } else if (TextUtils2.isEmpty(passwordInput.getText().toString())) {
            passwordInput.setFocusable(true);
            ToastUtil.show(JYLoginActivity.this, ResourceHelper.getString(R.string.jy_prompt_password_not_empty));
        } else if (!verifyInput.getText().toString().trim().equals((verifyCodeView.getText().toString().trim()))) {
            verifyInput.setText("");
            generateVerifyCode();
            verifyCodeView.setText(verifyCode);
            ToastUtil.show(JYLoginActivity.this, ResourceHelper.getString(R.string.jy_prompt_verify_code_error));
        } else {
            canLogin = true;
        }

        if (canLogin) {
            showOrResumeLoading(this);
            int selIdx = accountTypeSpinner.getSelectedItemPosition();
            // The spinner position indexes accountTypeKeys, so both arrays must be the same
            // length.
            String token = accountTypeKeys[selIdx];
            selectedAccountType = token;

            // Saved so initData can preselect this account type next time.
            PrefsHelper.setPreference("JY_LOGIN_ACCOUNTTYPE_PNAME", "JY_LOGIN_ACCOUNTTYPE_KEY", token);

            LoginSession.setTokenValue(token);
            String loginName = accountInput.getText().toString();
            String password = passwordInput.getText().toString();
            String paramETFTZID = "";
            String agencyno = "0";
            int callType = 5;
            LoginSession.setPrimaryAccount(loginName, password);
            // The login name is passed twice, with ETF id "", agency number "0" and call type 5;
            // the reply goes to JYLoginActivityCallback.
            TradeRequests.sendStockIndexRequest(token, loginName, password, paramETFTZID, loginName, "", agencyno, callType, new JYLoginActivityCallback(this, this));

            hideSoftKeyboard(verifyInput);
        }
    }

    @Override
    protected final void onTabReset() {
        Log.i("", "---------setMoreItems------");
        String[] tabNames = new String[]{"最近浏览", "涨跌排行", "综合排名", "资讯中心", };
        int[] tabImgIds = new int[]{R.drawable.tabbar_hq, //
                R.drawable.tabbar_hq2, //
                R.drawable.more_cx, //
                R.drawable.more_jz};
        ColumnConfigHolder.getInstance().setData(tabNames, tabImgIds);
    }

    /** 初始化相关数据. */
    @Override
    protected final void initData() {
        super.initData();
        // The "GO" value decides where doLogin sends the user after login.
        ownerFlags = AppState.bundle.getInt("GO");

        // 帐户类型Spinner
        accountTypeNames = ResourceHelper.getStringArray(R.array.jy_account_type_names);
        accountTypeKeys = ResourceHelper.getStringArray(R.array.jy_account_type_keys);
        accountTypeSpinner = (Spinner) findViewById(R.id.sp_account_type);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(JYLoginActivity.this, android.R.layout.simple_spinner_item, accountTypeNames);
        accountTypeSpinner.setAdapter(adapter);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        accountTypeSpinner.setOnItemSelectedListener(this);

        // The default from resources is applied first, and the saved key below overrides it when
        // it matches.
        int defaultIdx = ResourceHelper.getInteger(R.integer.config_jy_accounttype_index);
        accountTypeSpinner.setSelection(defaultIdx, true);

        // 对AccountType的记忆
        String accountType = (String) PrefsHelper.getPreference("JY_LOGIN_ACCOUNTTYPE_PNAME", "JY_LOGIN_ACCOUNTTYPE_KEY", "-1");
        // "-1" is the fallback when no type was saved; an unmatched saved key leaves the default
        // selected.
        if ((accountType != null) && (!accountType.equals("-1"))) {
            Log.i("---jyloginactivity---", "" + accountType.equals("1"));
            int nTypes = accountTypeNames.length;
            for (int i = 0; i < nTypes; i++) {
                if (accountType.equals(accountTypeKeys[i])) {
                    accountTypeSpinner.setSelection(i, true);
                    break;
                }
            }
        }

        accountInput = (EditText) findViewById(R.id.etAccount);
        passwordInput = (EditText) findViewById(R.id.etPassword);

        verifyCodeView = (TextView) findViewById(R.id.TextView_VERIFY);
        verifyInput = (EditText) findViewById(R.id.EditText_VERIFY);
        if (verifyCodeView != null) {
            verifyCodeView.setText(verifyCode);
        }

        verifyRow = findViewById(R.id.row_verify);

        savePasswordCheck = (CheckBox) findViewById(R.id.cbSavePassword);
        // A missing preference reads as "1", so remembering the account is on by default.
        String savePWD = (String) PrefsHelper.getPreference("JY_LOGIN_ACCOUNT_PNAME", "JY_LOGIN_SAVEACCOUNT_KEY", "1");
        if (savePWD.equals("1")) {
            savePasswordCheck.setChecked(true);
        } else {
            savePasswordCheck.setChecked(false);
        }
        savePasswordCheck.setOnCheckedChangeListener(new JYLoginCheckedListener(this));
    }

    @Override
    public final void onBackKey() {
        if (!LoginSession.isLoggedIn()) {
            // HQ_FROM 106 is cleared before going back, so it affects only one back press.
            if (AppState.bundle.getInt("HQ_FROM") == 106) {
                AppState.bundle.putInt("HQ_FROM", -1);
                super.onBackKey();
            } else {
                // Not logged in and not arriving with HQ_FROM 106: opens page 10 instead of going
                // back.
                openActivity(10, null, -1, true);
            }
        } else {
            super.onBackKey();
            if (22 == AppState.bundle.getInt("JY_GGZH")) {
                AppState.bundle.putInt("JY_GGZH", -1);// 使得返回键使用一次后不至于影响下次在返回
                KActivityMgr.startActivity4(getCallback(), JYMoreActivity.class);
            } else {
                KActivityMgr.backToHome(JYLoginActivity.this);
            }
        }
    }

    protected final void doLogin() {
        TradeTimeoutConfig.markRefresh();
        // When checked, a non-empty account is saved with the account type chosen at submission.
        if (savePasswordCheck.isChecked()) {
            String curAccount = accountInput.getText().toString();
            if (!TextUtils2.isEmpty(curAccount)) {
                AppInfo.saveAccount(curAccount, selectedAccountType, accountListChanged);
            }
            PrefsHelper.setPreference("JY_LOGIN_ACCOUNT_PNAME", "JY_LOGIN_SAVEACCOUNT_KEY", "1");
        } else {
            String curAccount = accountInput.getText().toString();

            // When unchecked, a saved account is removed from both lists and the change is
            // persisted. Both index lookups run before saveAccounts, so both lists lose the same
            // position.
            if (AppInfo.containsAccount(curAccount)) {
                accountListChanged = true;

                accountNames.remove(AppInfo.indexOfAccount(curAccount));
                accountValues.remove(AppInfo.indexOfAccount(curAccount));
                AppInfo.saveAccounts(accountNames, accountValues, accountListChanged);
            }

            PrefsHelper.setPreference("JY_LOGIN_ACCOUNT_PNAME", "JY_LOGIN_ACCOUNT_KEY", "");
            PrefsHelper.setPreference("JY_LOGIN_ACCOUNT_PNAME", "JY_LOGIN_SAVEACCOUNT_KEY", "0");
        }

        // Routing: "GO" 1002 opens page 1002; otherwise HQ_FROM 106 opens page 1002. "GO" 2000,
        // 5302, 5303 and 1091 clear "GO" and open their home screens; 4005, 4006, 4004 and 2011
        // open their screens and leave "GO" as it is.
        if (ownerFlags == 1002) {
            dismissLoadingDialog();
            AppState.bundle.putInt("GO", -1);
            openActivity(1002, AppState.bundle, -1, true);
        } else if (AppState.bundle.getInt("HQ_FROM") == 106) {
            AppState.bundle.putInt("HQ_FROM", -1);
            openActivity(1002, AppState.bundle, -1, true);
        } else {
            if (ownerFlags == 2000) {
                AppState.bundle.putInt("GO", -1);
                KActivityMgr.startActivity4(getCallback(), FundHomeActivity.class);
            } else if (ownerFlags == 5302) {
                AppState.bundle.putInt("GO", -1);
                KActivityMgr.startActivity4(getCallback(), FundLCHomeActivity.class);
            } else if (ownerFlags == 5303) {
                AppState.bundle.putInt("GO", -1);
                KActivityMgr.startActivity4(getCallback(), FundCNHomeActivity.class);
            } else if (ownerFlags == 1091) {
                AppState.bundle.putInt("GO", -1);
                KActivityMgr.startActivity4(getCallback(), JY_BJZR_HomeActivity.class);
            } else if (ownerFlags == 4005) {
                KActivityMgr.startActivity4(getCallback(), MyCustomActivity.class);
            } else if (ownerFlags == 4006) {
                AppState.bundle.putString("JCRS_TEMPE_TITLE", "增值服务");
                AppState.bundle.putString("JCRS_CPZS_FWLJ", "zzfw");
                KActivityMgr.startActivity4(getCallback(), JinCaiRenShengXXActivity.class);
            } else if (ownerFlags == 4004) {// 产品展示
                KActivityMgr.startActivity4(getCallback(), ChanPinZhanShiActivity.class);
            } else if (ownerFlags == 2011) {
                KActivityMgr.startActivity4(getCallback(), FundDaTiActivity.class);
            } else {
                dismissLoadingDialog();
                // With no target, config_jy_page_to_show 0 opens page 1020. Any other value clears
                // the stock fields and JY_MM and opens page 1002.
                if (ResourceHelper.getInteger(R.integer.config_jy_page_to_show) == 0) {
                    openActivity(1020, AppState.bundle, -1, true);
                } else {
                    AppState.bundle.putString("HQ_STOCKCODE", "");
                    AppState.bundle.putString("HQ_STOCKNAME", "");
                    AppState.bundle.putString("stock_holder", "");
                    AppState.bundle.putInt("JY_MM", 0);
                    openActivity(1002, AppState.bundle, -1, true);
                }
            }
        }

        // 重新刷新交易的时间
        TradeTimeoutConfig.getInstance();
        // The timeout mark is refreshed again after navigation, then the tracker is told of the
        // login and the session timer starts.
        TradeTimeoutConfig.markRefresh();
        ActivityTracker tracker = ActivityTracker.getInstance();
        View row = verifyRow;
        tracker.notifyLogin();
        SessionManager.getInstance().startTimer();
    }

    @Override
    public boolean handleMessage(Message msg) {
        Bundle bundle = msg.getData();
        // Messages come through the handler passed to LoginAccountOptionsAdapter: what 1 selects a
        // row, what 2 deletes one.
        switch (msg.what) {
            case 1:// 选择账户
                int position = bundle.getInt("selIndex");
                accountInput.setText((CharSequence) accountNames.get(position));
                String type = (String) accountValues.get(position);
                // The stored type is selected in the spinner only when it is not "-1" and matches
                // a key.
                if ((type != null) && (!type.equals("-1"))) {
                    int nTypes = accountTypeNames.length;
                    for (int i = 0; i < nTypes; i++) {
                        if (type.equals(accountTypeKeys[i])) {
                            accountTypeSpinner.setSelection(i, true);
                            break;
                        }
                    }
                }
                accountPopup.dismiss();
                break;
            case 2:// 删除账户
                position = bundle.getInt("delIndex");
                accountNames.remove(position);
                accountValues.remove(position);

                // The changed lists are saved right away with the flag set, and the flag is
                // cleared afterwards so later saves start from false.
                accountListChanged = true;

                accountInput.setText("");
                AppInfo.saveAccounts(accountNames, accountValues, accountListChanged);
                accountListChanged = false;
                accountAdapter.notifyDataSetChanged();
                break;
        }
        // Returns false for both cases, so the message is not marked as handled.
        return false;
    }

    @Override
    public void onItemSelected(AdapterView parent, View v, int position, long id) {
        System.out.println("parentID:" + parent.getId());
        // Assumes the item view is a TextView, which holds for
        // android.R.layout.simple_spinner_item.
        TextView tv = (TextView) v;
        tv.setTextColor(Color.BLACK);

        int id_ = parent.getId();
        if (accountTypeSpinner.getId() == id_) {
            TextView tvLabel = (TextView) findViewById(R.id.textView_accounttype_label);
            if (tvLabel != null) {
                // The label takes the type name plus a full-width colon. For example, position 0
                // with the name "A" shows "A：".
                tvLabel.setText(String.format("%s：", accountTypeNames[position]));
            }
        }

        System.out.println(String.format("position:%s,id:%s", position, id));
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
    }

    @Override
    protected void onPause() {
        StatHelper.track(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        StatHelper.track(this);
        super.onResume();

        // 清空密码和账户
        if (passwordInput != null) {
            passwordInput.setText("");
        }

        if (accountInput != null) {
            accountInput.setText("");
        }
        if (verifyInput != null) {
            verifyInput.setText("");
        }
        if (verifyCodeView != null) {
            generateVerifyCode();
            verifyCodeView.setText(verifyCode);
        }

        String defaultAccount = AppInfo.getLastAccount();
        // Refills the account field with the last saved account after the clear above.
        accountInput.setText(defaultAccount);
        initExtras();

        // Edits from before this resume are not carried into the next save.
        accountListChanged = false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The body runs once, because popupInitialized is set at its end. It runs on focus because
        // accountLayout.getWidth() is 0 before layout, and the popup takes that width.
        while (!popupInitialized) {
            handler = new Handler(this);

            accountLayout = (LinearLayout) findViewById(R.id.layout_login_et_account);
            dropdownArrow = (ImageView) findViewById(R.id.imageview_textbox_arrow);
            popupWidth = accountLayout.getWidth();
            dropdownArrow.setOnClickListener(new JYLoginClickListener(this));

            // The lists are loaded from AppInfo before the adapter is built on accountNames.
            fillAccountLists(AppInfo.getAccountNames(), AppInfo.getAccountTypes());
            LayoutInflater inflaterMulti = getLayoutInflater();
            View view = inflaterMulti.inflate(R.layout.jy_view_listbox_popup, null);

            accountListView = (ListView) view.findViewById(2131362366);
            accountAdapter = new LoginAccountOptionsAdapter(JYLoginActivity.this, handler, accountNames);
            accountListView.setAdapter(accountAdapter);
            // The popup is focusable and as wide as the account row; its height wraps its content.
            accountPopup = new PopupWindow(view, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            accountPopup.setOutsideTouchable(true);
            accountPopup.setBackgroundDrawable(new BitmapDrawable());
            popupInitialized = true;
        }
    }

    @Override
    protected final void initExtras() {
        if (AppState.bundle.getBoolean("JY_FROM_HOME_TO_GHZH")) {
            // The tab bar is hidden when this screen is reached with JY_FROM_HOME_TO_GHZH set.
            setTabBarEnabled(false);
        } else {
            setTabBarEnabled(true);
        }
        AppState.bundle.putBoolean("JY_FROM_HOME_TO_GHZH", false);// 只要进入到这个界面，就关掉这个开关。
        super.initExtras();
    }

    /**
     * Empty override, so the login screen runs no logged-in check of its own.
     */
    @Override
    protected final void ensureLoggedIn() {
    }

    /** 需要二次认证时提示, 确认后继续登录 */
    final void showAuthDlgAndStartCountDown() {
        // Confirming runs dialogClickListener, a JYLoginRetryListener.
        showAlertDialog("二次认证", "当前账户需要二次认证，确认后继续登录", "确定", null, dialogClickListener, null);
    }

    public final void showAccountPopup() {
        // Needs the popup built in onWindowFocusChanged. It drops below the account row, 3 pixels
        // higher.
        accountPopup.showAsDropDown(accountLayout, 0, -3);
    }
}
