/*
 * Applies page replies for HQShiChangActivity, but only while the activity's acceptingResponses
 * flag is set; other replies are dropped without hiding progress. A page with rows replaces
 * pageData, orderL2, shiChangIndex and both tables, and ends with onDataLoaded(true). An empty
 * page restores orderL2 from resetOrder instead. Each error callback hides the shared progress
 * indicator before the inherited ErrorDialogHandler handling runs.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.QuoteTableFiller;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.packet.StockPageData;
import com.fennovik.common.protocol.net.PacketRequest;

final class ShiChangResponseHandler extends ErrorDialogHandler {
    final HQShiChangActivity shiChangActivity;

    public ShiChangResponseHandler(final HQShiChangActivity shiChangActivity, final Activity activity) {
        super(activity);
        this.shiChangActivity = shiChangActivity;
    }

    @Override
	protected final void onServerError(final PacketRequest pr) {
        HQShiChangActivity.hideProgress();
        super.onServerError(pr);
    }

    @Override
	protected final void onSuccess(final PacketRequest pr, final ResponseData rsp) {
        if (shiChangActivity.acceptingResponses) {
        	// pageData is stored on the activity even when the page turns out to be empty.
        	shiChangActivity.pageData = (StockPageData)rsp;
            if (shiChangActivity.pageData.rowCount == 0) {
                // onLoad runs only when orderL2 is still 0 at the time of an empty reply. Either
                // way, orderL2 then falls back to resetOrder; a value of 40 becomes resetOrder
                // without an onLoad call.
                if (shiChangActivity.orderL2 == 0) {
                	shiChangActivity.onLoad();
                }
                shiChangActivity.orderL2 = shiChangActivity.resetOrder;
                HQShiChangActivity.hideProgress();
            } else {
                // Logs the previous orderL2 next to the reply's orderValue, so this line must stay
                // ahead of the assignment that overwrites orderL2.
                System.out.println(String.format("应答，beginIndex = %s,hqpx.req_wFrom=%s", shiChangActivity.orderL2, shiChangActivity.pageData.orderValue));
                shiChangActivity.orderL2 = shiChangActivity.pageData.orderValue;
                shiChangActivity.shiChangIndex = shiChangActivity.pageData.rowCount;
                shiChangActivity.cellTexts = new String[shiChangActivity.pageData.rowCount][shiChangActivity.columnCount];
                shiChangActivity.cellFlags = new int[shiChangActivity.pageData.rowCount][shiChangActivity.flagColumnCount];
                // 107 is passed through as the type argument. The tables must be filled here,
                // before setTableData reads them.
                QuoteTableFiller.fillStockRowsByType(shiChangActivity.pageData, shiChangActivity.cellTexts, shiChangActivity.cellFlags, 107);
                shiChangActivity.setTableData(shiChangActivity.cellTexts, shiChangActivity.cellFlags, shiChangActivity.orderL2);
                // Registered under SHICHANG with shiChangIndex, which was just set to the page's
                // rowCount.
                KActivityMgr.fillRows(shiChangActivity.pageData, shiChangActivity.shiChangIndex, "SHICHANG");
                HQShiChangActivity.hideProgress();
                shiChangActivity.onDataLoaded(true);
            }
        }
    }

    @Override
	protected final void onParseError(final PacketRequest pr) {
        HQShiChangActivity.hideProgress();
        super.onParseError(pr);
    }

    @Override
	protected final void onConnError(final PacketRequest pr) {
        HQShiChangActivity.hideProgress();
        super.onConnError(pr);
    }

    @Override
	protected final void onNetError(final PacketRequest pr) {
        HQShiChangActivity.hideProgress();
        super.onNetError(pr);
    }

    @Override
	protected final void onSentTimeout(final PacketRequest pr) {
        HQShiChangActivity.hideProgress();
        super.onSentTimeout(pr);
    }
}
