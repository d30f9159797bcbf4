/*
 * Handles the order-list reply for FundWTCXListActivity, choosing between two reply types by
 * isCurrentPeriod. A MarketSummaryMessage fills only the display arrays. A StockQuoteRecord also
 * replaces the parallel arrays used for cancelling, sets scrollPosition to its count and resets
 * selection and scroll. Both paths end in refreshData and hideProgress. hasLoaded becomes true on
 * any success and false on any failure, and together with scrollPosition it gates
 * OrderCancelClickListener.
 */
package com.fennovik.android.phone.fund.activity;

import android.app.Activity;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.TableFiller;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.MarketSummaryMessage;
import com.fennovik.common.message.StockQuoteRecord;
import com.fennovik.common.protocol.net.PacketRequest;

import custom.android.util.ToastUtil;

/**
 *	页面：基金撤单
 *  委托列表查询应答的处理类
 */
final class OrderListQueryCallback extends ErrorDialogHandler {
	
	final FundWTCXListActivity activity;

	public OrderListQueryCallback(FundWTCXListActivity fundWTCXListActivity, Activity activity) {
		super(activity);
		this.activity = fundWTCXListActivity;
	}
	
	@Override
	final protected void onServerError(PacketRequest packetRequest) {
		super.onServerError(packetRequest);
		// With hasLoaded false, cancel-all shows the no-orders toast, and so does cancel unless a
		// row is still highlighted.
		activity.hasLoaded = false;
		FundWTCXListActivity.hideProgress();
		
	}
	
	@Override
	final protected void onSuccess(PacketRequest packetRequest,
			ResponseData packetResponse) {
		// Set before the type check, so an empty reply still counts as loaded; the cancel buttons
		// then also need scrollPosition > 0.
		activity.hasLoaded = true;
		if (activity.isCurrentPeriod) {
			MarketSummaryMessage msmsg = (MarketSummaryMessage) packetResponse;
			// Sized to count rows, so a count of 0 yields zero-row arrays, which are shown below
			// to empty the table.
			activity.textData = new String[msmsg.count][activity.textColumnCount];
			activity.intData = new int[msmsg.count][activity.intColumnCount];
			if (msmsg.count == 0) {
				FundWTCXListActivity.hideProgress();
				ToastUtil.show(activity, ResourceHelper
						.getString(R.string.fund_wtcx_null_wt_hint));
				// The emptied arrays are shown before returning, so the previous table content is cleared.
				activity.refreshData(activity.textData, activity.intData);
				return;
			}
			TableFiller.fillStockRows(msmsg, activity.textData, activity.intData);
		} else {
			StockQuoteRecord sqmsg = (StockQuoteRecord) packetResponse;
			// These arrays replace the previous ones together, so their shared index matches the
			// new rows.
			activity.fundCodes = sqmsg.codes;
			activity.fundCompanies = sqmsg.contractNumbers;
			activity.fundNames = sqmsg.names;
			activity.fundStatuses = sqmsg.accounts;
			activity.textData = new String[sqmsg.count][activity.textColumnCount];
			activity.intData = new int[sqmsg.count][activity.intColumnCount];

			// Holds the row count, for example 5 for five orders, which OrderCancelClickListener
			// checks with > 0.
			activity.scrollPosition = sqmsg.count;
			// 未查询到记录
			if (activity.scrollPosition == 0) {
				// Unlike the other branch, this one does not return: the zero-row arrays still go
				// through fillBondInfoRows, the resets and refreshData, and hideProgress runs
				// again at the end.
				FundWTCXListActivity.hideProgress();
				ToastUtil.show(activity, ResourceHelper
						.getString(R.string.fund_wtcx_null_wt_hint));
				activity.listAdapter.notifyDataSetInvalidated();
				activity.highlightPosition = activity.pendingPosition = -1;
			}
			TableFiller.fillBondInfoRows(sqmsg, activity.textData, activity.intData);
			// Reset on every reload because an old index could point past the new, possibly
			// shorter arrays.
			activity.highlightPosition = activity.pendingPosition = -1;
			activity.highlightView = null;
			activity.listView.resetRows();
			activity.listView.scrollToRow(0);
		}
		activity.refreshData(activity.textData, activity.intData);
		FundWTCXListActivity.hideProgress();
	}

	@Override
	final protected void onParseError(PacketRequest packetRequest) {
		super.onParseError(packetRequest);
		activity.hasLoaded = false;
		FundWTCXListActivity.hideProgress();
	}
	
	@Override
	final protected void onConnError(PacketRequest packetRequest) {
		super.onConnError(packetRequest);
		activity.hasLoaded = false;
		FundWTCXListActivity.hideProgress();
	}

	@Override
	final protected void onNetError(PacketRequest packetRequest) {
		super.onNetError(packetRequest);
		activity.hasLoaded = false;
		FundWTCXListActivity.hideProgress();
	}

	@Override
	final protected void onSentTimeout(PacketRequest packetRequest) {
		super.onSentTimeout(packetRequest);
		activity.hasLoaded = false;
		FundWTCXListActivity.hideProgress();
	}
}
