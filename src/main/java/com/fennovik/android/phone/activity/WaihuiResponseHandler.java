/*
 * Fills the quote table of HQWaihuiActivity from a StockPageData reply. It sizes new text and
 * colour arrays from the row count and the activity's column counts, has QuoteTableFiller fill
 * them, pushes them to the table, passes the rows to KActivityMgr and marks a pending refresh.
 * Every failure callback closes the loading dialog and then calls the superclass handling.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.QuoteTableFiller;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.packet.StockPageData;
import com.fennovik.common.protocol.net.PacketRequest;

final class WaihuiResponseHandler extends ErrorDialogHandler {

    final HQWaihuiActivity activity;

    public WaihuiResponseHandler(final HQWaihuiActivity activity, Activity mActivity) {
        super(mActivity);
        this.activity = activity;
    }

    @Override
    protected final void onServerError(PacketRequest requestInfo) {
        // Dismissing first means the superclass error handling runs with the loading dialog
        // already closed.
        HQWaihuiActivity.dismissLoadingDialog();
        super.onServerError(requestInfo);
    }

    @Override
    protected final void onSuccess(PacketRequest requestInfo, ResponseData responseData) {
        StockPageData packet = (StockPageData) responseData;
        // A page with zero rows closes the dialog and leaves the table, total and pending flag as they were.
        if (packet.rowCount != 0) {

            activity.totalCount = packet.totalCount;
            // The arrays are created anew for each reply; for example, 20 rows with columnCount 8
            // give a 20 by 8 string array, so a shorter page never keeps stale rows from the
            // previous one.
            activity.tableData = new String[packet.rowCount][activity.columnCount];
            activity.tableColors = new int[packet.rowCount][activity.colorColumnCount];
            // fillStockPrices writes into the arrays just created, so updateTable has to come
            // after it to show the filled cells.
            QuoteTableFiller.fillStockPrices(packet, activity.tableData, activity.tableColors);
            activity.updateTable(activity.tableData, activity.tableColors, activity.totalCount);
            // The same packet also goes to KActivityMgr with the label "DAPAN", limited to
            // rowCount rows.
            KActivityMgr.fillRows(packet, packet.rowCount, "DAPAN");

            HQWaihuiActivity.dismissLoadingDialog();

            // This line is reached only after a non-empty page has been shown.
            activity.setPendingRefresh(true);
        } else {
            HQWaihuiActivity.dismissLoadingDialog();
        }
    }

    @Override
    protected final void onParseError(PacketRequest requestInfo) {
        HQWaihuiActivity.dismissLoadingDialog();
        super.onParseError(requestInfo);
    }

    @Override
    protected final void onConnError(PacketRequest requestInfo) {
        HQWaihuiActivity.dismissLoadingDialog();
        super.onConnError(requestInfo);
    }

    @Override
    protected final void onNetError(PacketRequest requestInfo) {
        HQWaihuiActivity.dismissLoadingDialog();
        super.onNetError(requestInfo);
    }

    @Override
    protected final void onSentTimeout(PacketRequest requestInfo) {
        HQWaihuiActivity.dismissLoadingDialog();
        super.onSentTimeout(requestInfo);
    }
}
