/*
 * Handles a pick in the market-type spinner of FundETFSHActivity. The chosen typeCodes entry
 * enables or disables the target spinner, shows or hides its layout, and sets the businessType
 * later sent with the order. The form is then reset.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.view.View;
import android.widget.AdapterView;

final class ETFSHMarketSelectListener implements AdapterView.OnItemSelectedListener {
	
	final FundETFSHActivity activity;

	ETFSHMarketSelectListener(FundETFSHActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View container,
			int position, long id) {
		
    	if (activity.typeCodes[position].equals("沪2/深84")){
    		activity.targetSpinner.setEnabled(true);
    		activity.targetLayout.setVisibility(View.VISIBLE);
    		activity.businessType="HK";
    	} else if (activity.typeCodes[position].equals("91")){
    		activity.targetSpinner.setEnabled(true);
    		activity.targetLayout.setVisibility(View.GONE);
    		activity.businessType="HJ";
    	} else{
    		activity.targetSpinner.setEnabled(false);
    		activity.businessType="H";
    		activity.targetLayout.setVisibility(View.GONE);
    	}
    	// This runs for every selection, including the initial one Android reports when the
    	// spinner is laid out, so the form is also cleared then.
    	FundETFSHActivity.resetForm(activity);
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
