package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.ExchangeData;
import com.fennovik.common.protocol.net.PacketRequest;
import custom.android.util.ToastUtil;

/**
 * Handles the response of the trade record query. Builds the table
 * arrays, fills them from the response and hands them to the activity;
 * shows a no-data message when the result is empty.
 */
final class RecordListRequestCallback extends ErrorDialogHandler {
	final JYCJCXListActivity activity;

	public RecordListRequestCallback(JYCJCXListActivity activity, Activity context) {
		super(context);
		this.activity = activity;
	}

	/**
	 * The error paths here only hide progress; this screen has no loading state to reset.
	 */
	@Override
	protected final void onServerError(PacketRequest packetRequest) {
		JYCJCXListActivity.hideProgress();
		super.onServerError(packetRequest);
	}

	@Override
	protected final void onSuccess(PacketRequest packetRequest, ResponseData responseData) {
		ExchangeData exchangeData = (ExchangeData) responseData;
		// Both arrays are sized by recordCount. cellTexts takes columnCount as its second
		// dimension and cellTypes does too; 5 records and 6 columns give a 5×6 cellTexts.
		activity.cellTexts = new String[exchangeData.recordCount][activity.columnCount];
		activity.cellTypes = new int[exchangeData.recordCount][activity.columnCount];
		// Zero records still reach format and setData, so the activity gets empty arrays instead
		// of keeping earlier ones.
		if (exchangeData.recordCount == 0) {
			ToastUtil.show(activity, ResourceHelper.getString(R.string.jiaoyi_common_nodata));
		}

		// format fills the arrays in place, so they must be allocated before this call.
		TableFormatter.fillExchangeRows(exchangeData, activity.cellTexts, activity.cellTypes);
		activity.setData(activity.cellTexts, activity.cellTypes);
		JYCJCXListActivity.hideProgress();
	}

	@Override
	protected final void onParseError(PacketRequest packetRequest) {
		JYCJCXListActivity.hideProgress();
		super.onParseError(packetRequest);
	}

	@Override
	protected final void onConnError(PacketRequest packetRequest) {
		JYCJCXListActivity.hideProgress();
		super.onConnError(packetRequest);
	}

	@Override
	protected final void onNetError(PacketRequest packetRequest) {
		JYCJCXListActivity.hideProgress();
		super.onNetError(packetRequest);
	}

	@Override
	protected final void onSentTimeout(PacketRequest packetRequest) {
		JYCJCXListActivity.hideProgress();
		super.onSentTimeout(packetRequest);
	}
}
