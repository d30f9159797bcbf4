/*
 * Fund purchase form built on JYBaseActivity. It follows the same flow as the subscription form
 * but has its own layout, price and amount views, listeners and query type 'S'. initData binds the
 * views and attaches the listeners, queryFundInfo sends the fund-info request answered through
 * queryCallback, fillForm writes an AccountInfoMessage into the form, and getOrderDetails builds
 * order rows. onResume clears the form and submitting whenever the page returns.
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
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.AccountInfoMessage;
import com.fennovik.common.trade.config.LoginSession;

public class FundLOFSGActivity extends JYBaseActivity{
	
	EditText codeInput;
	EditText quantityInput;
	EditText priceInput;
	EditText amountInput;
	Spinner typeSpinner;
	EditText nameInput;
	private Button resetButton;
	private Button submitButton;
	
	String fundCode;
	AccountInfoMessage fundData;
	String[] codeValues;
	String[] typeCodes;
	String[] orderTypes;

	boolean submitting = false;
	boolean initialized = false;
	
	/**
	 * The tab bar is on only when integer resource 2131165197 is 0; initView tests the same value
	 * for the '▼' title suffix.
	 */
	public FundLOFSGActivity(){
		super();
		pageIndex = 2035;
		if(com.fennovik.common.android.base.ResourceHelper.getInteger(2131165197) == 0) {
			this.setTabBarEnabled(true);
		} else {
			this.setTabBarEnabled(false);
		}
	}
	/**
	 * Field initialisers run after super() but before the constructor body, so both callbacks are
	 * built before pageIndex is set.
	 */
	FundLOFSGQueryCallback queryCallback = new FundLOFSGQueryCallback(this,this);
			
	FundLOFSGPurchaseCallback orderCallback = new FundLOFSGPurchaseCallback(this,this);

	static void fillForm(FundLOFSGActivity activity, ResponseData resp) {
		// Assumes an AccountInfoMessage reply. With no exchange code equal to marketType, the
		// spinner keeps its selection.
		AccountInfoMessage message = (AccountInfoMessage)resp;
		activity.nameInput.setText(message.holderId);
		activity.quantityInput.setText(message.holderStatus);
		activity.priceInput.setText(message.holderType);
		// 按返回的市场类别选中对应的下拉项
		for (int i = 0; i < LoginSession.getFirstExchangeCodes().length; i++) {
			if (LoginSession.getFirstExchangeCodes()[i].equals(message.marketType)) {
				// The match index becomes a spinner position, so the exchange code list must line
				// up with the getFirstStockNames list used for the adapter.
				activity.typeSpinner.setSelection(i);
				break;
			}
		}
	}

	static void queryFundInfo(FundLOFSGActivity activity) {
		showLoadingDialog((Context) activity);
		// 'S' is the only argument that differs from the subscription and redemption forms. Both
		// spinner-indexed arrays need an entry for each position.
		TradeRequestBuilder.sendElevenFieldTypedRequest(LoginSession.getAccountByType(1), activity.fundCode, "0",
				LoginSession.getSessionKeyByType(1), "606", LoginSession.getFirstExtraFlag(),
				activity.codeValues[activity.typeSpinner.getSelectedItemPosition()], activity.typeCodes[activity.typeSpinner.getSelectedItemPosition()],
				"S", "", "", activity.queryCallback, "fund_rg");
	}

	// 清空基金信息，保留代码输入
	static void clearFundInfo(FundLOFSGActivity activity) {
		activity.typeSpinner.setSelection(0);
		activity.nameInput.setText("");
		activity.quantityInput.setText("");
		activity.priceInput.setText("");
		activity.amountInput.setText("");
	}

	@Override
	protected final int getLayoutId() {
		return 2130903074;
	}
	
	@Override
	protected final void initView() {
		super.initView();
		titleText = "基金申购";
		if(com.fennovik.common.android.base.ResourceHelper.getInteger(2131165197) == 0) {
			titleLabel.setText(titleText + "▼");
		} else {
			titleLabel.setText(titleText);
		}
	}
	 
	@Override
	protected final void initData() {
		super.initData();

		typeSpinner = (Spinner)findViewById(2131361927);
		// The other views are used without null checks, so the layout must hold every id looked up
		// below.
		if (typeSpinner != null){
			// 创建ArrayAdapter对象
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, 
					LoginSession.getFirstStockNames());
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			typeSpinner.setAdapter(adapter); // 设置下拉列表选单项
		}

		codeInput = (EditText)findViewById(2131361928);
		nameInput = (EditText)findViewById(2131361929);
		quantityInput = (EditText)findViewById(2131361933);
		priceInput = (EditText)findViewById(2131361938);
		amountInput = (EditText)findViewById(2131361939);
		
		amountInput.addTextChangedListener(new AmountTextWatcher());
		resetButton = (Button)findViewById(2131361842);
		resetButton.setOnClickListener(new FundLOFSGBackClickListener(this));
		submitButton = (Button)findViewById(2131361894);
		submitButton.setOnClickListener(new FundLOFSGPurchaseClickListener(this));
		
		codeInput.addTextChangedListener(new FundLOFSGCodeWatcher(this));
	}
	
	final void resetForm(){
		// Unlike clearFundInfo, this also empties codeInput.
		typeSpinner.setSelection(0);
		codeInput.setText("");
		nameInput.setText("");
		quantityInput.setText("");
		priceInput.setText("");
		amountInput.setText("");
	}

	@Override
	protected void onResume() {
		// Done before super.onResume, so every return to the page starts with an empty form and
		// submitting false.
		resetForm();
		submitting = false;
		super.onResume();
	}
	
	@Override
	public final void onBackKey() {
		super.onBackKey();
	}

	public final String[] getOrderDetails(ResponseData resp) {
		// Only indices 0 to 4 are set, and 5 to 7 stay null. Index 3 is the typed amount and index
		// 4 the stock code at the spinner position.
		String[] orderDetails = new String[8];
		AccountInfoMessage message = (AccountInfoMessage)resp;
		orderDetails[0] = "基金申购";
		orderDetails[1] = message.holderName;
		orderDetails[2] = message.holderId;
		orderDetails[3] = amountInput.getText().toString();
		orderDetails[4] = LoginSession.getFirstStockCodes()[typeSpinner.getSelectedItemPosition()];
		return orderDetails;
	};
}
