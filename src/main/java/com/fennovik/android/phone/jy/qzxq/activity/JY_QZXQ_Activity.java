/*
 * Form screen where the user picks a market from a spinner, types a code, reviews the details
 * returned for it and submits an amount. CodeTextWatcher sends a query once the code has 6
 * characters, and QueryCallback fills the name, price and two read-only fields and calls
 * selectMarket. SubmitClickListener checks the form and opens a confirmation dialog.
 * ConfirmDialogListener sends the request, and SubmitCallback clears the form through onLoad.
 * enteredCode, entrustNo, market and initialLoad are package-private state that these classes read
 * and write directly.
 */
package com.fennovik.android.phone.jy.qzxq.activity;

import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import com.fennovik.android.phone.utils.EditTextViewFocusListener;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.trade.config.LoginSession;

/**
 *
 * 行权
 */
public class JY_QZXQ_Activity extends JYBaseActivity {

    EditText priceEdit;
    EditText countEdit;
    EditText quantityEdit;
    Spinner codeSpinner;
    EditText codeEdit;
    EditText nameEdit;
    EditText amountEdit;
    private Button submitButton;
    private ScrollView scrollView;
    /**
     * Written by CodeTextWatcher on every edit and sent as the code in both the query and the
     * submit request.
     */
    String enteredCode;
    /**
     * Filled from the query reply; an empty value is sent as "0".
     */
    String entrustNo = "";
    /**
     * Written by selectMarket and, once initialLoad is false, by ConfirmDialogListener from the
     * spinner.
     */
    String market = "";
    /**
     * Index of the last exchange matched in selectMarket; left unchanged when no exchange matches.
     */
    int selectedIndex = 0;
    /**
     * One instance receives the reply of every submit request from this screen.
     */
    SubmitCallback requestCallback = new SubmitCallback(this, this);
    /**
     * Starts true and is set false by each QueryCallback failure; while true,
     * ConfirmDialogListener keeps the market chosen by selectMarket.
     */
    boolean initialLoad = true;

    @Override
    protected final int getLayoutId() {
        return R.layout.jy_qzxq_layout;
    }

    public JY_QZXQ_Activity() {
        super.pageIndex = 1150;
        setTabBarEnabled(false);
    }

    @Override
    protected final void initView()
    {
        super.initView();
        titleText = ResourceHelper.getString(R.string.refresh_button_order);
        // A resource value of "0" gives the title button a down triangle and calls
        // updateMenuOrder. Any other value disables the button and shows the plain title.
        if(ResourceHelper.getString(R.string.jy_def_refresh_order_show_order_number).equals("0")) {
            this.titleButton.setText(titleText + " \u25bc");
            updateMenuOrder();
        }else{
            Log.i("titleText", "" + titleText);
            this.titleButton.setEnabled(false);
            this.titleButton.setText(titleText);
        }
        super.setTitleView(titleView);
    }
    @Override
    protected final void initData()
    {
        super.initData();
        this.scrollView = (ScrollView) findViewById(R.id.scrollView);
        this.codeSpinner = (Spinner) findViewById(R.id.jy_qzxq_code_spinner);
        this.codeEdit = (EditText) findViewById(R.id.jy_qzxq_code_edit);
        this.nameEdit = (EditText) findViewById(R.id.jy_qzxq_name_edit);
        this.priceEdit = (EditText) findViewById(R.id.jy_qzxq_price_edit);
        this.countEdit = (EditText) findViewById(R.id.jy_qzxq_canGoRight_edit);
        this.amountEdit = (EditText) findViewById(R.id.jy_qzxq_refuel_edit);
        this.quantityEdit = (EditText) findViewById(R.id.jy_qzxq_purQty_edit);
        this.submitButton = (Button) findViewById(R.id.jy_qzxq_submit_btn);
        this.quantityEdit
                .setOnFocusChangeListener(new EditTextViewFocusListener(this,
                        scrollView, quantityEdit));
        this.submitButton.setOnClickListener(new SubmitClickListener(this));
        String[] marketNames = LoginSession.getFirstStockNames();
        // A missing name list becomes an empty array, so the spinner gets an empty adapter instead
        // of none.
        if (marketNames == null) {
            marketNames = new String[0];
        }
        final ArrayAdapter<String> adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, marketNames);

        if (codeSpinner != null) {
            codeSpinner.setAdapter(adapter);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            codeSpinner.setOnItemSelectedListener(new MarketItemSelectedListener(this));
            // Selecting position 0 at setup means getSelectedItemPosition is 0, not negative,
            // whenever the list has items.
            codeSpinner.setSelection(0, true);
        }
        if (codeEdit != null) {
            codeEdit.addTextChangedListener(new CodeTextWatcher(this));
        }
    }

    // 按交易所代码选中对应的股东账户并记录其股东代码
    void selectMarket(String exchangeCode) {
        String[] supportedExchanges = LoginSession.getFirstExchangeCodes();
        // With no exchange list, market follows the spinner's current position and the spinner is
        // not moved. A null code or no selected position keeps the previous market.
        if (supportedExchanges == null || supportedExchanges.length == 0) {
            // With no exchange list, the market follows the spinner, and the spinner is not moved.
            int position = codeSpinner.getSelectedItemPosition();
            String[] stockCodes = LoginSession.getFirstStockCodes();
            // The bounds check keeps a stale or negative position from reading past stockCodes.
            if (position >= 0 && position < stockCodes.length && stockCodes[position] != null) {
                market = stockCodes[position];
            }
            return;
        } else {
            int exchangeIndex = 0;
            for (int i = 0; i < supportedExchanges.length; i++) {
                // The first matching exchange wins. For example, with exchanges {"1","2"} and code
                // "2" the index is 1. With code "9" the index falls back to 0 and selectedIndex
                // keeps its old value.
                if (exchangeCode.equals(supportedExchanges[i])) {
                    exchangeIndex = i;
                    selectedIndex = i;
                    break;
                }
            }
            // The spinner is moved only when its position differs, so an already correct selection
            // raises no new selection event.
            if (codeSpinner.getSelectedItemPosition() != exchangeIndex) {
                codeSpinner.setSelection(exchangeIndex);
                codeSpinner.invalidate();
            }
            // Stock codes are read at the exchange's index, so both LoginSession arrays are taken
            // as parallel.
            market = LoginSession.getFirstStockCodes()[exchangeIndex];
        }
    }

    @Override
    public final void onLoad() {
        this.priceEdit.setText("");
        this.codeEdit.setText("");
        this.nameEdit.setText("");
        this.countEdit.setText("");
        this.amountEdit.setText("");
        this.quantityEdit.setText("");
    }
}
