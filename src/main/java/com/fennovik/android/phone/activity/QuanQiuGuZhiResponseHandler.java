/*
 * Applies the reply to an HQQuanQiuGuZhiActivity page request. A StockPageData with rows is turned
 * into text and flag tables through QuoteTableFiller.fillStockPrices and installed on the
 * activity. Each error callback hides the shared progress indicator before the inherited
 * ErrorDialogHandler handling runs.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.QuoteTableFiller;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.packet.StockPageData;
import com.fennovik.common.protocol.net.PacketRequest;

final class QuanQiuGuZhiResponseHandler extends ErrorDialogHandler {
    final HQQuanQiuGuZhiActivity quanQiuGuZhiActivity;

    public QuanQiuGuZhiResponseHandler(final HQQuanQiuGuZhiActivity quanQiuGuZhiActivity, final Activity activity) {
        super(activity);
        this.quanQiuGuZhiActivity = quanQiuGuZhiActivity;
    }

    @Override
	protected final void onServerError(final PacketRequest pr) {
        HQQuanQiuGuZhiActivity.hideProgress();
        super.onServerError(pr);
    }

    @Override
	protected final void onSuccess(final PacketRequest pr, final ResponseData rsp) {
        final StockPageData stockPageData = (StockPageData)rsp;
        // An empty page changes nothing and leaves the progress indicator showing.
        if (stockPageData.rowCount != 0) {
        	// Here orderL2 takes the page's orderValue, whereas the QiHuo handler uses the row
        	// count; the value is then passed on to setTableData.
        	quanQiuGuZhiActivity.orderL2 = stockPageData.orderValue;
            quanQiuGuZhiActivity.cellTexts = new String[stockPageData.rowCount][quanQiuGuZhiActivity.columnCount];
            // Both tables here are sized by columnCount, so they share one shape; a page of 8 rows
            // gives two 8 x columnCount arrays.
            quanQiuGuZhiActivity.cellFlags = new int[stockPageData.rowCount][quanQiuGuZhiActivity.columnCount];
            QuoteTableFiller.fillStockPrices(stockPageData, quanQiuGuZhiActivity.cellTexts, quanQiuGuZhiActivity.cellFlags);
            quanQiuGuZhiActivity.setTableData(quanQiuGuZhiActivity.cellTexts, quanQiuGuZhiActivity.cellFlags, quanQiuGuZhiActivity.orderL2);
            // Rows are registered with KActivityMgr under the key DAPAN, using the page's own
            // rowCount.
            KActivityMgr.fillRows(stockPageData, stockPageData.rowCount, "DAPAN");
            // No onDataLoaded call follows, so hiding the indicator is the last step of a
            // successful load.
            HQQuanQiuGuZhiActivity.hideProgress();
        }
    }

    @Override
	protected final void onParseError(final PacketRequest pr) {
        HQQuanQiuGuZhiActivity.hideProgress();
        super.onParseError(pr);
    }

    @Override
	protected final void onConnError(final PacketRequest pr) {
        HQQuanQiuGuZhiActivity.hideProgress();
        super.onConnError(pr);
    }

    @Override
	protected final void onNetError(final PacketRequest pr) {
        HQQuanQiuGuZhiActivity.hideProgress();
        super.onNetError(pr);
    }

    @Override
	protected final void onSentTimeout(final PacketRequest pr) {
        HQQuanQiuGuZhiActivity.hideProgress();
        super.onSentTimeout(pr);
    }
}
