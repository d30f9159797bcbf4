/*
 * Loads the choices for FundXJBCPXXSZActivity's spinner. On success it stores the StockInfoRecord
 * and binds its values to an ArrayAdapter. It then selects the entry equal to protocolState,
 * attaches SpinnerSelectionListener and dismisses progress. Error callbacks run ErrorDialogHandler
 * first, then clear requesting and dismiss progress, the reverse of the order used by the
 * FundXJBQSActivity callbacks.
 */
package com.fennovik.android.phone.jj.lcjj.activity;

import android.app.Activity;
import android.widget.ArrayAdapter;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.StockInfoRecord;
import com.fennovik.common.protocol.net.PacketRequest;

final class ProductSpinnerCallback extends ErrorDialogHandler {
	
	public ProductSpinnerCallback(FundXJBCPXXSZActivity context, Activity activity){
		super(activity);
		this.settingActivity = context;
	}
	
	@Override
	protected void onServerError(PacketRequest request) {
		super.onServerError(request);
		settingActivity.requesting = false;
		FundXJBCPXXSZActivity.dismissProgress();
	}

	@Override
	protected void onSuccess(PacketRequest request, ResponseData responseData) {
		settingActivity.config = (StockInfoRecord) responseData;
		// On success requesting is set to true, while every error path sets it to false.
		settingActivity.requesting = true;
		ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(
				settingActivity, android.R.layout.simple_spinner_item,
				settingActivity.config.values);
		spinnerAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		settingActivity.spinner.setAdapter(spinnerAdapter);

		// Each match calls setSelection, so with duplicate values the last matching index is
		// selected. With no match the spinner keeps its default selection.
		for (int positionStart = 0; positionStart < settingActivity.config.values.length; ++positionStart) {
			if (settingActivity.protocolState.equals(settingActivity.config.values[positionStart])) {
				settingActivity.spinner.setSelection(positionStart);
			}
		}

		// Attached after the selection loop. The listener reaches the activity through this
		// callback's settingActivity field.
		settingActivity.spinner.setOnItemSelectedListener(new SpinnerSelectionListener(this));
		FundXJBCPXXSZActivity.dismissProgress();
	}

	@Override
	protected void onParseError(PacketRequest request) {
		super.onParseError(request);
		settingActivity.requesting = false;
		FundXJBCPXXSZActivity.dismissProgress();
	}

	@Override
	protected void onConnError(PacketRequest request) {
		super.onConnError(request);
		settingActivity.requesting = false;
		FundXJBCPXXSZActivity.dismissProgress();
	}

	@Override
	protected void onNetError(PacketRequest request) {
		super.onNetError(request);
		settingActivity.requesting = false;
		FundXJBCPXXSZActivity.dismissProgress();
	}

	@Override
	protected void onSentTimeout(PacketRequest request) {
		super.onSentTimeout(request);
		settingActivity.requesting = false;
		FundXJBCPXXSZActivity.dismissProgress();
	}
	
	/**
	 * Activity that owns the spinner, the protocolState used for preselection and the requesting
	 * flag.
	 */
	final FundXJBCPXXSZActivity settingActivity;
	
}
