/*
 * Builds the ETF purchase form. It has a category spinner, two account spinners from
 * LoginSession.getFirstStockNames, and five text fields. Listener classes receive the activity and
 * act through its package-private fields and static helpers. showAccountInfo fills the form from
 * an account reply and moves both spinners to the returned accounts, submitOrder sends the order
 * with the current tradeType, and clearForm or clearDetails reset the inputs. onResume only resets
 * the loading flag, so entered values stay.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import com.fennovik.android.phone.request.TradeRequestBuilder;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import com.fennovik.android.phone.utils.AmountTextWatcher;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.AccountInfoMessage;
import com.fennovik.common.trade.config.LoginSession;

/**
 * ETF申购
 */
public class FundETFSGActivity extends JYBaseActivity
{
	private Spinner categorySpinner;
	Spinner fundSpinner, secondSpinner;
	LinearLayout detailLayout;
	EditText quantityInput, priceInput, feeInput, codeInput, remarkInput;
	private Button submitButton, cancelButton;
	private String[] typeNames;
	String[] channelNames;
	String[] tradeTypes;
	String[] fundNames, fundCodes;
	String tradeType;
	public FundETFSGActivity() {
		super();
		pageIndex = 2040;
		// A HAS_TOPBAR value of 0 enables the tab bar. initView repeats the test for the ▼ title
		// marker.
		if(ResourceHelper.getInteger(R.integer.HAS_TOPBAR)==0){
			setTabBarEnabled(true);
		}else{
			setTabBarEnabled(false);
		}
		typeNames = ResourceHelper.getStringArray(R.array.fund_etfsg_sgcategory);
		channelNames = ResourceHelper.getStringArray(R.array.fund_etfsg_channel);		
	}
	@Override
	protected final int getLayoutId() {
		return R.layout.fund_etfsg_layout;
	}
	@Override
	protected final void initView(){
		super.initView();
		titleText = "ETF申购";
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
		categorySpinner.setOnItemSelectedListener(new SgItemSelectedListener(this));
		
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
		quantityInput = (EditText) findViewById(2131361896);
		priceInput = (EditText) findViewById(2131361897);
		// feeInput uses an R.id constant and the other fields use raw numeric view IDs. All of
		// them must exist in fund_etfsg_layout, since quantityInput and remarkInput get listeners.
		feeInput = (EditText) findViewById(R.id.edit_volume); 
	    codeInput = (EditText) findViewById(2131361899);
	    remarkInput = (EditText) findViewById(2131361900);
	    // The amount watcher goes on remarkInput, whose text becomes params[4] in
	    // buildRequestParams.
	    remarkInput.addTextChangedListener(new AmountTextWatcher());
		// submitButton, found as refreshBT, gets the refresh listener. cancelButton, found as
		// confirmBT, gets the submit listener.
		submitButton = (Button) findViewById(R.id.refreshBT);
		submitButton.setOnClickListener(new ETFSGRefreshClickListener(this, (byte) 0));
		cancelButton = (Button) findViewById(R.id.confirmBT);
		cancelButton.setOnClickListener(new SgSubmitClickListener(this));
		// Text changes in quantityInput go to SgCodeTextWatcher, which holds this activity.
		quantityInput.addTextChangedListener(new SgCodeTextWatcher(this));
	}
	@Override
	public final void onBackKey() {
		super.onBackKey();
	}

	String accountNo;
	AccountInfoMessage orderInfo;
	/**
	 * onResume resets loading; confirmed keeps its value across resumes.
	 */
	boolean loading = false, confirmed=false;
	/**
	 * confirmCallback is the callback that submitOrder passes with its request.
	 */
	ETFSGDataCallback confirmCallback = new ETFSGDataCallback(this, this);
	ETFSGStatusCallback responseCallback = new ETFSGStatusCallback(this, this);
	
