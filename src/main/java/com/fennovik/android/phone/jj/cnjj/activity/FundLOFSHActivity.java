/*
 * Fund redemption form built on JYBaseActivity. It matches the purchase and subscription forms
 * except for its layout, its quantity, price and amount views, its listeners, query type 'H', and
 * fillForm taking the quantity from joinDate instead of holderStatus. initData binds views and
 * listeners, queryFundInfo sends the fund-info request answered through queryCallback, and
 * getOrderDetails builds order rows. onResume clears the form and submitting.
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

public class FundLOFSHActivity extends JYBaseActivity{
	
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
	 * The tab bar is on only when integer resource 2131165197 is 0; initView reads the same value
	 * to decide on the '▼' title suffix.
	 */
	public FundLOFSHActivity(){
		super();
		pageIndex = 2036;
		if(com.fennovik.common.android.base.ResourceHelper.getInteger(2131165197) == 0) {
			this.setTabBarEnabled(true);
		} else {
			this.setTabBarEnabled(false);
		}
	}
	/**
	 * Field initialisers run after super() and before the constructor body, so both callbacks
	 * exist before pageIndex is set.
	 */
	FundLOFSHQueryCallback queryCallback = new FundLOFSHQueryCallback(this,this);
			
	FundLOFSHRedeemCallback orderCallback = new FundLOFSHRedeemCallback(this,this);

	static void fillForm(FundLOFSHActivity activity, ResponseData resp) {
		AccountInfoMessage message = (AccountInfoMessage)resp;
		activity.nameInput.setText(message.holderId);
		// Here quantityInput takes joinDate, where the subscription and purchase forms use
		// holderStatus.
		activity.quantityInput.setText(message.joinDate);
		activity.priceInput.setText(message.holderType);
		// 按返回的市场类别选中对应的下拉项
		for (int i = 0; i < LoginSession.getFirstExchangeCodes().length; i++) {
			if (LoginSession.getFirstExchangeCodes()[i].equals(message.marketType)) {
				activity.typeSpinner.setSelection(i);
				break;
			}
		}
	}

	static void queryFundInfo(FundLOFSHActivity activity) {
		showLoadingDialog((Context) activity);
		// 'H' is the only argument that differs from the sibling forms.
		TradeRequestBuilder.sendElevenFieldTypedRequest(LoginSession.getAccountByType(1), activity.fundCode, "0",
				LoginSession.getSessionKeyByType(1), "606", LoginSession.getFirstExtraFlag(),
				activity.codeValues[activity.typeSpinner.getSelectedItemPosition()], activity.typeCodes[activity.typeSpinner.getSelectedItemPosition()],
				"H", "", "", activity.queryCallback, "fund_rg");
	}

	// 清空基金信息，保留代码输入
	static void clearFundInfo(FundLOFSHActivity activity) {
		activity.typeSpinner.setSelection(0);
		activity.nameInput.setText("");
		activity.quantityInput.setText("");
		activity.priceInput.setText("");
		activity.amountInput.setText("");
	}

	@Override
	protected final int getLayoutId() {
		return 2130903075;
	}
	
	@Override
	protected final void initView() {
		super.initView();
		titleText = "基金赎回";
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
		// The views bound after this check are not null-checked, so the layout must contain each
		// of their ids.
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
		quantityInput = (EditText)findViewById(2131361940);
		priceInput = (EditText)findViewById(2131361941);
		amountInput = (EditText)findViewById(2131361942);
		
		amountInput.addTextChangedListener(new AmountTextWatcher());
		resetButton = (Button)findViewById(2131361842);
		resetButton.setOnClickListener(new FundLOFSHBackClickListener(this));
		submitButton = (Button)findViewById(2131361894);
		submitButton.setOnClickListener(new FundLOFSHRedeemClickListener(this));
		
		codeInput.addTextChangedListener(new FundLOFSHCodeWatcher(this));
	}
	
	final void resetForm(){
		// Unlike clearFundInfo, this also clears codeInput.
		typeSpinner.setSelection(0);
		codeInput.setText("");
		nameInput.setText("");
		quantityInput.setText("");
		priceInput.setText("");
		amountInput.setText("");
	}

	@Override
	protected void onResume() {
		// Runs before super.onResume, so the page always reopens with an empty form and submitting
		// false.
		resetForm();
		submitting = false;
		super.onResume();
	}
	
	@Override
	public final void onBackKey() {
		super.onBackKey();
	}

	public final String[] getOrderDetails(ResponseData resp) {
		// Slots 5 to 7 stay null. Index 3 is the typed amount and index 4 the stock code at the
		// spinner position, so getFirstStockCodes must align with the spinner.
		String[] orderDetails = new String[8];
		AccountInfoMessage message = (AccountInfoMessage)resp;
		orderDetails[0] = "基金赎回";
		orderDetails[1] = message.holderName;
		orderDetails[2] = message.holderId;
		orderDetails[3] = amountInput.getText().toString();
		orderDetails[4] = LoginSession.getFirstStockCodes()[typeSpinner.getSelectedItemPosition()];
		return orderDetails;
	};
}
