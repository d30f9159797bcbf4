/*
 * Shows one row of other-debt data: a name, an amount and a rate. initData wires three tab
 * buttons, marks the fourth as selected and sends a "rzrq_zcfzcx" request, with
 * QtfzRequestCallback receiving the reply. showDebtDetails takes an AccountQueryResult and fills
 * the three text views from a single chosen row.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.protocol.packet.AccountQueryResult;
import com.fennovik.common.trade.config.LoginSession;

public class MyJY_RZRQ_QTFZActivity extends JYBaseActivity {
	protected Button firstTabButton;
	protected Button secondTabButton;
	protected Button thirdTabButton;
	protected Button fourthTabButton;
	protected TextView nameView;
	protected TextView amountView;
	protected TextView rateView;
	private QtfzRequestCallback queryCallback;

	{
		this.queryCallback = new QtfzRequestCallback(this,this);
		setTabBarEnabled(false);
	}

	@Override
	protected final int getLayoutId() {
		return 2130903249;
	}

	/**
	 * Keeps the last row whose field8 is "0", or row 0 if none is. With field7 = 3 and field8
	 * {"1","0","0"}, index ends at 2.
	 */
	public final void showDebtDetails(final AccountQueryResult accountQueryResult){
		// Index 0 is read even when the row count is 0, so each value array needs at least one
		// entry.
		int index = 0;
		for (int i = 0; i < accountQueryResult.field7; i++) {
			if ("0".equals(accountQueryResult.field8[i])) {
				index = i;
			}
		}
		nameView.setText(accountQueryResult.field50[index]);
		amountView.setText(accountQueryResult.field51[index]);
		rateView.setText(accountQueryResult.field52[index]);
	}

	@Override
	protected final void initView() {
		super.initView();
		titlesQ2.setText("\u5176\u4ED6\u8D1F\u503A");
		titlesQ2.setEnabled(false);
		setTitleView(titleView);
	}

	@Override
	protected final void initData() {
		super.initData();
		// Each of the first three tabs gets its own QtfzClickListener. The fourth is marked
		// selected and gets no click listener.
		firstTabButton = (Button) findViewById(2131362491);
		firstTabButton.setOnClickListener(new QtfzClickListener(this));
		secondTabButton = (Button) findViewById(2131362493);
		secondTabButton.setOnClickListener(new QtfzClickListener(this));
		thirdTabButton = (Button) findViewById(2131362492);
		thirdTabButton.setOnClickListener(new QtfzClickListener(this));
		fourthTabButton = (Button) findViewById(2131362494);
		fourthTabButton.setSelected(true);
		nameView = (TextView) findViewById(2131362443);
		amountView = (TextView) findViewById(2131362444);
		rateView = (TextView) findViewById(2131362445);
		// The loading indicator is shown before the request goes out.
		showLoading((Context) this);
		// Uses the type-2 account and session key, but the first extra flag and login user. The
		// contract list uses the second extra flag and display account instead.
		TradeRequests.sendOrderRequest(
				"Z",  
				LoginSession.getAccountByType(2), 
				LoginSession.getSessionKeyByType(2),
				LoginSession.getFirstExtraFlag(),
				LoginSession.getLoginUser(), 
				"", 
				queryCallback,"rzrq_zcfzcx",5);
	}

	@Override
	protected final void ensureLoggedIn() {
	}

	@Override
	protected final void confirmExit() {
		// Marks activity before the exit prompt. Only confirm has a handler,
		// QtfzDialogClickListener.
		TradeTimeoutConfig.markActivity();
		DialogUtils.showSimpleDialog(this, "\u4ea4\u6613\u63d0\u793a", "确定要退出融资融券吗？", "确定",
				"取消", new QtfzDialogClickListener(this), null);
	}

}
