/*
 * Drives a fund subscription. queryFund sends a "fund_rg" query for fundRecord with resultCallback
 * as the handler, and fillFundInfo copies a reply's holder fields into the name, amount and rate
 * boxes. buildRequestFields lays out an eight-slot summary of a reply plus the typed money.
 * submitOrder sends "fund_rg_sg" using slots 1, 5 and 7 of codeValues, the positions
 * buildRequestFields fills. riskShown, riskInfo and the two dialog listeners serve the risk
 * warning that showRiskDialog displays, and onResume clears the form and takes a one-time fund
 * code from ExtraBundle.
 */
package com.fennovik.android.phone.fund.activity;

import android.widget.Button;
import android.widget.EditText;

import com.fennovik.android.phone.R;
import static com.fennovik.android.phone.AppState.ExtraBundle;
import com.fennovik.android.phone.dialog.DialogHelper;
import com.fennovik.android.phone.request.TradeRequestBuilder;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.utils.AmountTextWatcher;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.AccountInfoMessage;
import com.fennovik.common.message.OrderStatusMessage;
import com.fennovik.common.trade.config.LoginSession;

/**
 * 基金认购的交互界面
 */
public class FundRGActivity extends FundBaseActivity {
	EditText fundCodeEdit;
	EditText fundNameEdit;
	EditText amountEdit;
	EditText rateEdit;
	EditText moneyEdit;
	private Button confirmButton;
	private Button submitButton;

	boolean submitting;
	AccountInfoMessage request;
	OrderStatusMessage riskInfo;
	boolean riskShown;
	String fundRecord;
	String[] codeValues;
	RGQueryCallback resultCallback = new RGQueryCallback(this, this);
	RGSubmitResultCallback submitCallback = new RGSubmitResultCallback(this,
			this);
	FundRGActivityDialogListener riskConfirmListener = new FundRGActivityDialogListener(this, (byte) 0);
	RGDismissListener riskCancelListener = new RGDismissListener(this, (byte) 0);

	{
		riskShown = false;
		submitting = false;
	}

	public FundRGActivity() {
		activityId = 2001;
		setFeatureEnabled(false);
	}

	/**
	 * Expects an AccountInfoMessage; any other ResponseData subtype throws ClassCastException.
	 */
	static void fillFundInfo(FundRGActivity activity, ResponseData paramResponseData) {
		AccountInfoMessage localAccountInfoMessage = (AccountInfoMessage) paramResponseData;
		activity.fundNameEdit.setText(localAccountInfoMessage.holderId);
		activity.amountEdit.setText(localAccountInfoMessage.holderType);
		activity.rateEdit.setText(localAccountInfoMessage.holderStatus);
	}

	static void queryFund(FundRGActivity activity) {
		showProgress(activity);
		// Sends fundRecord as onResume left it (the bundle value or an empty string); the reply
		// goes to resultCallback.
		TradeRequestBuilder.sendFiveFieldTypedRequest(LoginSession.getAccountByType(1), activity.fundRecord, "0",
				LoginSession.getSessionKeyByType(1), "255", activity.resultCallback, "fund_rg", 2);
	}

	/**
	 * Returns the value it stores so a caller can use the call inline.
	 */
	static boolean markRiskShown(FundRGActivity activity) {
		activity.riskShown = true;
		return true;
	}

	/**
	 * riskInfo must be set before this runs; riskShown is reset to false once the dialog is shown.
	 */
	static void showRiskDialog(FundRGActivity activity) {
		DialogHelper.showConfirm(activity, "风险提示", activity.riskInfo.statusMessage, "确定",
				"取消", activity.riskConfirmListener, activity.riskCancelListener);
		activity.riskShown = false;
		TradeTimeoutConfig.markActivity();
	}

