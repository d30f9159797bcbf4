/*
 * Runs the purchase form. queryFundInfo sends fund_sg with the current fundCode to infoCallback.
 * showAccountInfo fills the name, net value and available money from the reply, and parseFundInfo
 * packs the reply with the typed amount into eight order fields. When an order is refused,
 * showRetryDialog shows the server's statusMessage with retry and cancel buttons. submitRetry
 * resends a purchase built from fundInfo, so fundInfo must hold the last confirmed fields.
 */
package com.fennovik.android.phone.fund.activity;

import android.widget.EditText;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.TradeRequestBuilder;
import com.fennovik.common.message.AccountInfoMessage;
import com.fennovik.common.message.OrderStatusMessage;
import com.fennovik.common.trade.config.LoginSession;

/**
 * 基金申购：输入六位基金代码查询基金信息，再输入申购金额提交委托
 */
public class FundSGActivity extends FundFormActivity {
	EditText amountEdit;

	/**
	 * Starts empty; queryFundInfo sends whatever code is here at the time of the call.
	 */
	String fundCode = "";
	boolean infoReady = false;
	boolean fundInfoLoaded = false;
	String[] fundInfo;
	AccountInfoMessage accountInfo;
	OrderStatusMessage orderStatus;
	FundSGInfoCallback infoCallback = new FundSGInfoCallback(this, this);
	/** 申购委托的应答 */
	FundSGRequestCallback stockAccount = new FundSGRequestCallback(this, this);

	public FundSGActivity() {
		activityId = 2003;
	}

	static void queryFundInfo(FundSGActivity activity) {
		showProgress(activity);
		TradeRequestBuilder.sendFiveFieldTypedRequest(LoginSession.getAccountByType(1), activity.fundCode, "0",
				LoginSession.getSessionKeyByType(1), "255", activity.infoCallback, "fund_sg", 2);
	}

	/**
	 * The fund information comes in the packet's six leading fields (AccountInfoMessageCodec):
	 * holderName the code, holderId the name, holderType the net value, holderStatus the available
	 * money, joinDate the shares held, lastTradeDate the fund account.
	 */
	static void showAccountInfo(FundSGActivity activity, AccountInfoMessage info) {
		activity.fundNameEdit.setText(info.holderId);
		activity.priceEdit.setText(info.holderType);
		activity.balanceEdit.setText(info.holderStatus);
	}

	/** 委托未被接受：保留已填的基金信息，等用户在提示框里选择重试 */
	static void resubmitOrder(FundSGActivity activity) {
		activity.infoReady = true;
	}

	static void showRetryDialog(FundSGActivity activity) {
		activity.showConfirmDialog("温馨提示", activity.orderStatus.statusMessage, "重试", "取消",
				new FundSGRetryListener(activity, (byte) 0), new FundSGDismissListener(activity, (byte) 0));
	}

	/** 按上次确认的内容重新发送申购委托 */
	static void submitRetry(FundSGActivity activity) {
		// Cleared before resending, the reverse of what resubmitOrder sets.
		activity.infoReady = false;
		showProgress(activity);
		// This is the same request as FundSGConfirmActivity.submit: fundInfo[1] is the code, [7]
		// the trailing "0", [5] the amount, and the type is JJSG.
		TradeRequestBuilder.sendTenFieldRequest(LoginSession.getAccountByType(1), activity.fundInfo[1],
				LoginSession.getSessionKeyByType(1), activity.fundInfo[7], "0", activity.fundInfo[5], "JJSG", "",
				"0", "0", activity.stockAccount, "fund_rg_sg");
	}

	/**
	 * Always eight entries, in the layout of FundRGActivity.buildRequestFields: 1 the code, 2 the
	 * name, 3 the net value, 4 the available money, 5 the typed amount, 6 the charge mode, 7 "0".
	 */
	final String[] parseFundInfo(AccountInfoMessage info) {
		String[] fields = new String[8];
		fields[0] = "基金申购";
		fields[1] = info.holderName;
		fields[2] = info.holderId;
		fields[3] = info.holderType;
		fields[4] = info.holderStatus;
		// Read at parse time, so the amount is whatever is typed at that moment, or an empty
		// string if nothing is.
		fields[5] = amountEdit.getText().toString();
		fields[6] = "默认";
		fields[7] = "0";
		return fields;
	}

	@Override
	protected final void setupTitle() {
		super.setupTitle();
		titleView.setText("基金申购");
	}

	@Override
	protected final void initViews() {
		super.initViews();
		// The count field returned by setUpForm is kept as amountEdit, which parseFundInfo reads.
		amountEdit = setUpForm(new FundSGSubmitListener(this), new FundSGCancelClickListener(this, (byte) 0), new FundSGCodeWatcher(this, (byte) 0));
	}

	@Override
	protected void onResume() {
		// Reset on every resume, before the base onResume clears and may refill the form.
		fundInfoLoaded = false;
		super.onResume();
	}
}
