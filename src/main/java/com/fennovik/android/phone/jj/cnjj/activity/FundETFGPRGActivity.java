/*
 * Builds a form for ETF stock subscription. It has a category spinner, two account spinners filled
 * from LoginSession.getFirstStockNames, and a set of text fields. Separate listener classes are
 * handed this activity and react to the category choice, to typing in two of the fields, and to
 * the two buttons; they work through the package-private fields and the static helpers. sendQuery
 * asks for a stock summary, showAccountInfo writes price and fee back into the form, and
 * submitOrder sends the subscription using the selections of both spinners. onResume clears the
 * form each time the screen returns.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import com.fennovik.android.phone.request.TradeRequestBuilder;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.utils.AmountTextWatcher;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.AccountInfoMessage;
import com.fennovik.common.trade.config.LoginSession;

/**
 * ETF网下股票认购
 */
public class FundETFGPRGActivity extends JYBaseActivity
{
	private Spinner categorySpinner;
	Spinner fundSpinner, secondSpinner;
	LinearLayout detailLayout;
	EditText quantityInput, priceInput, feeInput, codeInput, remarkInput, volumeInput;
	private Button submitButton, confirmButton;
	private String[] typeNames;
	String[] channelNames;
	String[] tradeCodes;
	String[] fundNames, fundCodes;

	public FundETFGPRGActivity() {
		super();
		pageIndex = 2039;
		// A HAS_TOPBAR value of 0 enables the tab bar. initView repeats the test to add the ▼
		// marker to the title.
		if(ResourceHelper.getInteger(R.integer.HAS_TOPBAR)==0){
			setTabBarEnabled(true);
		}else{
			setTabBarEnabled(false);
		}
		typeNames = ResourceHelper.getStringArray(R.array.fund_etfgprg_btcategory);
		channelNames = ResourceHelper.getStringArray(R.array.fund_etfgprg_channel);       	
	}
	@Override
	protected final int getLayoutId() {
		return R.layout.fund_etfgprg_layout;
	}
	@Override
	protected final void initView(){
		super.initView();
		titleText = "网下股票认购";
		//标题栏初始化
		if(ResourceHelper.getInteger(R.integer.HAS_TOPBAR)==0){
			titleLabel.setText(titleText+"▼");
		}else{
			titleLabel.setText(titleText);
		}
	}
	@Override
	protected final void initData() {
		super.initData();
		categorySpinner = (Spinner) findViewById(R.id.jylx_spin);			
		ArrayAdapter<String> categoryAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, typeNames);
		categoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		categoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		categorySpinner.setAdapter(categoryAdapter);      
		categorySpinner.setOnItemSelectedListener(new FundETFGPRGItemSelectListener(this));
		
