/*
 * Runs the redemption form. queryFundInfo sends fund_sh with the current fundCode to infoCallback.
 * showAccountInfo fills in the name, the net value and the shares held, where the purchase page
 * shows the money instead. parseFundInfo packs the reply and the typed shares into nine fields,
 * and the redemption confirmation sends indices 1, 6 and 8 of them.
 */
package com.fennovik.android.phone.fund.activity;

import android.widget.EditText;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.TradeRequestBuilder;
import com.fennovik.common.message.AccountInfoMessage;
import com.fennovik.common.message.PositionMessage;
import com.fennovik.common.trade.config.LoginSession;

/**
 * 基金赎回：输入六位基金代码查询可赎份额，再输入赎回份额提交委托
 */
public class FundSHActivity extends FundFormActivity {
	EditText shareEdit;

	String fundCode = "";
	boolean infoReady = false;
	String[] fundInfo;
	AccountInfoMessage accountInfo;
	PositionMessage positionInfo;
	FundSHInfoCallback infoCallback = new FundSHInfoCallback(this, this);
	/** 赎回委托的应答 */
	FundSHRequestCallback stockAccount = new FundSHRequestCallback(this, this);

	public FundSHActivity() {
		activityId = 2005;
	}

	static void queryFundInfo(FundSHActivity activity) {
		showProgress(activity);
		TradeRequestBuilder.sendFiveFieldTypedRequest(LoginSession.getAccountByType(1), activity.fundCode, "0",
				LoginSession.getSessionKeyByType(1), "255", activity.infoCallback, "fund_sh", 2);
	}

	/**
	 * The fund information comes in the packet's six leading fields (AccountInfoMessageCodec):
	 * holderName the code, holderId the name, holderType the net value, holderStatus the available
	 * money, joinDate the shares held, lastTradeDate the fund account.
	 */
	static void showAccountInfo(FundSHActivity activity, AccountInfoMessage info) {
		activity.fundNameEdit.setText(info.holderId);
		activity.priceEdit.setText(info.holderType);
		// Takes joinDate, the shares held, where the purchase page takes holderStatus, the money.
		activity.balanceEdit.setText(info.joinDate);
	}

	/**
	 * Nine entries: 1 the code, 2 the name, 3 the net value, 5 the redeemable shares, 6 the typed
	 * shares, 7 the charge mode, 8 the trailing "0" sent with the order.
	 */
	final String[] parseFundInfo(AccountInfoMessage info) {
		String[] fields = new String[9];
		fields[0] = "基金赎回";
		fields[1] = info.holderName;
		fields[2] = info.holderId;
		fields[3] = info.holderType;
		// Index 4 keeps the available money, though the redemption confirmation never sends it.
		fields[4] = info.holderStatus;
		fields[5] = info.joinDate;
		fields[6] = shareEdit.getText().toString();
		fields[7] = "默认";
		fields[8] = "0";
		return fields;
	}

	@Override
	protected final void setupTitle() {
		super.setupTitle();
		titleView.setText("基金赎回");
	}

	@Override
	protected final void initViews() {
		super.initViews();
		// The count field returned by setUpForm is kept as shareEdit, which parseFundInfo reads.
		shareEdit = setUpForm(new FundSHSubmitListener(this), new FundSHCancelClickListener(this, (byte) 0), new FundSHCodeWatcher(this, (byte) 0));
	}

	@Override
	protected void onResume() {
		// Resets infoReady on each resume, where the purchase page resets fundInfoLoaded instead.
		infoReady = false;
		super.onResume();
	}
}
