/*
 * Reacts to spinner choices on FundXJBCPXXSZActivity. Position 0 clears the inputs through
 * clearInputs and disables ztDateButton, and any other position enables it. onNothingSelected does
 * nothing.
 */
package com.fennovik.android.phone.jj.lcjj.activity;

import android.view.View;
import android.widget.AdapterView;

final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
	
	SpinnerSelectionListener(ProductSpinnerCallback context){
		this.callback = context;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {
		if (pos == 0) {
			FundXJBCPXXSZActivity.clearInputs(callback.settingActivity);
			callback.settingActivity.ztDateButton.setEnabled(false);
		} else {
			callback.settingActivity.ztDateButton.setEnabled(true);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
	
	final ProductSpinnerCallback callback;
	
}
