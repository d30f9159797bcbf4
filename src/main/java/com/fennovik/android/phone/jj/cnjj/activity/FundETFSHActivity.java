/*
 * Runs an ETF redemption form with three spinners: a type spinner built from resource string
 * arrays, and a fund-account and a target-account spinner built from the login session's first
 * stock names. Text entered in shareEdit goes to FundETFSHCodeWatcher. sendRedeemRequest sends a
 * typed request whose answer goes to queryCallback, and showFundInfo copies the returned
 * AccountInfoMessage into the fields and selects the matching account rows. A spinner position is
 * used as an index into stockAccounts, marketCodes and LoginSession.getFirstStockCodes(), so all
 * of these must list accounts in the same order.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import com.fennovik.android.phone.request.TradeRequestBuilder;
import com.fennovik.android.phone.utils.AmountTextWatcher;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.AccountInfoMessage;
import com.fennovik.common.trade.config.LoginSession;

/**
 * ETF赎回申请页面
 */
public class FundETFSHActivity extends JYBaseActivity {
	
    /**
     * Entries for redeemSpinner. They are read in the constructor, so they are ready before
     * initData builds the adapter.
     */
    private String[] typeNames;
    String[] unitCodes;
    String[] typeCodes;
    String[] marketCodes;
    /**
     * sendRedeemRequest indexes both arrays by spinner position. Both must be set, non-null, and
     * at least as long as the account spinners' lists before it runs, or the lookup throws.
     */
    String[] stockAccounts;
    
    LinearLayout targetLayout;
    EditText shareEdit;
    EditText nameEdit;
    EditText codeEdit;
    EditText priceEdit;
    EditText volumeEdit;
    Spinner fundSpinner;
    Spinner targetSpinner;
    /**
     * showFundInfo calls equals on this, so it must be non-null before any response is shown.
     */
    String businessType;
    /**
     * Sent as the second request argument by sendRedeemRequest and returned in slot 2 of
     * getSubmitParams.
     */
    String fundCode;
    AccountInfoMessage fundInfo;
    private Spinner redeemSpinner;
    private Button refreshButton;
    private Button submitButton;
    /**
     * Package-visible flag. The only write in this class is the reset in onResume.
     */
    boolean querying = false;
    boolean submitting = false;
    /**
     * Both callbacks receive this activity for both constructor arguments. Only queryCallback is
     * handed to a request here, in sendRedeemRequest.
     */
    FundETFSHQueryCallback queryCallback = new FundETFSHQueryCallback(this, this);
    FundETFSHRequestCallback tradeCallback = new FundETFSHRequestCallback(this, this);

    public FundETFSHActivity() {
        this.pageIndex = 2041;
        // A zero from this integer resource turns the tab bar on. initView tests the same resource
        // to add the ▼ marker to the title, so both follow one setting.
        if (ResourceHelper.getInteger(2131165197) == 0x0) {
            this.setTabBarEnabled(true);
        } else {
            this.setTabBarEnabled(false);
        }
        
        this.typeNames = ResourceHelper.getStringArray(2131230760);
        this.typeCodes = ResourceHelper.getStringArray(2131230761);

    }

    /**
     * data must be an AccountInfoMessage, or the cast throws. holderId, holderName and holderType
     * go to nameEdit, codeEdit and priceEdit. Each account spinner is then matched on its own by a
     * linear scan over getFirstStockCodes(). For example, with codes {c0, c1} and stockAccount c1,
     * fundSpinner selects row 1.
     */
    static void showFundInfo(FundETFSHActivity activity, ResponseData data) {
        AccountInfoMessage info = (AccountInfoMessage) data;
        activity.nameEdit.setText(info.holderId);
        activity.codeEdit.setText(info.holderName);
        activity.priceEdit.setText(info.holderType);
        for (int index = 0; index < LoginSession.getFirstStockCodes().length; index++) {
            if (LoginSession.getFirstStockCodes()[index].equals(info.stockAccount)) {
                activity.fundSpinner.setSelection(index);
                // H、HJ 业务类型下隐藏对方账户区域
                if (!activity.businessType.equals("H") && !activity.businessType.equals("HJ")) {
                    activity.targetLayout.setVisibility(View.VISIBLE);
                } else {
                    // The visible branch never calls setEnabled(true), so once this disables the
                    // target spinner it stays disabled for later responses.
                    activity.targetSpinner.setEnabled(false);
                    activity.targetLayout.setVisibility(View.GONE);
                }
                // Stops at the first equal code, so with duplicate codes the lowest index wins.
                // With no match, neither the selection nor the target row's visibility changes.
                break;
            }
        }
        // Runs whether or not the fund account matched. It also selects a target row while that
        // row is hidden.
        for (int index = 0; index < LoginSession.getFirstStockCodes().length; index++) {
            if (LoginSession.getFirstStockCodes()[index].equals(info.targetAccount)) {
                activity.targetSpinner.setSelection(index);
                break;
            }
        }
    }

