/*
 * Fund subscription form built on JYBaseActivity. initData binds the code, name, quantity, price
 * and amount fields, fills the type spinner from LoginSession.getFirstStockNames() and attaches
 * the reset, submit and code-change listeners. queryFundInfo sends a fund-info request answered
 * through queryCallback, fillForm copies an AccountInfoMessage into the form, and getOrderDetails
 * builds order rows from a reply plus the typed amount. onResume clears the whole form and the
 * submitting flag each time the page returns.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import com.fennovik.android.phone.request.TradeRequestBuilder;
import com.fennovik.android.phone.utils.AmountTextWatcher;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.AccountInfoMessage;
import com.fennovik.common.trade.config.LoginSession;

public class FundLOFRGActivity extends JYBaseActivity{
	
	EditText codeInput;
	EditText quantityInput;
	EditText priceInput;
	EditText amountInput;
	Spinner typeSpinner;
	TextView nameLabel;
	TextView amountLabel;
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
	 * The tab bar is enabled only when integer resource 2131165197 is 0; initView checks the same
	 * resource to add '▼' to the title.
	 */
	public FundLOFRGActivity(){
		super();
		pageIndex = 2034;
		if(com.fennovik.common.android.base.ResourceHelper.getInteger(2131165197) == 0) {
			this.setTabBarEnabled(true);
		} else {
			this.setTabBarEnabled(false);
		}
	}
	/**
	 * Field initialisers like these two run right after super() and before the constructor body,
	 * so both callbacks exist before pageIndex is set.
	 */
	FundLOFRGDataCallback queryCallback = new FundLOFRGDataCallback(this,this);
			
	FundLOFRGMessageCallback orderCallback = new FundLOFRGMessageCallback(this,this);

	static void fillForm(FundLOFRGActivity activity, ResponseData resp) {
		// The cast assumes an AccountInfoMessage. If no exchange code equals marketType, the loop
		// leaves the spinner where it is.
		AccountInfoMessage message = (AccountInfoMessage)resp;
		activity.nameInput.setText(message.holderId);
		activity.quantityInput.setText(message.holderStatus);
		activity.priceInput.setText(message.holderType);
		// 按返回的市场类别选中对应的下拉项
		for (int i = 0; i < LoginSession.getFirstExchangeCodes().length; i++) {
			if (LoginSession.getFirstExchangeCodes()[i].equals(message.marketType)) {
				// The match index is used as a spinner position, so getFirstExchangeCodes must
				// line up with getFirstStockNames, which fills the adapter.
				activity.typeSpinner.setSelection(i);
				break;
			}
		}
	}

	static void queryFundInfo(FundLOFRGActivity activity) {
		showLoadingDialog((Context) activity);
		// codeValues and typeCodes need an entry for each spinner position. "R" is the only
		// argument that differs from the sibling forms ("S", "H"). All three pass the tag
		// "fund_rg".
		TradeRequestBuilder.sendElevenFieldTypedRequest(LoginSession.getAccountByType(1), activity.fundCode, "0",
				LoginSession.getSessionKeyByType(1), "606", LoginSession.getFirstExtraFlag(),
				activity.codeValues[activity.typeSpinner.getSelectedItemPosition()], activity.typeCodes[activity.typeSpinner.getSelectedItemPosition()],
				"R", "", "", activity.queryCallback, "fund_rg");
	}

	// 清空基金信息，保留代码输入
	static void clearFundInfo(FundLOFRGActivity activity) {
		activity.typeSpinner.setSelection(0);
		activity.nameInput.setText("");
		activity.quantityInput.setText("");
		activity.priceInput.setText("");
		activity.amountInput.setText("");
	}

	@Override
	protected final int getLayoutId() {
		return 2130903073;
	}
	
	@Override
	protected final void initView() {
		super.initView();
		titleText = "基金认购";
		if(com.fennovik.common.android.base.ResourceHelper.getInteger(2131165197) == 0) {
			titleLabel.setText(titleText + "▼");
		} else {
			titleLabel.setText(titleText);
		}
	}
	 
	@Override
	protected final void initData() {
		super.initData();

		// Only typeSpinner is null-checked. The views bound below are dereferenced at once, so the
		// layout must contain each of those ids.
		typeSpinner = (Spinner)findViewById(2131361927);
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
		priceInput = (EditText)findViewById(2131361934);
		amountInput = (EditText)findViewById(2131361936);
		
		nameLabel = (TextView)findViewById(2131361935);
		amountLabel = (TextView)findViewById(2131361937);
		
		amountInput.addTextChangedListener(new AmountTextWatcher());
		resetButton = (Button)findViewById(2131361842);
		resetButton.setOnClickListener(new FundLOFRGRefreshClickListener(this, (byte) 0));
		submitButton = (Button)findViewById(2131361894);
		submitButton.setOnClickListener(new FundLOFRGSubmitClickListener(this));
		
		// Registered after every field is bound.
		codeInput.addTextChangedListener(new FundLOFRGCodeWatcher(this, (byte) 0));
	}
	
	/**
	 * Clears all inputs, including codeInput, and puts the spinner back on its first entry.
	 */
	final void resetForm(){
		typeSpinner.setSelection(0);
		codeInput.setText("");
		nameInput.setText("");
		quantityInput.setText("");
		priceInput.setText("");
		amountInput.setText("");
	}

	@Override
	protected void onResume() {
		// The reset and flag clearing happen before super.onResume, so the page shows an empty
		// form with no submission marked as running.
		resetForm();
		submitting = false;
		super.onResume();
	}
	
	@Override
	public final void onBackKey() {
		super.onBackKey();
	}

	public final String[] getOrderDetails(ResponseData resp) {
		// The array has eight slots, but only indices 0 to 4 are filled, so 5 to 7 stay null.
		// Index 3 is the user's typed amount, not a reply field. Index 4 is the stock code at the
		// spinner position, so getFirstStockCodes must line up with the spinner items.
		String[] orderDetails = new String[8];
		AccountInfoMessage message = (AccountInfoMessage)resp;
		orderDetails[0] = "基金认购";
		orderDetails[1] = message.holderName;
		orderDetails[2] = message.holderId;
		orderDetails[3] = amountInput.getText().toString();
		orderDetails[4] = LoginSession.getFirstStockCodes()[typeSpinner.getSelectedItemPosition()];
		return orderDetails;
	};
}
