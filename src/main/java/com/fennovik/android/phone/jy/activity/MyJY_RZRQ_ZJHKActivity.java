/*
 * Direct repayment page for a margin account. initData sends a balance query through submitRepay
 * and then binds the input views. One SubmitClickListener2 serves the submit button, the
 * available-amount field and the confirm button. The static helpers run the steps of a repayment.
 * showCurrencyDialog picks the currency from queryResult, showRepayConfirmDialog asks the user to
 * confirm the typed amount, and sendRepay sends the repayment with the chosen currency.
 * resetInputs restores the input fields. Each resume clears the amount fields and runs initView
 * again.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.utils.EditTextViewFocusListener;
import com.fennovik.android.phone.utils.MyCurrencyTextWactcher;
import com.fennovik.common.trade.config.LoginSession;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.packet.AccountQueryResult;

public class MyJY_RZRQ_ZJHKActivity extends JYRZRQBaseActivity {

    /**
     * The typed repayment amount; MyCurrencyTextWactcher watches its edits.
     */
    EditText amountEdit;
    EditText neededAmountEdit;
    EditText availableAmountEdit;
    Button submitButton;
    private Button confirmButton;
    private ScrollView scrollView;
    String[] currencyNames;
    String[] currencyCodes;
    String[] currencyShortNames;
    private int columnCount = 19;
    private String[][] repayDataGrid = new String[0][columnCount];
    MessageRequestCallback submitCallback = new MessageRequestCallback(this, this);
    private BalanceRequestCallback queryCallback = new BalanceRequestCallback(this, this);
    /**
     * Indexes currencyShortNames in sendRepay and sets the checked item of the currency dialog, so
     * it must stay within both arrays.
     */
    int selectedCurrencyIndex = 0; // 币别下标
    /**
     * Read by showCurrencyDialog, so it must be set before that dialog can open.
     */
    AccountQueryResult queryResult;
    /**
     * Written by both showRepayConfirmDialog and sendRepay, each from the amount field at the
     * moment it runs.
     */
    public String repayAmount;

    public MyJY_RZRQ_ZJHKActivity() {
        this.pageIndex = 1246;
    }

    /**
     * Maps each code to a display name at the same index. Example: {"0","2"} gives {"人民币","美元"}.
     * Every code must be non-null, since equals is called on it.
     */
    private static String[] currencyNamesFor(String[] codes) {
        String[] names = new String[codes.length];
        for (int i = 0; i < codes.length; i++) {
            if (codes[i].equals("0")) {
                names[i] = "人民币";
            } else if (codes[i].equals("1")) {
                names[i] = "港币";
            } else if (codes[i].equals("2")) {
                names[i] = "美元";
            }
        }
        return names;
    }

    /**
     * Unmatched codes keep the default. Example: "5" gives 人民币, the same name as "0". The code
     * must be non-null.
     */
    static String currencyNameFor(String code) {
        String name = "人民币";
        if (code.equals("0")) {
            name = "人民币";
        } else if (code.equals("1")) {
            name = "港币";
        } else if (code.equals("2")) {
            name = "美元";
        }
        return name;
    }

    /**
     * queryResult must be set before this is called, because the list is built from its field8 array.
     * The "确定" button has a null listener, so it only closes the dialog.
     */
    static void showCurrencyDialog(MyJY_RZRQ_ZJHKActivity activity) {
        // The list is built from the codes in queryResult.field8, and the entry at
        // selectedCurrencyIndex is shown checked.
        new AlertDialog.Builder(activity).setTitle("币种")
                .setSingleChoiceItems(currencyNamesFor(activity.queryResult.field8), activity.selectedCurrencyIndex,
                        new CurrencySelectListener(activity))
                .setNegativeButton("确定", null).create().show();
    }

    /**
     * The amount is read as typed and shown with 元 appended. Confirm goes to RepayConfirmListener
     * and cancel to ClearInputClickListener2.
     */
    static void showRepayConfirmDialog(MyJY_RZRQ_ZJHKActivity activity) {
        activity.repayAmount = activity.amountEdit.getText().toString();
        new AlertDialog.Builder(activity).setTitle("直接还款确认")
                .setMessage("还款金额：" + activity.repayAmount + "元\n您确定还款吗？")
                .setPositiveButton("确定", new RepayConfirmListener(activity))
                .setNegativeButton("取消", new ClearInputClickListener2(activity))
                .create().show();
    }

    /**
     * The two amount fields get their label texts back and the typed amount is cleared.
     */
    static void resetInputs(MyJY_RZRQ_ZJHKActivity activity) {
        activity.neededAmountEdit.setText("需还款额");
        activity.amountEdit.setText("");
        activity.availableAmountEdit.setText("可用金额");
    }

    /**
     * Loading is shown first, then the amount is read again. The field can change after the
     * confirm dialog has read it, so the value sent is the one typed when this runs.
     */
    static void sendRepay(MyJY_RZRQ_ZJHKActivity activity) {
        showOrResumeLoading(activity);
        activity.repayAmount = activity.amountEdit.getText().toString();
        String account = LoginSession.getAccountByType(2);
        String sessionKey = LoginSession.getSessionKeyByType(2);
        String extraFlag = LoginSession.getSecondExtraFlag();
        String displayAccount = LoginSession.getDisplayAccount();
        // currencyShortNames must be filled before this runs, and selectedCurrencyIndex must be in
        // its range.
        String currency = activity.currencyShortNames[activity.selectedCurrencyIndex];
        String amount = activity.repayAmount;
        // AppState is updated before the request is sent.
        AppState.update();
        // The repayment goes out as a message request named "rzrq_zjhk_qd", and its reply goes to
        // submitCallback rather than the balance query callback.
        TradeRequests.sendMessageRequest("Z", account, sessionKey, extraFlag, displayAccount, "", currency, amount,
                activity.submitCallback, "rzrq_zjhk_qd");
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.jy_rzrq_zjhk;
    }

    @Override
    protected final void initView() {
        super.initView();
        titlesQ2.setText("直接还款");
        // The right button gets its label only when the base class created one.
        if (rightButton != null) {
            rightButton.setText(ResourceHelper.getString(R.string.jy_tab_button_one));
        }
    }

    @Override
    protected final void initData() {
        super.initData();
        // Marks the direct repayment tab as the current one.
        tabButton3.setSelected(true);

        // The balance query is sent before any of the views below are looked up.
        submitRepay();

        scrollView = (ScrollView) findViewById(R.id.jy_rzrq_zjhk_scrovliew);

        // One listener serves all three views, so it must tell them apart by the view it is given.
        SubmitClickListener2 clickListener = new SubmitClickListener2(this);

        submitButton = (Button) findViewById(R.id.jy_rzrq_zjhk_submit_button);
        submitButton.setOnClickListener(clickListener);
        submitButton.setTextColor(Color.BLACK);
        // 金额输入框
        amountEdit = (EditText) findViewById(R.id.jy_rzrq_zjhk_amount_edit);
        neededAmountEdit = (EditText) findViewById(R.id.jy_rzrq_zjhk_neededAmount_edit);
        availableAmountEdit = (EditText) findViewById(R.id.jy_rzrq_zjhk_availableAmount_edit);
        availableAmountEdit.setOnClickListener(clickListener);
        // The focus listener gets the scroll view and the available-amount field along with the
        // page.
        amountEdit.setOnFocusChangeListener(new EditTextViewFocusListener(this, scrollView,
                availableAmountEdit));
        // SoftInputHideListener handles the editor action key of the amount field.
        amountEdit.setOnEditorActionListener(new SoftInputHideListener(this));
        MyCurrencyTextWactcher currencyTextWatcher = new MyCurrencyTextWactcher();
        amountEdit.addTextChangedListener(currencyTextWatcher);

        confirmButton = (Button) findViewById(R.id.jy_rzrq_zjhk_comfirm_button);
        confirmButton.setOnClickListener(clickListener);
        // The layout also holds the views of the base page JY_RZRQ_ZJHKActivity, which this page does not use.
        for (int id : new int[] { R.id.jy_rzrq_buy_tvGudongdaiH1, R.id.jy_rzrq_zjhk_edtLoan, R.id.jy_rzrq_zjhk_edtTotalLoan,
                R.id.jy_rzrq_zjhk_edtAvaQuota, R.id.share_transfer_common_btnSubmit }) {
            // Hidden with GONE, so these views take up no space in the layout.
            findViewById(id).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null checks cover a resume before initData has bound these fields.
        if (availableAmountEdit != null) {
            availableAmountEdit.setText("");
        }
        if (neededAmountEdit != null) {
            neededAmountEdit.setText("");
        }
        // initView runs again on each resume, so the title and right button text are set again
        // after any change.
        initView();
    }

    /**
     * Unlike the information tabs, this query uses the second extra flag and the display account,
     * passes "0" and final argument 2, and its reply goes to BalanceRequestCallback.
     */
    final void submitRepay() {
        showOrResumeLoading(this);
        TradeRequests.sendOrderRequest("Z",
                LoginSession.getAccountByType(2),
                LoginSession.getSessionKeyByType(2),
                LoginSession.getSecondExtraFlag(),
                LoginSession.getDisplayAccount(),
                "0",
                queryCallback, "rzrq_zjhk", 2);
    }

    /**
     * Empty body, so calling it does nothing on this page.
     */
    @Override
    protected final void ensureLoggedIn() {}

    @Override
    protected final void confirmExit() {
        // Activity is recorded before the exit prompt opens; StartActivityClickListener handles
        // the confirm button.
        TradeTimeoutConfig.markActivity();
        DialogUtils.showSimpleDialog(this, "交易提示", "确定要退出融资融券吗？", "确定", "取消", new StartActivityClickListener(this), null);
    }

}