	static void submitOrder(FundRGActivity activity) {
		showProgress(activity);
		String account = LoginSession.getAccountByType(1);
		// In buildRequestFields' layout, slot 1 holds holderName, slot 5 the typed money and slot
		// 7 the fixed "0".
		String fundCode = activity.codeValues[1];
		String sessionKey = LoginSession.getSessionKeyByType(1);
		String lastField = activity.codeValues[7];
		String money = activity.codeValues[5];
		// AppConfig.prepareTrade runs just before the order is sent.
		AppConfig.prepareTrade();
		TradeRequestBuilder.sendTenFieldRequest(account, fundCode, sessionKey, lastField, "0", money, "JJRG", "", "1",
				"0", activity.submitCallback, "fund_rg_sg");
	}

	final void clearInputs() {
		fundCodeEdit.setText("");
		fundNameEdit.setText("");
		amountEdit.setText("");
		rateEdit.setText("");
		moneyEdit.setText("");
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.fund_submit_layout;
	}

	/**
	 * Slot 0 is a fixed label. Slots 1 to 4 copy holderName, holderId, holderType and
	 * holderStatus, and slot 5 is the money text. Slot 6 is chargeMode, or a default label when
	 * chargeMode is null or empty, and slot 7 is always "0".
	 */
	public final String[] buildRequestFields(ResponseData paramResponseData) {
		String[] arrayOfString = new String[8];
		AccountInfoMessage localAccountInfoMessage = (AccountInfoMessage) paramResponseData;
		arrayOfString[0] = "基金认购";
		arrayOfString[1] = localAccountInfoMessage.holderName;
		arrayOfString[2] = localAccountInfoMessage.holderId;
		arrayOfString[3] = localAccountInfoMessage.holderType;
		arrayOfString[4] = localAccountInfoMessage.holderStatus;
		arrayOfString[5] = this.moneyEdit.getText().toString();
		if ((localAccountInfoMessage.chargeMode == null)
				|| (localAccountInfoMessage.chargeMode.equals("")))
			arrayOfString[6] = "默认";
		else
			arrayOfString[6] = localAccountInfoMessage.chargeMode;
		arrayOfString[7] = "0";
		return arrayOfString;
	}

	@Override
	protected final void setupTitle() {
		super.setupTitle();
		titleView.setText("基金认购");
	}

	@Override
	protected final void initViews() {
		super.initViews();
		fundCodeEdit = ((EditText) findViewById(R.id.EditTextItemCode));
		fundNameEdit = ((EditText) findViewById(R.id.EditTextItemName));
		amountEdit = ((EditText) findViewById(R.id.EditTextClrq));
		rateEdit = ((EditText) findViewById(R.id.EditTextFeeRate));
		moneyEdit = ((EditText) findViewById(R.id.EditTextItemCount));
		// The money field gets an AmountTextWatcher; the fund code field's watcher is attached
		// last.
		moneyEdit.addTextChangedListener(new AmountTextWatcher());
		confirmButton = ((Button) findViewById(R.id.BtnConfirm));
		confirmButton.setOnClickListener(new FundRGActivityClickListener(this, (byte) 0));
		submitButton = ((Button) findViewById(R.id.SubmitButton));
		submitButton.setOnClickListener(new RGSubmitListener(this));
		fundCodeEdit.addTextChangedListener(new FundCodeWatcher(this, (byte) 0));
	}

	@Override
	public final void onOpenClick() {
		super.onOpenClick();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		// Inputs are cleared before the bundle value is applied, so a carried-over fund code is
		// not wiped by the clear.
		clearInputs();
		this.submitting = false;
		fundRecord = ExtraBundle.getString("JJ_FECX");
		if ((fundRecord != null) && (!fundRecord.equals(""))) {
			// setText notifies the watchers on fundCodeEdit; emptying the bundle key means the
			// code is applied only once.
			fundCodeEdit.setText(fundRecord);
			ExtraBundle.putString("JJ_FECX", "");
		} else {
			// Null and empty both end as "", so queryFund never sends a null fundRecord from this
			// path.
			fundRecord = "";
		}
		super.onResume();
	}
}
