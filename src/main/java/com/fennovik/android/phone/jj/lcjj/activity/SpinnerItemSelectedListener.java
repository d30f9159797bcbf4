/*
 * Copies the amount that belongs to the chosen spinner type into the activity's amount input. It
 * uses the OrderRecord from the query reply that filled the spinner.
 */
package com.fennovik.android.phone.jj.lcjj.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.common.message.OrderRecord;

final class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {

	final FundXJBYYQKQueryHandler owner;
	final OrderRecord data;

	SpinnerItemSelectedListener(FundXJBYYQKQueryHandler owner, OrderRecord data) {
		this.owner = owner;
		this.data = data;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// position indexes amounts directly, so amounts must be at least as long as typeOptions.
		owner.activity.amountInput.setText(data.amounts[position]);
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
		// 空函数，此处可以不需要写任何
	}
}
