/*
 * Applies the reply to an HQQiHuoActivity quote request. On success it casts the reply to
 * IndexQuotePacket, sizes two row tables on the activity from the packet's count, fills them
 * through QuoteTableFiller and hands them to the activity's table. Each failure callback hides the
 * shared progress indicator and then runs the inherited ErrorDialogHandler handling. The handler
 * keeps no state beyond the activity it writes into.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.QuoteTableFiller;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.packet.IndexQuotePacket;
import com.fennovik.common.protocol.net.PacketRequest;

final class QiHuoResponseHandler extends ErrorDialogHandler {
    final HQQiHuoActivity qiHuoActivity;

    public QiHuoResponseHandler(final HQQiHuoActivity qiHuoActivity, final Activity activity) {
        super(activity);
        this.qiHuoActivity = qiHuoActivity;
    }

    @Override
	protected final void onServerError(final PacketRequest pr) {
        // Progress is hidden before delegating, so the indicator is already down when the
        // inherited error handling runs.
        HQQiHuoActivity.hideProgress();
        super.onServerError(pr);
    }

    @Override
	protected final void onSuccess(final PacketRequest pr, final ResponseData rsp) {
        qiHuoActivity.qihuoData = (IndexQuotePacket)rsp;
        // A reply with zero rows leaves the activity's previous tables, orderL2 and progress
        // indicator untouched, and onDataLoaded is not called.
        if (qiHuoActivity.qihuoData.count != 0) {
        	qiHuoActivity.orderL2 = qiHuoActivity.qihuoData.count;
            // Both tables get one row per packet entry: texts are columnCount wide and flags are
            // flagColumnCount wide. A packet with count 5 gives a 5 x columnCount text table.
            qiHuoActivity.cellTexts = new String[qiHuoActivity.qihuoData.count][qiHuoActivity.columnCount];
            qiHuoActivity.qihuoIndex = qiHuoActivity.qihuoData.count;
            qiHuoActivity.cellFlags = new int[qiHuoActivity.qihuoData.count][qiHuoActivity.flagColumnCount];
            // The arrays are filled here, before setTableData, so the activity receives filled
            // rows rather than empty ones.
            QuoteTableFiller.fillQuoteRows(qiHuoActivity.qihuoData, qiHuoActivity.cellTexts, qiHuoActivity.cellFlags);
            qiHuoActivity.setTableData(qiHuoActivity.cellTexts, qiHuoActivity.cellFlags, qiHuoActivity.orderL2);
            // KActivityMgr receives the same packet under the key QIHUO, with qihuoIndex just set
            // to the packet's count.
            KActivityMgr.fillRows(qiHuoActivity.qihuoData, qiHuoActivity.qihuoIndex, "QIHUO");
            HQQiHuoActivity.hideProgress();
            // Runs only after the tables are installed and progress is hidden.
            qiHuoActivity.onDataLoaded(true);
        }
    }

    @Override
	protected final void onParseError(final PacketRequest pr) {
        HQQiHuoActivity.hideProgress();
        super.onParseError(pr);
    }

    @Override
	protected final void onConnError(final PacketRequest pr) {
        HQQiHuoActivity.hideProgress();
        super.onConnError(pr);
    }

    @Override
	protected final void onNetError(final PacketRequest pr) {
        HQQiHuoActivity.hideProgress();
        super.onNetError(pr);
    }

    @Override
	protected final void onSentTimeout(final PacketRequest pr) {
        HQQiHuoActivity.hideProgress();
        super.onSentTimeout(pr);
    }
}
