/*
 * Shared base for confirm pages. Each subclass gives labels and matching order positions. onResume
 * reads "JJ_ORDER" from AppState.ExtraBundle and writes one labelled line per position; OK calls
 * the subclass submit, and cancel goes back through onBackKey.
 */
package com.fennovik.android.phone.fund.activity;

import static com.fennovik.android.phone.AppState.ExtraBundle;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fennovik.android.phone.R;

/**
 * 基金委托确认页的共同部分：显示共享参数 "JJ_ORDER" 中的委托内容（labels 对应 indexes 各项），
 * 确定时提交，取消时返回
 */
abstract class FundConfirmActivity extends FundBaseActivity {
	private final String[] labels;
	private final int[] indexes;
	private TextView orderText;
	/** 委托内容，来自共享参数 "JJ_ORDER" */
	String[] orderFields;

	/**
	 * labels must be no longer than indexes, and every index must lie inside the order array;
	 * otherwise onResume throws.
	 */
	FundConfirmActivity(String[] labels, int[] indexes) {
		this.labels = labels;
		this.indexes = indexes;
	}

	abstract void submit();

	@Override
	protected final int getLayoutId() {
		return R.layout.fund_confirm_layout;
	}

	@Override
	protected final void initViews() {
		super.initViews();
		orderText = (TextView) findViewById(R.id.fund_confirm_text);
		Button okButton = (Button) findViewById(R.id.fund_confirm_ok);
		Button cancelButton = (Button) findViewById(R.id.fund_confirm_cancel);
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
			for (int i = 0; i < labels.length; i++) {
				// For example, labels 转出代码：, 转入代码： and 转换份额： with positions 1, 2 and 4, and order
				// {"基金转换", "000001", "000002", "1000", "500"}, give three lines ending in 000001,
				// 000002 and 500; position 3 is not shown.
				sb.append(labels[i]).append(orderFields[indexes[i]]).append("\n");
			}
		}
		// With no order the text is empty, and submit in subclasses then returns without sending.
		orderText.setText(sb.toString());
		super.onResume();
	}
}
