package com.fennovik.android.phone.fund.activity;

/**
 * Only sets layout and title; initViews and refreshData just defer to FundBaseActivity.
 */
public class FundZHActivity extends FundBaseActivity {

	@Override
	protected final int getLayoutId() {
		return 2130903093;
	}

	@Override
	protected final void setupTitle() {
		super.setupTitle();
		super.titleView.setText("基金转换");
	}

	@Override
	protected final void initViews() {
		super.initViews();
	}

	@Override
	public final void refreshData() {
		super.refreshData();
	}
}
