/*
 * Runs when the user confirms the cancel dialog: it shows progress, builds a cancel request from
 * the checked rows and session values, and hands it to the activity to send. Exactly one checked
 * row uses buildBatchRequestWithExtras with that row's contract name and the full extendDates
 * array. Every other selection size uses buildBatchRequest with all selected order numbers. Both
 * requests name the activity's cancelCallback as client, so CancelOrderCallback handles the reply.
 * The request is stored in activity.recordRequest before sendCancelRequest is called and set to
 * null after it.
 */
package com.fennovik.android.phone.jy.activity;


import android.content.DialogInterface;

import com.fennovik.android.phone.AppSession;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.viewadapter.JYSLV_Many_Cancellations_Adapter;
import com.fennovik.common.protocol.packet.factory.RequestFactory;
import com.fennovik.common.request.Priority;
import com.fennovik.common.trade.config.LoginSession;

/**
 * 撤单确认按钮事件对象
 */
final class CancelOrderConfirmListener implements DialogInterface.OnClickListener {
    final CancelOrderClickListener clickListener;

    CancelOrderConfirmListener(CancelOrderClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Refreshes the timeout mark, as the dismiss listener also does, so either dialog button
        // counts as activity.
        TradeTimeoutConfig.markRefresh();
        JYWTCDActivity activity = clickListener.activity;
        JYBaseActivity.showProgress(activity);

        // Only a size of exactly one takes the single-row path; every other size goes to the batch
        // branch.
        if (JYWTCDActivity.collectSelectedIndexes(activity, 
                JYSLV_Many_Cancellations_Adapter.getCheckedMap()).size() == 1) {// 单条撤销
            // B61 and B62 come from holderCodes and exchangeTypes at the first selected index;
            // CancelQueryCallback fills those arrays from contractData.extendDates and statuses.
            String B61 = activity.holderCodes[JYWTCDActivity.collectSelectedIndexes(activity, JYSLV_Many_Cancellations_Adapter.getCheckedMap()).get(0)];
            String B62 = activity.exchangeTypes[JYWTCDActivity.collectSelectedIndexes(activity, JYSLV_Many_Cancellations_Adapter.getCheckedMap()).get(0)];
            // Session values are read from LoginSession and AppSession on every confirm, so they
            // reflect the current login at send time.
            String B35 = LoginSession.getSessionKeyByType(1);
            String B90 = AppSession.getSessionId();
            String n_sSvrExt = LoginSession.getSecondExtraFlag();
            String U10 = LoginSession.getAccountByType(1);
            String T11 = "0";
            // A single row is sent as a batch of one with a one-element order-number array.
            short batchCount = 1;

            String[] T12 = new String[1];
            T12[0] = activity.orderNumbers[JYWTCDActivity.collectSelectedIndexes(activity, JYSLV_Many_Cancellations_Adapter.getCheckedMap()).get(0)];

            // rowCount and sPars carry the whole extendDates array, not only the selected entry;
            // the cast to short keeps only the low 16 bits of lengths above 32767.
            short rowCount = (short) activity.contractData.extendDates.length;
            String[] sPars = activity.contractData.extendDates;
            String C49 = activity.contractData.contractNames[JYWTCDActivity.collectSelectedIndexes(activity, 
                    JYSLV_Many_Cancellations_Adapter.getCheckedMap()).get(0)];
            String sPub = JYWTCDActivity.filterTypeCode(C49);
            CancelOrderCallback client = activity.cancelCallback;

            activity.recordRequest = RequestFactory.buildBatchRequestWithExtras("Z", B61, B62, B35,
                    B90, n_sSvrExt, U10, T11, batchCount, T12, rowCount,
                    sPars, sPub, client, Priority.normal, "jy_wtqr_one"
                    , 3);

        } else {// 批量撤单
            // In the batch path, B61 and B62 are still taken from the first selected row only,
            // alongside the same session values.
            String B61 = activity.holderCodes[JYWTCDActivity.collectSelectedIndexes(activity, JYSLV_Many_Cancellations_Adapter.getCheckedMap()).get(0)];
            String B62 = activity.exchangeTypes[JYWTCDActivity.collectSelectedIndexes(activity, JYSLV_Many_Cancellations_Adapter.getCheckedMap()).get(0)];
            String B35 = LoginSession.getSessionKeyByType(1);
            String B90 = AppSession.getSessionId();

            String n_sSvrExt = LoginSession.getSecondExtraFlag();
            String U10 = LoginSession.getAccountByType(1);
            String T11 = "0";
            // batchCount is the number of checked rows, and getSelectedOrderNumbers builds T12 from those same
            // positions.
            short batchCount = (short) JYWTCDActivity.collectSelectedIndexes(activity, 
                            JYSLV_Many_Cancellations_Adapter.getCheckedMap())
                    .size();

            String[] T12 = JYWTCDActivity.getSelectedOrderNumbers(activity, JYWTCDActivity.collectSelectedIndexes(activity, JYSLV_Many_Cancellations_Adapter
                            .getCheckedMap()));

            CancelOrderCallback client = activity.cancelCallback;
            activity.recordRequest = RequestFactory.buildBatchRequest("Z", B61, B62, B35, B90,
                    n_sSvrExt, U10, T11, batchCount, T12, client,
                    Priority.normal, "jy_wtqr_one");
        }

        // 设置为未选中状态
        activity.selectedPosition = -1;
        // sendCancelRequest is called while recordRequest still holds the built request; it is
        // cleared only afterwards.
        JYWTCDActivity.sendCancelRequest(activity);
        // pendingRefresh makes CancelQueryCallback, on an empty reply, clear the flag and call
        // onLoad an extra time.
        activity.pendingRefresh = true;
        activity.recordRequest = null;
    }
}
