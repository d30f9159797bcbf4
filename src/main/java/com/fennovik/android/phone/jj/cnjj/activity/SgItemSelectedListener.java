/*
 * Maps the channel chosen in the first spinner to a trade type and matching form state, then
 * clears the entered details so nothing from the previous channel remains.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * ETF SG Spinner Listener
 */
final class SgItemSelectedListener implements AdapterView.OnItemSelectedListener{
	final FundETFSGActivity activity;
	SgItemSelectedListener(FundETFSGActivity a){
		this.activity=a;
	}
	
	@Override
	public final void onItemSelected(AdapterView parent, View view, int position, long id){
		// There are three outcomes. "沪1/深82" gives SK with the second spinner on and the details
		// shown, "90" gives SJ with the spinner on and the details hidden, and anything else gives
		// S with the spinner off and the details hidden.
		if (activity.channelNames[position].equals("沪1/深82")) {
			activity.secondSpinner.setEnabled(true);
			activity.detailLayout.setVisibility(View.VISIBLE);
			activity.tradeType="SK";
		} else if (activity.channelNames[position].equals("90")) {
			activity.secondSpinner.setEnabled(true);
			activity.detailLayout.setVisibility(View.GONE);
			activity.tradeType="SJ";
		} else {
			activity.secondSpinner.setEnabled(false);
			activity.tradeType="S";
			activity.detailLayout.setVisibility(View.GONE);
		}
		FundETFSGActivity.clearDetails(activity);
	}//onItemSelected
	
	@Override
	public final void onNothingSelected(AdapterView parent){
	}//onNothingSelected
}
