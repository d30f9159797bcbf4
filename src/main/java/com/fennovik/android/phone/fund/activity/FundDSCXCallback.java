/*
 * Handles the reply to the scheduled redemption query for FundDSCXActivity. On success it stores
 * the QuoteDetailResponse, allocates one row per record in the string and color tables, copies the
 * per-record arrays into FundDSCXRecords, fills the tables through TableFiller, clears the
 * selection, scrolls to the top and refreshes the list. FundDSCXClickListener later reads
 * FundDSCXRecords by highlightedPosition, so those static arrays always reflect the most recent
 * successful query. Failure callbacks hide progress and clear hasHighlight before the base handler
 * runs.
 */
package com.fennovik.android.phone.fund.activity;

import android.app.Activity;
import android.graphics.Color;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.TableFiller;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.QuoteDetailResponse;
import com.fennovik.common.protocol.net.PacketRequest;
import custom.android.util.ToastUtil;

final class FundDSCXCallback extends ErrorDialogHandler {

    final FundDSCXActivity fundActivity;

    public FundDSCXCallback(FundDSCXActivity activity, Activity pActivity) {
        super(pActivity);
        this.fundActivity = activity;
    }

    @Override
    protected final void onServerError(PacketRequest packetRequest) {
        // hasHighlight becomes false on any failure, so FundDSCXClickListener shows the no-data
        // toast instead of asking for a row.
        fundActivity.hideProgress();
        fundActivity.hasHighlight = false;
        super.onServerError(packetRequest);
    }

    @Override
    protected final void onSuccess(PacketRequest packetRequest, final ResponseData responseData) {
        fundActivity.queryResult = (QuoteDetailResponse) responseData;
        // Any successful reply, even an empty one, sets hasHighlight to true.
        fundActivity.hasHighlight = true;
        // The tables are allocated before the count check, so a count of 0 gives zero-length
        // tables.
        fundActivity.dataRows = new String[fundActivity.queryResult.count][fundActivity.columnCount];
        fundActivity.colorRows = new int[fundActivity.queryResult.count][fundActivity.rowCount];
        // There is no return in this branch, so the copying, filling and refreshing below still
        // run on the empty result.
        if (fundActivity.queryResult.count == 0) {
            fundActivity.hideProgress();
            ToastUtil.show(fundActivity, ResourceHelper.getString(R.string.custom_alert_NODATA));
            fundActivity.listAdapter.notifyDataSetInvalidated();
            fundActivity.selectedPosition = -1;
            fundActivity.highlightedPosition = -1;
        }
        // These static arrays are shared with FundDSCXClickListener, which indexes them with the
        // activity's highlightedPosition.
        FundDSCXRecords.contractNos = fundActivity.queryResult.contractNos;
        FundDSCXRecords.fundCodes = fundActivity.queryResult.fundCodes;
        FundDSCXRecords.fundNames = fundActivity.queryResult.fundNames;
        FundDSCXRecords.accounts = fundActivity.queryResult.fundAccounts;
        FundDSCXRecords.redeemCycles = fundActivity.queryResult.redeemCycles;
        FundDSCXRecords.redeemDays = fundActivity.queryResult.redeemDays;
        FundDSCXRecords.redeemShares = fundActivity.queryResult.redeemShares;
        FundDSCXRecords.startDates = fundActivity.queryResult.startDates;
        FundDSCXRecords.endDates = fundActivity.queryResult.endDates;
        // accounts and fundAccounts both receive the same fundAccounts array from the reply.
        FundDSCXRecords.fundAccounts = fundActivity.queryResult.fundAccounts;
        FundDSCXRecords.largeAmountFlags = fundActivity.queryResult.largeAmountFlags;
        TableFiller.fillDetailRows(fundActivity.queryResult, fundActivity.dataRows, fundActivity.colorRows);
        if (fundActivity.highlightedView != null) {
            fundActivity.highlightedView.setBackgroundColor(Color.WHITE);
        }
        fundActivity.selectedPosition = -1;
        fundActivity.highlightedPosition = -1;
        fundActivity.highlightedView = null;
        // The scroll list is reset and moved to row 0 before refreshData, so the new rows are
        // shown from the top.
        fundActivity.scrollListView.reset();
        fundActivity.scrollListView.scrollToRow(0);
        fundActivity.refreshData(fundActivity.dataRows, fundActivity.colorRows);
        fundActivity.hideProgress();
    }

    @Override
    protected final void onParseError(PacketRequest packetRequest) {
        fundActivity.hideProgress();
        fundActivity.hasHighlight = false;
        super.onParseError(packetRequest);
    }

    @Override
    protected final void onConnError(PacketRequest packetRequest) {
        fundActivity.hideProgress();
        fundActivity.hasHighlight = false;
        super.onConnError(packetRequest);
    }

    @Override
    protected final void onNetError(PacketRequest packetRequest) {
        fundActivity.hideProgress();
        fundActivity.hasHighlight = false;
        super.onNetError(packetRequest);
    }

    @Override
    protected final void onSentTimeout(PacketRequest packetRequest) {
        fundActivity.hideProgress();
        fundActivity.hasHighlight = false;
        super.onSentTimeout(packetRequest);
    }
}
