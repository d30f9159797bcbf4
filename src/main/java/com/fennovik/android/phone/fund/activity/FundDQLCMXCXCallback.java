/*
 * Handles the reply to a record list request for FundDQLCMXCXActivity and writes the result
 * straight into that activity's fields. On success the reply is cast to PlateRecord; an empty
 * reply shows a no-data toast, and a non-empty one is turned into string and color tables by
 * TableFiller, clears any row highlight and refreshes the list. Every failure callback lets the
 * base ErrorDialogHandler run first and then hides the progress indicator.
 */
package com.fennovik.android.phone.fund.activity;

import android.app.Activity;
import android.graphics.Color;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.TableFiller;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.PlateRecord;
import com.fennovik.common.protocol.net.PacketRequest;
import custom.android.util.ToastUtil;

final class FundDQLCMXCXCallback extends ErrorDialogHandler {

    /**
     * The activity whose request, tables, selection fields and adapter this handler updates.
     */
    final FundDQLCMXCXActivity fundActivity;

    public FundDQLCMXCXCallback(FundDQLCMXCXActivity activity, Activity pActivity) {
        super(pActivity);
        this.fundActivity = activity;
    }

    @Override
    protected final void onServerError(PacketRequest packetRequest) {
        // The base handling runs before hideProgress here, unlike FundDSCXCallback, which hides
        // progress first.
        super.onServerError(packetRequest);
        this.fundActivity.hideProgress();
    }

    @Override
    protected final void onSuccess(PacketRequest packetRequest, final ResponseData responseData) {
        // The reply must be a PlateRecord; any other ResponseData type throws ClassCastException
        // on this cast.
        fundActivity.request = (PlateRecord) responseData;
        if (fundActivity.request.count == 0) {
            ToastUtil.show(dialogActivity,
                    ResourceHelper.getString(R.string.custom_alert_NODATA));
            fundActivity.hideProgress();
            // On an empty reply dataRows and colorRows are not reallocated, so they keep the last
            // non-empty result.
            fundActivity.listAdapter.notifyDataSetInvalidated();
            fundActivity.lastClickedPosition = -1;
            fundActivity.highlightedPosition = -1;
        } else {
            // One row per record. For example, 5 records and a columnCount of 8 give a 5 by 8
            // String table.
            fundActivity.dataRows = new String[fundActivity.request.count][fundActivity.columnCount];
            // The color table's inner width comes from rowCount, not columnCount, so its shape can
            // differ from dataRows.
            fundActivity.colorRows = new int[fundActivity.request.count][fundActivity.rowCount];
            TableFiller.fillNoticeRows(fundActivity.request, fundActivity.dataRows, fundActivity.colorRows);
            // The new rows may not match the old ones, so the highlighted row view is painted
            // white again before both positions are reset to -1.
            if (fundActivity.highlightedView != null) {
                fundActivity.highlightedView.setBackgroundColor(Color.WHITE);
            }
            fundActivity.lastClickedPosition = -1;
            fundActivity.highlightedPosition = -1;
            fundActivity.highlightedView = null;
            // The list is refreshed with the new tables before the progress indicator is hidden.
            fundActivity.refreshData(fundActivity.dataRows, fundActivity.colorRows);
            fundActivity.hideProgress();
        }
    }

    @Override
    protected final void onParseError(PacketRequest packetRequest) {
        super.onParseError(packetRequest);
        this.fundActivity.hideProgress();
    }

    @Override
    protected final void onConnError(PacketRequest packetRequest) {
        super.onConnError(packetRequest);
        this.fundActivity.hideProgress();
    }

    @Override
    protected final void onNetError(PacketRequest packetRequest) {
        super.onNetError(packetRequest);
        this.fundActivity.hideProgress();
    }

    @Override
    protected final void onSentTimeout(PacketRequest packetRequest) {
        super.onSentTimeout(packetRequest);
        this.fundActivity.hideProgress();
    }
}