		fundSpinner = (Spinner) findViewById(R.id.bt_spin);
		ArrayAdapter<String> fundAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, LoginSession.getFirstStockNames());
		fundAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		fundSpinner.setAdapter(fundAdapter); 
		secondSpinner = (Spinner) findViewById(R.id.sjl_spin);
		ArrayAdapter<String> secondAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, LoginSession.getFirstStockNames());
		secondAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		secondSpinner.setAdapter(secondAdapter); 
				
		detailLayout = (LinearLayout) findViewById(R.id.jyjg_zb);
		// findViewById takes these raw numbers as view IDs, so they must name views in
		// fund_etfgprg_layout. quantityInput and codeInput get text listeners below, so those two
		// lookups must not return null.
		quantityInput = (EditText) findViewById(2131361888);
		priceInput = (EditText) findViewById(2131361889);
		feeInput = (EditText) findViewById(2131361890); 
	    codeInput = (EditText) findViewById(2131361891);
	    remarkInput = (EditText) findViewById(R.id.zdhl_amounte);
	    volumeInput = (EditText) findViewById(R.id.volume_amounte);
	    // The amount watcher goes only on the volume field, whose text becomes params[4] in
	    // buildRequestParams.
	    volumeInput.addTextChangedListener(new AmountTextWatcher());
		submitButton = (Button) findViewById(R.id.refreshBT);
		// The refreshBT button goes to the refresh listener and fund_submit_button to the submit listener,
		// despite the field names.
		submitButton.setOnClickListener(new EtfGprgRefreshClickListener(this, (byte) 0));
		confirmButton = (Button) findViewById(R.id.fund_submit_button);
		confirmButton.setOnClickListener(new FundETFGPRGSubmitClickListener(this));
		// Text changes in quantityInput and codeInput go to two separate watchers, and each one
		// holds this activity.
		quantityInput.addTextChangedListener(new EtfGprgFirstCodeWatcher(this, (byte) 0));
	    codeInput.addTextChangedListener(new EtfGprgSecondCodeWatcher(this, (byte) 0));
	}
	@Override
	public final void onBackKey() {
		super.onBackKey();
	}

	/**
	 * None of these are assigned in this class. tradeAccount is read by buildRequestParams and
	 * sendQuery, accountNo by buildRequestParams and submitOrder, and contractNo by submitOrder.
	 */
	String contractNo;
	String tradeAccount;
	String accountNo;
	AccountInfoMessage orderInfo;
	/**
	 * onResume resets loading to false each time the screen returns. It leaves confirmed as it is.
	 */
	boolean loading = false, confirmed=false;
	/**
	 * Each callback is built once per activity. submitOrder passes requestCallback and sendQuery
	 * passes responseCallback.
	 */
	EtfGprgDetailCallback requestCallback = new EtfGprgDetailCallback(this, this);
	EtfGprgQueryCallback responseCallback = new EtfGprgQueryCallback(this, this);
	EtfGprgNoticeCallback errorCallback = new EtfGprgNoticeCallback(this, this);
	
	/**
	 * Returns eight slots, of which only indices 0 to 4 are filled; the rest stay null. Index 3 is
	 * the code at the fundSpinner position, so the spinner names and
	 * LoginSession.getFirstStockCodes must list accounts in the same order. For example, position
	 * 2 reads getFirstStockCodes()[2].
	 */
	public final String[] buildRequestParams(){
		String[] params = new String[8];
		params[0] = "ETF股票认购";
		params[1] = tradeAccount;
		params[2] = accountNo;
		params[3] = LoginSession.getFirstStockCodes()[fundSpinner.getSelectedItemPosition()];
		params[4] = volumeInput.getText().toString(); 
		return params;
	}

	@Override
	protected void onResume() {
		// The clear runs before super.onResume. Every return to the screen therefore starts with
		// empty fields and both spinners at position 0.
		resetForm();
		loading=false;
		super.onResume();
	}
	
	/**
	 * 初始化表单
	 */
	final void resetForm() {
		fundSpinner.setSelection(0);
		secondSpinner.setSelection(0);
		quantityInput.setText("");
		priceInput.setText("");
		feeInput.setText("");
		codeInput.setText("");
		remarkInput.setText("");
		volumeInput.setText("");
	}

	/**
	 * Casts the reply to AccountInfoMessage, which throws ClassCastException for any other
	 * ResponseData type. It fills price and fee, then hides the loading indicator.
	 */
	static void showAccountInfo(FundETFGPRGActivity activity, ResponseData message) {
		AccountInfoMessage info = (AccountInfoMessage) message;
		activity.priceInput.setText(info.price);
		activity.feeInput.setText(info.fee);
		hideLoading();
	}

	static void sendQuery(FundETFGPRGActivity activity) {
		// Shows the loading indicator before sending. The code is taken from fundCodes at the
		// fundSpinner position, the account and session key are those of type 1, and the reply
		// goes to responseCallback.
		showLoading(activity);
		TradeRequests.sendStockSummaryRequest("S", "", activity.fundCodes[activity.fundSpinner.getSelectedItemPosition()],
				LoginSession.getAccountByType(1), LoginSession.getSessionKeyByType(1), activity.tradeAccount, "",
				LoginSession.getFirstExtraFlag(), LoginSession.getLoginUser(), 0, activity.responseCallback);
	}

	/**
	 * Sends operation code 607 with tag fund_rg. It passes contractNo plus the code and name for
	 * both spinner selections, and requestCallback gets the result.
	 */
	static void submitOrder(FundETFGPRGActivity activity) {
		showLoading(activity);
		TradeRequestBuilder.sendElevenFieldTypedRequest(LoginSession.getAccountByType(1), activity.accountNo, "0",
				LoginSession.getSessionKeyByType(1), "607", LoginSession.getFirstExtraFlag(),
				activity.fundCodes[activity.fundSpinner.getSelectedItemPosition()],
				activity.fundNames[activity.fundSpinner.getSelectedItemPosition()],
				activity.contractNo, activity.fundCodes[activity.secondSpinner.getSelectedItemPosition()],
				activity.fundNames[activity.secondSpinner.getSelectedItemPosition()], activity.requestCallback,
				"fund_rg");
	}
}