	/**
	 * Of the eight slots, indices 0, 2, 3 and 4 are filled, and index 1 and 5 to 7 stay null.
	 * Index 3 is the code from LoginSession.getFirstStockCodes at the fundSpinner position.
	 */
	public final String[] buildRequestParams(){
		String[] params = new String[8];
		params[0] = "EFT申购";
		params[2] = accountNo;
		params[3] = LoginSession.getFirstStockCodes()[fundSpinner.getSelectedItemPosition()];
		params[4] = remarkInput.getText().toString(); 
		return params;
	}

	@Override
	protected void onResume() {
		// Nothing is cleared here, so inputs survive a pause and resume; only the loading flag is
		// reset.
		loading=false;
		super.onResume();
	}

	static void showAccountInfo(FundETFSGActivity activity, ResponseData message) {
		// The cast expects an AccountInfoMessage. holderType, fee and holderName fill the price,
		// fee and code fields. Each spinner then moves to the first position whose code equals
		// firstAccount or secondAccount. If no code matches, that spinner keeps its selection and
		// the detail layout is left as it was.
		AccountInfoMessage info = (AccountInfoMessage) message;
		activity.priceInput.setText(info.holderType);
		activity.feeInput.setText(info.fee);
		activity.codeInput.setText(info.holderName);
		for (int i = 0; i < LoginSession.getFirstStockCodes().length; i++) {
			if (LoginSession.getFirstStockCodes()[i].equals(info.firstAccount)) {
				activity.fundSpinner.setSelection(i);
				// the detail area is hidden for trade types "S" and "SJ"
				if (!activity.tradeType.equals("S") && !activity.tradeType.equals("SJ")) {
					activity.detailLayout.setVisibility(View.VISIBLE);
				} else {
					activity.detailLayout.setVisibility(View.GONE);
				}
				// Stops at the first match, so if a code appears twice its earliest position is
				// selected.
				break;
			}
		}
		for (int i = 0; i < LoginSession.getFirstStockCodes().length; i++) {
			if (LoginSession.getFirstStockCodes()[i].equals(info.secondAccount)) {
				activity.secondSpinner.setSelection(i);
				break;
			}
		}
	}

	/**
	 * Resets both spinners to position 0 and empties every text field, including quantityInput,
	 * which clearDetails keeps.
	 */
	static void clearForm(FundETFSGActivity activity) {
		activity.fundSpinner.setSelection(0);
		activity.secondSpinner.setSelection(0);
		activity.quantityInput.setText("");
		activity.priceInput.setText("");
		activity.feeInput.setText("");
		activity.codeInput.setText("");
		activity.remarkInput.setText("");
	}

	/**
	 * Uses the same operation code 607 and tag fund_rg as the subscription screen, but the ninth
	 * argument is tradeType in place of a contract number. The reply goes to confirmCallback.
	 */
	static void submitOrder(FundETFSGActivity activity) {
		showLoading(activity);
		TradeRequestBuilder.sendElevenFieldTypedRequest(LoginSession.getAccountByType(1), activity.accountNo, "0",
				LoginSession.getSessionKeyByType(1), "607", LoginSession.getFirstExtraFlag(),
				activity.fundCodes[activity.fundSpinner.getSelectedItemPosition()],
				activity.fundNames[activity.fundSpinner.getSelectedItemPosition()],
				activity.tradeType, activity.fundCodes[activity.secondSpinner.getSelectedItemPosition()],
				activity.fundNames[activity.secondSpinner.getSelectedItemPosition()], activity.confirmCallback,
				"fund_rg");
	}

	/**
	 * Clears the form but keeps the entered quantity.
	 */
	static void clearDetails(FundETFSGActivity activity) {
		activity.fundSpinner.setSelection(0);
		activity.secondSpinner.setSelection(0);
		activity.priceInput.setText("");
		activity.feeInput.setText("");
		activity.codeInput.setText("");
		activity.remarkInput.setText("");
	}
}
