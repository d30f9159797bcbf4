/*
 * Runs an off-exchange cash subscription form with one account spinner fed by the login session's
 * first stock names. sendSubscribeRequest shows a progress dialog, reloads marketCodes and
 * stockAccounts from LoginSession, and sends a typed request with business type X and null target
 * fields. The answer goes to queryCallback. showFundInfo copies the returned AccountInfoMessage
 * into the fields and selects the account row whose code matches. getSubmitParams packs the
 * current form values into an eight-slot array.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import com.fennovik.android.phone.request.TradeRequestBuilder;
import com.fennovik.android.phone.utils.AmountTextWatcher;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.AccountInfoMessage;
import com.fennovik.common.trade.config.LoginSession;

public class FundETFXJRGActivity extends JYBaseActivity {
	
	String[] unitCodes;
	/**
	 * Both arrays are overwritten from LoginSession on every sendSubscribeRequest, so the request
	 * reads whatever LoginSession returns at send time.
	 */
	String[] marketCodes;
	String[] stockAccounts;
	EditText shareEdit;
	EditText nameEdit;
	EditText codeEdit;
	EditText priceEdit;
	EditText volumeEdit;
	/**
	 * Despite its name, this is the only account spinner. Its position is an index into
	 * getFirstStockCodes().
	 */
	Spinner redeemSpinner;
	String fundCode;
	AccountInfoMessage fundInfo;
	private Button refreshButton;
	private Button submitButton;
	boolean querying = false;
	boolean submitting = false;
	FundETFXJRGQueryCallback queryCallback = new FundETFXJRGQueryCallback(this, this);
    FundETFXJRGRequestCallback tradeCallback = new FundETFXJRGRequestCallback(this, this);

	public FundETFXJRGActivity() {
        this.pageIndex = 2038;
        // A zero from this resource enables the tab bar here and adds ▼ to the title in initView.
        if (ResourceHelper.getInteger(2131165197) == 0x0) {
            this.setTabBarEnabled(true);
        }else{
            this.setTabBarEnabled(false);
        }
    }

    /**
     * Also empties shareEdit, which notifies FundETFXJRGCodeWatcher. clearFundInfo leaves the code
     * in place.
     */
    static void resetForm(FundETFXJRGActivity activity) {
        activity.redeemSpinner.setSelection(0);
        activity.shareEdit.setText("");
        activity.nameEdit.setText("");
        activity.codeEdit.setText("");
        activity.priceEdit.setText("");
        activity.volumeEdit.setText("");
    }

    /**
     * The cast requires an AccountInfoMessage. Only redeemSpinner is matched, since this form has
     * no target account. When no code equals stockAccount, the selection stays as it was.
     */
    static void showFundInfo(FundETFXJRGActivity activity, ResponseData data) {
        AccountInfoMessage info = (AccountInfoMessage) data;
        activity.nameEdit.setText(info.holderId);
        activity.codeEdit.setText(info.holderName);
        activity.priceEdit.setText(info.holderType);
        for (int index = 0; index < LoginSession.getFirstStockCodes().length; index++) {
            if (LoginSession.getFirstStockCodes()[index].equals(info.stockAccount)) {
                activity.redeemSpinner.setSelection(index);
                break;
            }
        }
    }

    static void sendSubscribeRequest(FundETFXJRGActivity activity) {
        showProgressDialog((Context) activity);
        // Reloading just before indexing keeps the arrays in step with the spinner, whose entries
        // come from the same session lists.
        activity.marketCodes = LoginSession.getFirstExchangeCodes();
        activity.stockAccounts = LoginSession.getFirstStockCodes();
        // With redeemSpinner at position 2, the request carries stockAccounts[2] and
        // marketCodes[2]. The last two account arguments are null because there is no
        // counterparty.
        TradeRequestBuilder.sendElevenFieldTypedRequest(LoginSession.getAccountByType(1), activity.fundCode, "0",
                LoginSession.getSessionKeyByType(1), "607", LoginSession.getSessionId(),
                activity.stockAccounts[activity.redeemSpinner.getSelectedItemPosition()],
                activity.marketCodes[activity.redeemSpinner.getSelectedItemPosition()],
                "X", null, null, activity.queryCallback, "fund_rg");
    }

    /**
     * Resets the account row and returned fields but keeps shareEdit's text.
     */
    static void clearFundInfo(FundETFXJRGActivity activity) {
        activity.redeemSpinner.setSelection(0);
        activity.nameEdit.setText("");
        activity.codeEdit.setText("");
        activity.priceEdit.setText("");
        activity.volumeEdit.setText("");
    }

    @Override
    protected final int getLayoutId() {
        return 2130903062;
    }
    @Override
    protected final void initView() {
        super.initView();
        this.titleText = "网下现金认购";
        if (ResourceHelper.getInteger(2131165197) == 0x0) {
        	this.titleLabel.setText(titleText + "▼");
        }else{
        	this.titleLabel.setText(titleText);
        }
    }
    @Override
    protected final void initData() {
        super.initData();
        this.redeemSpinner = (Spinner)findViewById(2131361895);
        // Only the adapter setup is guarded. resetForm, clearFundInfo and the send path use
        // redeemSpinner directly, so the layout must contain it.
        if(this.redeemSpinner != null)
        {
            ArrayAdapter adapter = new ArrayAdapter(this, 0x1090008, LoginSession.getFirstStockNames());
            adapter.setDropDownViewResource(0x1090009);
            this.redeemSpinner.setAdapter(adapter);
        }
        this.priceEdit = (EditText)this.findViewById(2131361899);
        this.volumeEdit = (EditText)this.findViewById(2131361900);
        // volumeEdit is the amount field whose text fills slot 4 of getSubmitParams.
        this.volumeEdit.addTextChangedListener( new AmountTextWatcher());
        this.refreshButton = (Button)this.findViewById(2131361842);
        this.refreshButton.setOnClickListener(new FundETFXJRGResetClickListener(this));
        this.submitButton = (Button)this.findViewById(2131361894);
        this.submitButton.setOnClickListener(new FundETFXJRGBuyClickListener(this));
        this.shareEdit = (EditText)this.findViewById(2131361896);
        this.nameEdit = (EditText)this.findViewById(2131361897);
        this.codeEdit = (EditText)this.findViewById(2131361898);
        // The watcher is attached after nameEdit and codeEdit are bound.
        this.shareEdit.addTextChangedListener(new FundETFXJRGCodeWatcher(this));
    }
    @Override
    public final void onBackKey() {
        super.onBackKey();
    }

    public final String[] getSubmitParams() {
        // Slots 0 to 4 are filled and 5 to 7 stay null. Slot 1 is nameEdit's text, which
        // showFundInfo sets from holderId.
        String params[] = new String[8];
        params[0] = "现金认购";
        params[1] = nameEdit.getText().toString();
        params[2] = fundCode;
        params[3] = LoginSession.getFirstStockCodes()[redeemSpinner.getSelectedItemPosition()];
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
