/*
 * Handles the reply to the fund company query for FundCompanyQryActivity. On success it stores the
 * response, lets CompanyListParser fill the activity's code and name arrays, then hands them to
 * the company adapter and refreshes the list. Each error path first passes the packet to
 * ErrorDialogHandler and then hides the progress indicator, so every outcome ends the loading
 * state.
 */
package com.fennovik.android.phone.fund.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.BlockListRequest;
import com.fennovik.common.protocol.net.PacketRequest;

/**
 * 基金公司查询回调
 *
 */
final class CompanyQryCallback extends ErrorDialogHandler {

	final FundCompanyQryActivity activity;

	public CompanyQryCallback(FundCompanyQryActivity activity, Activity context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected final void onServerError(PacketRequest packet) {
		super.onServerError(packet);
		activity.hideProgress();
	}

	@Override
	protected final void onSuccess(PacketRequest packet, ResponseData data) {

		activity.companyList = (BlockListRequest) data;
		// The parser must run before setData below, because setData reads the fundCodes and
		// fundNames arrays the parser has just assigned on the activity.
		new CompanyListParser(activity, activity.companyList);
		activity.hideProgress();
		activity.companyAdapter.setData(activity.fundCodes, activity.fundNames);
		activity.companyAdapter.notifyDataSetChanged();
	}

	@Override
	protected final void onParseError(PacketRequest packet) {
		super.onParseError(packet);
		activity.hideProgress();
	}

	@Override
	protected final void onConnError(PacketRequest packet) {
		super.onConnError(packet);
		activity.hideProgress();
	}

	@Override
	protected final void onNetError(PacketRequest packet) {
		super.onNetError(packet);
		activity.hideProgress();
	}

	@Override
	protected final void onSentTimeout(PacketRequest packet) {
		super.onSentTimeout(packet);
		activity.hideProgress();
	}
}
