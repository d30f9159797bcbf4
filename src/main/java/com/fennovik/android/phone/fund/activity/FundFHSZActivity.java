/*
 * Dividend setting form. loadFundInfo sends the fund query for fundCode to queryCallback.
 * showAccountInfo puts the reply into the name and value boxes and moves the spinner to the mode
 * named in the first fund entry. parseFundInfo packs the code, name, value and chosen mode into a
 * five-field order. toBonusCode maps a mode name to its position in fund_fhsz_types, the same
 * array that fills the spinner, so names and positions line up.
 */
package com.fennovik.android.phone.fund.activity;

import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.TradeRequestBuilder;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.message.AccountInfoMessage;
import com.fennovik.common.message.QuoteSnapshotMessage;
import com.fennovik.common.trade.config.LoginSession;

/**
 * 分红设置：输入基金代码查询基金信息，选择分红方式后提交
 */
public class FundFHSZActivity extends FundBaseActivity {
	EditText codeInput;
	EditText codeView;
	EditText nameEdit;
	EditText valueEdit;
	Spinner bonusSpinner;
	private Button submitButton;
	private Button resetButton;

	String fundCode = "";
	boolean accountLoaded = false;
	AccountInfoMessage accountInfo;
	QuoteSnapshotMessage quoteInfo;
	String[] fundInfoFields;
	FhszRequestCallback queryCallback = new FhszRequestCallback(this, this);
	/** 分红设置委托的应答 */
	FhszErrorCallback tradeTag = new FhszErrorCallback(this, this);

	public FundFHSZActivity() {
		activityId = 2016;
	}

	/** 分红方式的名称换成委托用的代码：名称在 fund_fhsz_types 中的序号 */
	static String toBonusCode(String bonusType) {
		String[] types = ResourceHelper.getStringArray(R.array.fund_fhsz_types);
		// For example, a name equal to the third entry gives "2"; a name not in the array, or
		// null, gives "0", the first mode.
		for (int i = 0; i < types.length; i++) {
			if (types[i].equals(bonusType))
				return String.valueOf(i);
		}
		return "0";
	}

	static void resetState(FundFHSZActivity activity) {
		activity.accountLoaded = false;
		// Marks the fund as not loaded and shows progress without sending anything.
		showProgress(activity);
	}

	static void loadFundInfo(FundFHSZActivity activity) {
		showProgress(activity);
		// fundCode is sent as it stands, so it must already hold the typed code.
		TradeRequestBuilder.sendFiveFieldTypedRequest(LoginSession.getAccountByType(1), activity.fundCode, "0",
				LoginSession.getSessionKeyByType(1), "255", activity.queryCallback, "fund_fhsz_cx", 2);
	}

	/** The fund information comes in the packet's leading fields, as on the purchase page; the fund list holds the mode set. */
	static void showAccountInfo(FundFHSZActivity activity, AccountInfoMessage info) {
		activity.nameEdit.setText(info.holderId);
		activity.valueEdit.setText(info.holderType);
		if (info.fundCount > 0)
			activity.bonusSpinner.setSelection(Integer.parseInt(toBonusCode(info.fundValues[0])));
	}

	final void hideSoftInput(EditText editText) {
		hideSoftKeyboard(editText);
	}

	/** 1 基金代码，2 基金名称，3 基金净值，4 选中的分红方式 */
	final String[] parseFundInfo(AccountInfoMessage info) {
		String[] fields = new String[5];
		fields[0] = "分红设置";
		// Position 1 takes holderName, while showAccountInfo shows holderId as the name and
		// holderType as the value; position 4 is the mode name, not its code.
		fields[1] = info.holderName;
		fields[2] = info.holderId;
		fields[3] = info.holderType;
		fields[4] = (String) bonusSpinner.getSelectedItem();
		return fields;
	}

	final void resetForm() {
		// Clears the three text boxes and the loaded flag; the spinner keeps its selection.
		codeInput.setText("");
		nameEdit.setText("");
		valueEdit.setText("");
		accountLoaded = false;
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.fund_fhsz_layout;
	}

	@Override
	protected final void setupTitle() {
		super.setupTitle();
		titleView.setText("分红设置");
	}

	@Override
	protected final void initViews() {
		super.initViews();
		codeInput = (EditText) findViewById(R.id.fund_fhsz_code);
		// codeView is the same EditText as codeInput.
		codeView = codeInput;
		nameEdit = (EditText) findViewById(R.id.fund_fhsz_name);
		valueEdit = (EditText) findViewById(R.id.fund_fhsz_value);
		bonusSpinner = (Spinner) findViewById(R.id.fund_fhsz_type);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
				ResourceHelper.getStringArray(R.array.fund_fhsz_types));
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		bonusSpinner.setAdapter(adapter);
		bonusSpinner.setOnItemSelectedListener(new FhszSpinnerListener(this));
		submitButton = (Button) findViewById(R.id.fund_fhsz_submit);
		resetButton = (Button) findViewById(R.id.fund_fhsz_reset);
		submitButton.setOnClickListener(new FhszConfirmListener(this));
		resetButton.setOnClickListener(new FhszRefreshListener(this, (byte) 0));
		codeInput.addTextChangedListener(new FhszFundCodeWatcher(this, (byte) 0));
	}
}
