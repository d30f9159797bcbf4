/*
 * Collects a shareholder account, another shareholder account, a direction, a stock code and a
 * quantity, then builds and sends a "rzrq_dbmr" BoPayload. initData binds the three selector
 * buttons and the submit button to one click listener and attaches text watchers to the code and
 * quantity inputs. The static helpers take the activity as an argument and change its fields: the
 * dialogs update the three selection indices, queryAvailableQuantity sends a stock summary request
 * answered on quantityCallback, and confirmTransfer stores the payload in transferRequest.
 * submitTransfer sends only that stored payload, so confirmTransfer must run before it.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.fennovik.android.phone.ClientInfo;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.utils.NumberTextWatcher;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.packet.BoPayload;
import com.fennovik.common.protocol.packet.StockSummaryResponse;
import com.fennovik.common.trade.config.LoginManager;
import com.fennovik.common.trade.config.LoginSession;

public class MyJY_RZRQ_DBHZActivity extends JYBaseActivity {
	/**
	 * One instance is shared by the shareholder, other-shareholder, direction and submit buttons
	 * in initData.
	 */
	private DbhzClickListener clickListener;
	/**
	 * Receives the reply to the stock summary request sent by queryAvailableQuantity.
	 */
	DbhzQueryHandler quantityCallback;
	/**
	 * Receives the reply to the entrust request sent by submitTransfer.
	 */
	DbhzActionHandler transferCallback;
	Button shareholderCodeButton;
	Button otherShareholderButton;
	Button directionButton;
	EditText stockCodeInput;
	EditText availableQuantityInput;
	EditText quantityInput;
	String market;
	private Button submitButton;
	String codeText;
	String stockCode;
	/**
	 * Overwritten from quantityInput in confirmTransfer, and also passed into the quantity query.
	 */
	public String amount;
	/**
	 * Appended directly after the amount in the confirmation message, with no separator.
	 */
	String unitSuffix;
	/**
	 * Stays null until confirmTransfer assigns it; submitTransfer sends whatever is stored here.
	 */
	BoPayload transferRequest;
	StockSummaryResponse accountInfo;
	String[] marketCodes = { "SZ", "BZ" };
	/**
	 * directionIndex picks from these two labels, for both the direction button and the
	 * confirmation message.
	 */
	String[] directionLabels = { "\u4fe1\u7528->\u666e\u901a",
			"\u666e\u901a->\u4fe1\u7528" };
	/**
	 * Index into LoginSession.getSecondStockNames, getSecondStockCodes and getSecondExchangeCodes
	 * together, so those three arrays must have the same length and order.
	 */
	int shareholderIndex;
	/**
	 * Starts at 0 to match the initial shareholder and direction labels set in initData.
	 */
	int directionIndex;
	/**
	 * Index into LoginManager.getLoginAccountCodes, getLoginExchangeCodes and getLoginAccountNames
	 * at once.
	 */
	int otherShareholderIndex;

	{
		this.clickListener=new DbhzClickListener(this);
		this.quantityCallback=new DbhzQueryHandler(this,this);
		this.transferCallback=new DbhzActionHandler(this,this);
		this.shareholderIndex = 0;
		this.directionIndex = 0;
		this.otherShareholderIndex = 0;
		// When market equals "SZ", the quantity query takes account, session key, flag and display
		// account from LoginSession type 2; any other market takes the account from LoginManager and
		// the rest from LoginSession type 1.
		this.market = "SZ";
		this.transferRequest = null;
		pageIndex = 1249;
	}

	// Selects the shareholder account whose market code matches marketType, falling back to the first one.
	static void updateShareholder(MyJY_RZRQ_DBHZActivity activity, short marketType, int currentIndex) {
		String[] codes = LoginSession.getSecondExchangeCodes();
		// With no exchange codes there is nothing to match, so the selection and label stay
		// unchanged.
		if (codes == null || codes.length == 0) {
			return;
		}
		int index = 0;
		// marketType is compared as a decimal string: marketType 1 matches the entry "1". The scan
		// stops at the first match.
		while (index < codes.length && !("" + (int) marketType).equals(codes[index])) {
			index++;
		}
		// No match falls back to the first account rather than leaving the index out of range.
		if (index >= codes.length) {
			index = 0;
		}
		// currentIndex comes from the caller. The field and label change only when the found index
		// differs from it, so repeating the same market causes no extra work.
		if (currentIndex != index) {
			activity.shareholderIndex = index;
			activity.shareholderCodeButton.setText("\u80a1\u4e1c\u4ee3\u7801\t\t" + LoginSession.getSecondStockNames()[index]);
		}
	}

	static void queryAvailableQuantity(MyJY_RZRQ_DBHZActivity activity) {
		// Progress is shown first. The reply, handled by quantityCallback, arrives after this
		// method returns.
		showProgress(activity);
		// The selected shareholder code always comes from the LoginSession second list, while the
		// credentials switch with market as described where market is set.
		TradeRequests.sendStockSummaryRequest(activity.market, "",
				LoginSession.getSecondStockCodes()[activity.shareholderIndex],
				activity.market.equals("SZ") ? LoginSession.getAccountByType(2) : LoginManager.getPrimaryAccount(),
				activity.market.equals("SZ") ? LoginSession.getSessionKeyByType(2) : LoginManager.getCredentialName(),
				activity.stockCode, activity.amount,
				activity.market.equals("SZ") ? LoginSession.getSecondExtraFlag() : LoginSession.getFirstExtraFlag(),
				activity.market.equals("SZ") ? LoginSession.getDisplayAccount() : LoginSession.getLoginUser(),
				2, activity.quantityCallback);
	}

	// Selects the other shareholder account whose market code matches marketType, falling back to the first one.
	static void updateOtherShareholder(MyJY_RZRQ_DBHZActivity activity, short marketType, int currentIndex) {
		String[] codes = LoginManager.getLoginAccountCodes();
		if (codes == null || codes.length == 0) {
			return;
		}
		int index = 0;
		// Same matching as updateShareholder, but over LoginManager codes. The label then reads
		// getLoginExchangeCodes at the same index, so these two arrays must line up.
		while (index < codes.length && !("" + (int) marketType).equals(codes[index])) {
			index++;
		}
		if (index >= codes.length) {
			index = 0;
		}
		if (currentIndex != index) {
			activity.otherShareholderIndex = index;
			activity.otherShareholderButton.setText("\u5176\u4ed6\u80a1\u4e1c\t\t" + LoginManager.getLoginExchangeCodes()[index]);
		}
	}

	static void showShareholderDialog(MyJY_RZRQ_DBHZActivity activity) {
		// Lists getSecondStockNames with the current shareholderIndex pre-checked. The closing
		// button has no listener, so a choice takes effect only through
		// ShareholderCodeSelectListener.
		new AlertDialog.Builder(activity).setTitle("\u80a1\u4e1c\u4ee3\u7801")
				.setSingleChoiceItems(LoginSession.getSecondStockNames(), activity.shareholderIndex,
						new ShareholderCodeSelectListener(activity))
				.setNegativeButton("\u786e\u5b9a", null).create().show();
	}

	static void showDirectionDialog(MyJY_RZRQ_DBHZActivity activity) {
		// Unlike the two shareholder dialogs, the closing button here runs QueryConfirmListener
		// instead of only dismissing.
		new AlertDialog.Builder(activity).setTitle("\u8f6c\u51fa\u65b9\u5411")
				.setSingleChoiceItems(activity.directionLabels, activity.directionIndex,
						new DirectionSelectListener(activity))
				.setNegativeButton("\u786e\u5b9a", new QueryConfirmListener(activity)).create().show();
	}

	static void showOtherShareholderDialog(MyJY_RZRQ_DBHZActivity activity) {
		// Offers getLoginExchangeCodes entries, the same array used for the other-shareholder
		// button label.
		new AlertDialog.Builder(activity).setTitle("\u5176\u4ed6\u80a1\u4e1c")
				.setSingleChoiceItems(LoginManager.getLoginExchangeCodes(), activity.otherShareholderIndex,
						new OtherShareholderSelectListener(activity))
				.setNegativeButton("\u786e\u5b9a", null).create().show();
	}

	// Builds the transfer request and asks the user to confirm it.
	static void confirmTransfer(MyJY_RZRQ_DBHZActivity activity) {
		activity.amount = activity.quantityInput.getText().toString();
		// The code and exchange type come from the same shareholderIndex, which is why the
		// LoginSession second lists must stay aligned.
		String shareholderCode = LoginSession.getSecondStockCodes()[activity.shareholderIndex];
		String marketType = LoginSession.getSecondExchangeCodes()[activity.shareholderIndex];
		// The same otherShareholderIndex picks from LoginManager.getLoginAccountNames() here and
		// from getLoginExchangeCodes() in the dialog and button label. The two arrays must stay in
		// the same order.
		String otherShareholderCode = LoginManager.getLoginAccountNames()[activity.otherShareholderIndex];
		Log.i("MyJy_RZRQ_DBHZActivity", otherShareholderCode);
		// The transferring side uses the LoginSession type-2 session key, second extra flag and
		// display account. The other side (below) uses the LoginManager account and credential
		// with the first extra flag and login user, the same split as the non-"SZ" branch of the
		// quantity query.
		String sessionKey = LoginSession.getSessionKeyByType(2);
		String market = activity.market;
		String stockCode = activity.stockCode;
		String amount = activity.amount;
		String terminalInfo = ClientInfo.getTerminalInfo();
		String extraFlag = LoginSession.getSecondExtraFlag();
		String displayAccount = LoginSession.getDisplayAccount();
		String otherAccount = LoginManager.getPrimaryAccount();
		String otherSessionKey = LoginManager.getCredentialName();
		String otherDisplayAccount = LoginSession.getLoginUser();
		String otherExtraFlag = LoginSession.getFirstExtraFlag();
		// Fields are filled positionally. The blank ones are sent as empty strings, not left
		// unset.
		BoPayload request = new BoPayload("rzrq_dbmr", 4);
		request.titlesA = marketType;
		request.orderB2 = shareholderCode;
		request.titlesC = sessionKey;
		request.orderD4 = market;
		request.titlesE = stockCode;
		request.orderF = amount;
		request.titlesG = "";
		request.orderH2 = "";
		request.titlesI = terminalInfo;
		request.orderJ2 = extraFlag;
		request.titlesK = displayAccount;
		request.orderL2 = "";
		request.titlesM = "";
		request.orderN2 = "";
		request.codes = "";
		request.kinds = otherAccount;
		request.labels = otherSessionKey;
		request.marks = otherShareholderCode;
		request.titlesS2 = otherDisplayAccount;
		request.types = otherExtraFlag;
		// Stored before the dialog opens, and kept whichever button is pressed; only
		// submitTransfer sends it.
		activity.transferRequest = request;
		new AlertDialog.Builder(activity).setTitle("\u62c5\u4fdd\u54c1\u5212\u8f6c\u786e\u8ba4")
				.setMessage("\u80a1\u4e1c\u4ee3\u7801:" + shareholderCode + "\n\u5212\u8f6c\u65b9\u5411:"
						+ activity.directionLabels[activity.directionIndex]
						+ "\n\u8bc1\u5238\u4ee3\u7801:" + activity.stockCode + "\n\u5212\u8f6c\u6570\u91cf:"
						+ activity.amount + activity.unitSuffix)
				.setPositiveButton("\u786e\u5b9a", new DismissAndRefreshListener(activity))
				.setNegativeButton("\u53d6\u6d88", new ClearInputDialogListener(activity))
				.create().show();
	}

	static void clearInputs(MyJY_RZRQ_DBHZActivity activity) {
		// Resets only the stock code and quantity inputs; the selection indices and
		// transferRequest are kept.
		activity.stockCodeInput.setText("");
		activity.quantityInput.setText("");
		// Restores the same placeholder text that initData writes into the available-quantity
		// field.
		activity.availableQuantityInput.setText("\u53ef\u7528\u6570\u91cf");
	}

	static void submitTransfer(MyJY_RZRQ_DBHZActivity activity) {
		// Progress is shown before the send.
		showProgress(activity);
		// The payload is not rebuilt here, so inputs edited after confirmTransfer are not
		// included.
		TradeRequests.sendEntrustRequest(activity.transferRequest, activity.transferCallback);
	}

	@Override
	protected final int getLayoutId() {
		return 2130903158;
	}

	@Override
	protected final void initView() {
		super.initView();
		titlesQ2.setText("\u62c5\u4fdd\u54c1\u5212\u8f6c");
		if (rightButton != null)
			rightButton.setText(ResourceHelper.getString(2131296351));
	}

	@Override
	protected final void initData() {
		super.initData();
		shareholderCodeButton = (Button) findViewById(2131362191);
		shareholderCodeButton.setOnClickListener(clickListener);
		shareholderCodeButton.setTextColor(Color.BLACK);
		// Shows entry 0 to match the initial shareholderIndex of 0.
		shareholderCodeButton.setText("\u80A1\u4E1C\u4EE3\u7801"+"\t\t"+LoginSession.getSecondStockNames()[0]);
		otherShareholderButton = (Button) findViewById(2131362192);
		if (otherShareholderButton != null) {
			otherShareholderButton.setVisibility(View.VISIBLE);
		}
		otherShareholderButton.setOnClickListener(clickListener);	
		otherShareholderButton.setTextColor(Color.BLACK);
		// Shows entry 0 to match the initial otherShareholderIndex of 0.
		otherShareholderButton.setText("\u5176\u4ED6\u80A1\u4E1C"+"\t\t"+LoginManager.getLoginExchangeCodes()[0]);
		
		directionButton = (Button) findViewById(2131362193);
		directionButton.setOnClickListener(clickListener);
		directionButton.setTextColor(Color.BLACK);
		directionButton.setText("\u5212\u8F6C\u65B9\u5411"+"\t\t"+directionLabels[0]);
		availableQuantityInput = (EditText) findViewById(2131362195);	
		quantityInput = (EditText) findViewById(2131362196);
		// The quantity input gets NumberTextWatcher, while the stock code input gets
		// DbhzCodeTextWatcher below.
		quantityInput.addTextChangedListener(new NumberTextWatcher());
		stockCodeInput = (EditText) findViewById(2131362194);
		stockCodeInput.addTextChangedListener(new DbhzCodeTextWatcher(this, (byte) 0));
		submitButton = (Button) findViewById(2131362104);
		submitButton.setOnClickListener(clickListener);
		availableQuantityInput.setText("\u53EF\u7528\u6570\u91CF");
	}

	@Override
	protected final void ensureLoggedIn() {
	}

	@Override
	protected final void confirmExit() {
		// Marks activity with TradeTimeoutConfig before prompting. Only the confirm button has a
		// handler, DbhzBackClickListener; cancel passes null.
		TradeTimeoutConfig.markActivity();
		DialogUtils.showSimpleDialog(this, "\u4ea4\u6613\u63d0\u793a", "\u786e\u5b9a\u8981\u9000\u51fa\u878d\u8d44\u878d\u5238\u5417\uff1f",
				"\u786e\u5b9a", "\u53d6\u6d88", new DbhzBackClickListener(this), null);
	}
}