    /**
     * Clears shareEdit as well, which notifies the FundETFSHCodeWatcher added in initData.
     * clearFundInfo keeps it.
     */
    static void resetForm(FundETFSHActivity activity) {
        activity.fundSpinner.setSelection(0);
        activity.targetSpinner.setSelection(0);
        activity.shareEdit.setText("");
        activity.nameEdit.setText("");
        activity.codeEdit.setText("");
        activity.priceEdit.setText("");
        activity.volumeEdit.setText("");
    }

    static void sendRedeemRequest(FundETFSHActivity activity) {
        // The progress dialog is raised before the request goes out, so it covers the wait for
        // queryCallback.
        showProgressDialog((Context) activity);
        // Fund-side values come from fundSpinner's position and target-side values from
        // targetSpinner's. For example, positions 1 and 0 send stockAccounts[1], marketCodes[1],
        // then stockAccounts[0], marketCodes[0].
        TradeRequestBuilder.sendElevenFieldTypedRequest(LoginSession.getAccountByType(1), activity.fundCode, "0",
                LoginSession.getSessionKeyByType(1), "607", LoginSession.getSessionId(),
                activity.stockAccounts[activity.fundSpinner.getSelectedItemPosition()],
                activity.marketCodes[activity.fundSpinner.getSelectedItemPosition()],
                activity.businessType, activity.stockAccounts[activity.targetSpinner.getSelectedItemPosition()],
                activity.marketCodes[activity.targetSpinner.getSelectedItemPosition()], activity.queryCallback, "fund_rg");
    }

    /**
     * Same as resetForm except that shareEdit keeps the entered code.
     */
    static void clearFundInfo(FundETFSHActivity activity) {
        activity.fundSpinner.setSelection(0);
        activity.targetSpinner.setSelection(0);
        activity.nameEdit.setText("");
        activity.codeEdit.setText("");
        activity.priceEdit.setText("");
        activity.volumeEdit.setText("");
    }

    @Override
    protected final int getLayoutId() {
        return 2130903064;
    }

    @Override
    protected final void initView() {
        super.initView();
        this.titleText = "ETF赎回";
        if (ResourceHelper.getInteger(2131165197) == 0x0) {
            this.titleLabel.setText("ETF赎回▼");
        } else {
            this.titleLabel.setText("ETF赎回");
        }
    }

    @Override
    protected final void initData() {
        super.initData();
        this.redeemSpinner = ((Spinner) this.findViewById(2131361884));
        // The type spinner lists typeNames, and its selections go to ETFSHMarketSelectListener.
        ArrayAdapter arrayadapter = new ArrayAdapter(this, 0x1090008, this.typeNames);
        arrayadapter.setDropDownViewResource(0x1090009);
        arrayadapter.setDropDownViewResource(0x1090009);
        this.redeemSpinner.setAdapter(arrayadapter);
        this.redeemSpinner.setOnItemSelectedListener(new ETFSHMarketSelectListener(this));
        this.fundSpinner = ((Spinner) this.findViewById(2131361885));
        // Both account spinners share one name list. This lets showFundInfo and getSubmitParams
        // treat a position as an index into getFirstStockCodes().
        ArrayAdapter arrayadapter2 = new ArrayAdapter(this, 0x1090008, LoginSession.getFirstStockNames());
        arrayadapter2.setDropDownViewResource(0x1090009);
        this.fundSpinner.setAdapter(arrayadapter2);
        this.targetSpinner = ((Spinner) this.findViewById(2131361887));
        ArrayAdapter arrayadapter3 = new ArrayAdapter(this, 0x1090008, LoginSession.getFirstStockNames());
        arrayadapter3.setDropDownViewResource(0x1090009);
        this.targetSpinner.setAdapter(arrayadapter3);
        this.targetLayout = ((LinearLayout) this.findViewById(2131361886));
        this.shareEdit = ((EditText) this.findViewById(2131361901));
        this.nameEdit = ((EditText) this.findViewById(2131361902));
        this.codeEdit = ((EditText) this.findViewById(2131361903));
        this.priceEdit = ((EditText) this.findViewById(2131361904));
        this.volumeEdit = ((EditText) this.findViewById(2131361905));
        // volumeEdit holds the amount, which getSubmitParams later returns in slot 4.
        this.volumeEdit.addTextChangedListener(new AmountTextWatcher());
        this.refreshButton = ((Button) this.findViewById(2131361842));
        this.refreshButton.setOnClickListener(new FundETFSHResetClickListener(this));
        this.submitButton = ((Button) this.findViewById(2131361894));
        this.submitButton.setOnClickListener(new ETFSHSubmitClickListener(this));
        this.shareEdit.addTextChangedListener(new FundETFSHCodeWatcher(this));
    }

    @Override
    public final void onBackKey() {
        super.onBackKey();
    }

    public final String[] getSubmitParams() {
        // Only slots 0, 2, 3 and 4 are filled. The rest stay null. Slot 3 is the stock code at
        // fundSpinner's current position.
        String params[] = new String[8];
        params[0] = "ETF赎回";
        params[2] = fundCode;
        params[3] = LoginSession.getFirstStockCodes()[fundSpinner.getSelectedItemPosition()];
        params[4] = volumeEdit.getText().toString();
        return params;
    }
    /**
     * 页面再次得到焦点后，关闭查询标记
     */
    @Override
    protected void onResume() {
    	querying = false;
        super.onResume();
    }

}
