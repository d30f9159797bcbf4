/*
 * Base for the margin bank-transfer screens: it sets the shared title and refresh label, and in
 * tab mode 0 finds the transfer-in, transfer-out, record and notice buttons and routes all four to
 * one tab click listener. Exiting asks for confirmation first.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.Button;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;

public class JY_RZRQ_YZZZBaseActivity extends JYBaseActivity {
	protected Button transferInTabButton;
	protected Button transferOutTabButton;
	protected Button recordTabButton;
	protected Button noticeButton;
	protected View.OnClickListener tabClickListener = new ZBaseTabClickListener(this);

	@Override
	protected void initView() {
		super.initView();
		titlesQ2.setText("银行转账");
		titlesQ2.setEnabled(false);
		if (rightButton != null) {
			rightButton.setText(ResourceHelper.getString(R.string.string_bar_refresh));
		}
	}

	@Override
	protected void initData() {
		super.initData();
		// In any other tab mode the four button fields stay null, so subclasses must check the
		// mode before using them.
		if (AppConfig.tabMode == 0) {
			//转入
			transferInTabButton = (Button) findViewById(R.id.btn_transfer_in);
			transferInTabButton.setOnClickListener(tabClickListener);
			
			//转出
			transferOutTabButton = (Button) findViewById(R.id.btn_transfer_out);
			transferOutTabButton.setOnClickListener(tabClickListener);
			
			//记录
			recordTabButton = (Button) findViewById(R.id.btn_transfer_record);
			recordTabButton.setOnClickListener(tabClickListener);
			
			noticeButton = (Button) findViewById(R.id.btn_apply_notice);
			noticeButton.setOnClickListener(tabClickListener);
			
			// The notice button is made visible only when this resource equals 1; otherwise its
			// layout visibility is left as it is.
			if (ResourceHelper.getInteger(R.integer.jy_rzrq_bank_notice) == 1) {
				noticeButton.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	protected final void ensureLoggedIn() {
	}

	//添加对话框,是否退出
	@Override
	protected void confirmExit() {
		// Marks activity before showing the dialog. Only the confirm button gets a listener, so
		// cancel just closes it.
		TradeTimeoutConfig.markActivity();
		DialogUtils.showSimpleDialog(this, "交易提示", "确定要退出融资融券吗？", "确定", "取消", //
				new ZBaseLogoutListener(this), null);
	}
}
