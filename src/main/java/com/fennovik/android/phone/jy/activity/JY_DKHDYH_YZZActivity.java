/*
 * Runs a bank-to-securities transfer screen. initData looks up the views, wires one shared click
 * listener to the bank button, the amount field and the submit button, and shows the extra and
 * optional fields only when ConfigReader flags them for the bank at selectedBankIndex. That index
 * drives every indexed ConfigReader lookup, so the bank label, the confirmation dialog and the
 * request all describe the same bank. showTransferConfirm summarizes the input in a dialog, and
 * submitTransfer reads the fields and sends the request, whose reply goes to requestCallback.
 * onResume empties the input fields and reapplies the title.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import com.fennovik.android.phone.AppSession;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.utils.AmountTextWatcher;
import com.fennovik.android.phone.utils.EditTextViewFocusListener;
import com.fennovik.common.trade.config.ConfigReader;
import com.fennovik.common.trade.config.LoginSession;

public class JY_DKHDYH_YZZActivity extends JYDKHDYHBaseActivity {
	/**
	 * Position in ConfigReader's bank lists; it starts at 0 and is also the item preselected in
	 * showBankChooser.
	 */
	int selectedBankIndex = 0;
	protected EditText optionalEdit;
	protected EditText extraEdit;
	protected EditText amountEdit;
	protected EditText accountEdit;

	protected Button bankButton;
	protected Button submitButton;
	protected String amountText;

	/**
	 * Declared before dataRows so that its 19 is already set when dataRows is initialized, since
	 * fields initialize in declaration order.
	 */
	protected int columnCount = 19;
	protected String[][] dataRows = new String[0][columnCount];
	/**
	 * Both flags are read from ConfigReader in initData; each one decides whether its field is
	 * shown and whether submitTransfer sends the field's text or null.
	 */
	protected boolean hasOptionalInput;
	protected boolean hasExtraInput;
	protected ScrollView scrollView;
	int pendingIndex = 0;

	protected TransferResultHandler requestCallback = new TransferResultHandler(
			this, this);

	public JY_DKHDYH_YZZActivity() {
		pageIndex = 1212;
	}

	/**
	 * Builds the message from the bank and account code at selectedBankIndex and from the amount
	 * text read when the dialog opens; nothing is sent here, and the dialog's button listeners
	 * decide what follows.
	 */
	protected final void showTransferConfirm() {
		new AlertDialog.Builder(this)
				.setTitle("转账确认")
				.setMessage(
						"转账银行："
								+ ConfigReader
										.getExchangeFlag(selectedBankIndex)
								+ "\n资金账号："
								+ ConfigReader
										.getStockAccountCode(selectedBankIndex)
								+ "\n转账金额："
								+ this.amountEdit.getText().toString() + "元"
								+ "\n您确要转入资金"
								+ this.amountEdit.getText().toString() + "元吗？")
				.setPositiveButton("确定", new YzzClearDialogListener(this))
				.setNegativeButton("取消", new YzzConfirmDialogListener(this))
				.create().show();
	}

	/**
	 * Requires initData to have assigned the three fields; accountEdit is left alone because it
	 * holds the account label.
	 */
	protected final void clearInputs() {
		this.extraEdit.setText("");
		this.optionalEdit.setText("");
		this.amountEdit.setText("");
	}

	@Override
	protected final int getLayoutId() {
		return 2130903149;
	}

	@Override
	protected final void initView() {
		super.initView();
		// titlesQ2 and rightButton are used only after the base initView has run; rightButton may
		// be null, and visibility 8 is View.GONE.
		this.titlesQ2.setText("银行转证券 ▼");
		this.titleText = "银行转证券";
		if (this.rightButton != null) {
			this.rightButton.setVisibility(8);
		}
	}

	@Override
	protected final void initData() {
		super.initData();
		if (AppConfig.mode == 0) {
			optionButton1.setSelected(true);
		}
		this.scrollView = (ScrollView) findViewById(R.id.jy_common_group_scrollview);
		YzzClickListener clickListener = new YzzClickListener(this);
		this.bankButton = (Button) findViewById(R.id.bank_button);
		this.bankButton.setOnClickListener(clickListener);
		this.bankButton.setText("转账银行\t"
				+ ConfigReader.getExchangeFlag(selectedBankIndex));
		this.bankButton.setTextColor(Color.BLACK);
		this.accountEdit = (EditText) findViewById(R.id.jy_zjyh_common_edittext_contact);
		this.accountEdit
				.setText("资金账号\t\t" + ConfigReader.getStockAccountName(selectedBankIndex));
		this.extraEdit = (EditText) findViewById(R.id.jy_zjyh_common_edittext_van);
		// Visibility 8 is View.GONE and 0 is View.VISIBLE, so a field hidden here is also left out
		// by submitTransfer.
		this.hasExtraInput = ConfigReader.isStockFlagO(selectedBankIndex);
		if (!this.hasExtraInput) {
			this.extraEdit.setVisibility(8);
		} else {
			this.extraEdit.setVisibility(0);
		}
		this.optionalEdit = (EditText) findViewById(R.id.jy_zjyh_common_edittext_phone);
		this.optionalEdit.addTextChangedListener(new YzzTextWatcher(this));
		this.hasOptionalInput = ConfigReader.isStockFlagW(selectedBankIndex);
		if (!this.hasOptionalInput) {
			this.optionalEdit.setVisibility(8);
		} else {
			this.optionalEdit.setVisibility(0);
		}
		this.amountEdit = (EditText) findViewById(R.id.jy_zjyh_common_editview_money);
		this.amountEdit.setOnClickListener(clickListener);
		this.amountEdit.setOnFocusChangeListener(new EditTextViewFocusListener(
				this, this.scrollView, this.amountEdit));
		this.amountEdit.setOnEditorActionListener(new YzzEditorActionListener(
				this));
		this.amountEdit.addTextChangedListener(new AmountTextWatcher());
		this.submitButton = (Button) findViewById(R.id.jy_common_total_buy_button);
		this.submitButton.setOnClickListener(clickListener);
		// Runs last, once amountEdit, extraEdit and optionalEdit are all assigned, so the screen
		// opens with empty inputs.
		clearInputs();
	}

	/**
	 * The loading indicator is shown before the fields are read. A hidden field goes out as null
	 * rather than as its text; for example, with hasOptionalInput false, field6 is null even if
	 * optionalEdit holds text. The transfer type is always "1".
	 */
	protected final void submitTransfer() {
		showOrResumeLoading(this);
		this.amountText = this.amountEdit.getText().toString();
		String locate_account = LoginSession.getAccountByType(1);
		String exchangeCode = ConfigReader.getStockCodeAt(selectedBankIndex);
		String field6 = this.hasOptionalInput ? this.optionalEdit.getText()
				.toString() : null;
		String exchangeType = ConfigReader
				.getExchangeShortName(selectedBankIndex);
		String vanNo = this.hasExtraInput ? this.extraEdit.getText().toString()
				: null;
		String tranferType = "1";
		String tranferAmount = this.amountText;
		AppSession.getInstance();
		String stock_holder = ConfigReader
				.getStockAccountCode(selectedBankIndex);
		// The reply is delivered to requestCallback, and "jy_jyyzz" tags this request.
		TradeRequests.sendDualSessionRequestWithFlag(locate_account, exchangeCode, field6,
				exchangeType, vanNo, tranferType, tranferAmount, stock_holder,
				this.requestCallback, "jy_jyyzz");
	}

	@Override
	protected void onResume() {
		// Each field is null-checked so that a resume cannot fail while a field is still
		// unassigned; initView is then run again, so the title and the hidden right button are
		// reapplied on every resume.
		super.onResume();
		if (this.amountEdit != null) {
			this.amountEdit.setText("");
		}
		if (this.extraEdit != null) {
			this.extraEdit.setText("");
		}
		if (this.optionalEdit != null) {
			this.optionalEdit.setText("");
		}
		initView();
	}

	protected final void showBankChooser() {
		// Offers the names from ConfigReader.getStockNameSecond with the current selectedBankIndex
		// checked; changing the selection is left to the listeners.
		new AlertDialog.Builder(this)
				.setTitle("银行名称")
				.setSingleChoiceItems(ConfigReader.getStockNameSecond(),
						selectedBankIndex,
						new YzzBankSelectListener(this))
				.setNegativeButton("确定",
						new YzzVisibilityDialogListener(this)).create()
				.show();
	}
}
