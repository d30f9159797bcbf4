package com.fennovik.android.phone.fund.activity;

import static com.fennovik.android.phone.AppState.ExtraBundle;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.TradeRequestBuilder;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.message.PositionMessage;
import com.fennovik.common.trade.config.LoginSession;

/**
 * 基金赎回确认：显示共享参数 "JJ_ORDER" 中的委托内容（1 基金代码，2 基金名称，6 赎回份额，8 末位参数），确认后提交
 */
public class FundSHConfirmActivity extends FundBaseActivity {
	private TextView orderText;
	private Button okButton;
	private Button cancelButton;
	/** 委托内容：1 基金代码，2 基金名称，6 赎回份额，8 末位参数 */
	String[] orderFields;
	PositionMessage positionInfo;
	FundSHConfirmCallback callback = new FundSHConfirmCallback(this, this);

	public FundSHConfirmActivity() {
		activityId = 2006;
	}

	static void releaseRequest() {
		dismissProgress();
	}

	final void submit() {
		TradeTimeoutConfig.markActivity();
		if (orderFields == null)
			return;
		showProgress(this);
		String account = LoginSession.getAccountByType(1);
		String sessionKey = LoginSession.getSessionKeyByType(1);
		TradeRequestBuilder.sendElevenFieldRequest(account, orderFields[1], sessionKey, orderFields[8], orderFields[6], "0",
				"JJSH", "", "0", "1", "", callback, "fund_sh");
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.fund_confirm_layout;
	}

	@Override
	protected final void setupTitle() {
		super.setupTitle();
		titleView.setText("基金赎回确认");
	}

	@Override
	protected final void initViews() {
		super.initViews();
		orderText = (TextView) findViewById(R.id.fund_confirm_text);
		okButton = (Button) findViewById(R.id.fund_confirm_ok);
		cancelButton = (Button) findViewById(R.id.fund_confirm_cancel);
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackKey();
			}
		});
	}

	@Override
	protected void onResume() {
		orderFields = ExtraBundle.getStringArray("JJ_ORDER");
		StringBuilder sb = new StringBuilder();
		if (orderFields != null) {
			sb.append("基金代码：").append(orderFields[1]).append("\n");
			sb.append("基金名称：").append(orderFields[2]).append("\n");
			sb.append("赎回份额：").append(orderFields[6]).append("\n");
		}
		orderText.setText(sb.toString());
		super.onResume();
	}
}
