/*
 * Opens page 2023 for the tapped company row, passing that row's fund code to it through the
 * shared ExtraBundle under the key CODE.
 */
package com.fennovik.android.phone.fund.activity;

import android.view.View;
import android.widget.AdapterView;

import static com.fennovik.android.phone.AppState.ExtraBundle;

final class CompanyQryItemClickListener implements AdapterView.OnItemClickListener {
	final FundCompanyQryActivity activity;

	private CompanyQryItemClickListener(FundCompanyQryActivity activity) {
		this.activity = activity;
	}

	/**
	 * The byte argument is ignored; it only gives the package a way to reach the private
	 * constructor.
	 */
	CompanyQryItemClickListener(FundCompanyQryActivity activity, byte b) {
		this(activity);
	}
	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// position indexes fundCodes directly, so the adapter rows must keep the same order as
		// that array.
		String fundCode = activity.fundCodes[position];
		ExtraBundle.putString("CODE", fundCode);// 填充基金代码
		activity.startPage(2023, null, -1, false);
	}
}
