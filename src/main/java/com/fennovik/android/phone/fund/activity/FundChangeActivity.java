/*
 * Fund conversion form. queryFund sends the out-code query to detailCallback, and
 * updateAccountInfo fills the name and maximum-share boxes from the reply. buildFundInfo packs
 * both codes, the maximum and the typed amount into a five-field order whose positions 1, 2 and 4
 * match what FundChangeConfirmActivity shows. A rejected conversion shows the server summary with
 * a requery choice, and submitted marks a submission as in progress from beginSubmit until
 * closeProgress or clearQueryState.
 */
package com.fennovik.android.phone.fund.activity;

import android.util.Log;
import android.widget.Button;
import android.widget.EditText;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.TradeRequestBuilder;
import com.fennovik.android.phone.utils.AmountTextWatcher;
import com.fennovik.common.message.AccountInfoMessage;
import com.fennovik.common.message.BlockRecord;
import com.fennovik.common.trade.config.LoginSession;

/**
 * 基金转换：输入转出代码查询可转份额，再输入转入代码和转换份额提交
 */
public class FundChangeActivity extends FundBaseActivity {
	EditText outCodeEdit;
	EditText fundNameEdit;
	EditText maxSharesEdit;
	EditText inCode;
	EditText amountInput;
	private Button submitButton;
	private Button cancelButton;

	String outCode = "";
	boolean accountLoaded = false;
	boolean submitted = false;
	AccountInfoMessage accountInfo;
	BlockRecord blockRecord;
	String[] fundInfo;
	FundChangeDetailCallback detailCallback = new FundChangeDetailCallback(this, this);
	/** 转换委托的应答 */
	FundChangeQueryCallback listener = new FundChangeQueryCallback(this, this);

	public FundChangeActivity() {
		activityId = 2009;
	}

	static void logCallback() {
		Log.i("fund_zh", "reply");
	}

	static void queryFund(FundChangeActivity activity) {
		activity.hideKeyboard(activity.outCodeEdit);
		showProgress(activity);
		// outCode is sent as it stands, so it must already hold the code typed in outCodeEdit.
		TradeRequestBuilder.sendFiveFieldTypedRequest(LoginSession.getAccountByType(1), activity.outCode, "0",
				LoginSession.getSessionKeyByType(1), "255", activity.detailCallback, "fund_zh", 2);
	}

	static void retryQuery(FundChangeActivity activity) {
		// A retry repeats the whole out-code query, hiding the keyboard again.
		queryFund(activity);
	}

	static void beginSubmit(FundChangeActivity activity) {
		activity.submitted = true;
		// Shows progress but sends nothing itself.
		showProgress(activity);
	}

	/** The fund information comes in the packet's leading fields, as on the purchase page. */
	static void updateAccountInfo(FundChangeActivity activity, AccountInfoMessage info) {
		dismissProgress();
		// The name box takes holderId and the maximum box takes joinDate; buildFundInfo reads
		// joinDate again for position 3.
		activity.fundNameEdit.setText(info.holderId);
		activity.maxSharesEdit.setText(info.joinDate);
	}

	/** 转换未被接受：提示服务器的信息，可重查转出基金 */
	static void handleQueryError(FundChangeActivity activity) {
		dismissProgress();
		// blockRecord must already hold the rejection, since its summary is the message; the
		// confirm button is labelled requery.
		activity.showConfirmDialog("温馨提示", activity.blockRecord.summary, "重查", "取消",
				new FundChangeConfirmClickListener(activity, (byte) 0),
				new FundChangeDialogRetryListener(activity, (byte) 0));
	}

	static void clearQueryState(FundChangeActivity activity) {
		activity.submitted = false;
	}

	final void closeProgress() {
		submitted = false;
		dismissProgress();
	}

	final void resetInputState(EditText editText) {
		hideKeyboard(editText);
	}

	/** 1 转出代码，2 转入代码，3 最大可转份额，4 转换份额 */
	final String[] buildFundInfo(AccountInfoMessage info) {
		// Position 0 is the title. For example, out code 000001, in code 000002 and amount 500
		// give {"基金转换", "000001", "000002", joinDate, "500"}, with the amount taken exactly as
		// typed.
		String[] fields = new String[5];
		fields[0] = "基金转换";
		fields[1] = outCode;
		fields[2] = inCode.getText().toString();
		fields[3] = info.joinDate;
		fields[4] = amountInput.getText().toString();
		return fields;
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.fund_change_layout;
	}

	@Override
	protected final void setupTitle() {
		super.setupTitle();
		titleView.setText("基金转换");
	}

	@Override
	protected final void initViews() {
		super.initViews();
		outCodeEdit = (EditText) findViewById(R.id.fund_change_out_code);
		fundNameEdit = (EditText) findViewById(R.id.fund_change_name);
		maxSharesEdit = (EditText) findViewById(R.id.fund_change_max);
		inCode = (EditText) findViewById(R.id.fund_change_in_code);
		amountInput = (EditText) findViewById(R.id.fund_change_amount);
		submitButton = (Button) findViewById(R.id.fund_change_submit);
		cancelButton = (Button) findViewById(R.id.fund_change_cancel);
		outCodeEdit.addTextChangedListener(new FundChangeCodeWatcher(this, (byte) 0));
		inCode.addTextChangedListener(new FundChangeLengthLimitWatcher(this, (byte) 0));
		amountInput.addTextChangedListener(new AmountTextWatcher());
		submitButton.setOnClickListener(new FundChangeSubmitListener(this));
		cancelButton.setOnClickListener(new FundChangeViewRetryListener(this, (byte) 0));
	}
}
