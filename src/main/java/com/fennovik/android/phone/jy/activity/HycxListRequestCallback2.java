/*
 * Receives the contract list query response for the list activity. On success it stores the
 * response as queryParams and sizes cellTexts and cellValues by recordCount. It then fills them
 * with a TableFiller2 routine chosen by contractType, relabels the buttons from record 0, clears
 * the old selection and passes the tables to setData. Each of the five failure callbacks runs the
 * base handler, sets scrollEnabled to false and dismisses loading, while success sets
 * scrollEnabled to true.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.TableFiller2;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.QueryHelper;
import com.fennovik.common.protocol.net.PacketRequest;

import custom.android.util.ToastUtil;

final class HycxListRequestCallback2 extends ErrorDialogHandler {

    final MyJY_RZRQ_HYCXListActivity activity;

    public HycxListRequestCallback2(MyJY_RZRQ_HYCXListActivity activity, final Activity hostActivity) {
        super(hostActivity);

        this.activity = activity;
    }

    @Override
    protected void onServerError(final PacketRequest request) {
        super.onServerError(request);

        activity.scrollEnabled = false;

        activity.dismissLoading();
    }

    @Override
    protected void onSuccess(final PacketRequest request, final ResponseData responseData) {
        // Stored first because the label checks below and the row click listener read statusFlags
        // and contractTypes from it.
        activity.queryParams = (QueryHelper) responseData;
        activity.scrollEnabled = true;

        // One row per record: cellTexts gets columnCount strings and cellValues gets rowCount
        // ints. For example, 5 records with 8 columns give a 5 by 8 text table. A negative count
        // throws NegativeArraySizeException here.
        activity.cellTexts = new String[activity.queryParams.recordCount][activity.columnCount];
        activity.cellValues = new int[activity.queryParams.recordCount][activity.rowCount];

        final short resultCount = activity.queryParams.recordCount;

        Log.i("success:", activity.endDate);
        // An empty result shows the NoResult toast, invalidates the adapter and clears the
        // selection indices without calling setData.
        if (resultCount == 0) {
            activity.dismissLoading();
            ToastUtil.show(activity, ResourceHelper.getString(R.string.NoResult));
            activity.resultAdapter.notifyDataSetInvalidated();
            activity.selectedPosition = activity.selectedIndex = -1;
        } else {
            // Shown for every non-empty result; only the contractType "1" branch below hides it
            // again.
            activity.emptyLayout.setVisibility(View.VISIBLE);
            // contractType "02" uses fillQuote; any other value uses fillQuoteDetail.
            if (activity.contractType.equals("02")) {
                TableFiller2.fillQuote(activity.queryParams, activity.cellTexts, activity.cellValues);
            } else {
                TableFiller2.fillQuoteDetail(activity.queryParams, activity.cellTexts, activity.cellValues);
            }
            // Applies the row click listener's label rules to record 0, so the buttons match the
            // list before any tap.
            if (!activity.queryParams.statusFlags[0].equals("1") && (activity.direction != null && activity.direction.equals(""))) {
                activity.filterButton.setVisibility(View.VISIBLE);
                activity.actionButton.setVisibility(View.VISIBLE);
                activity.sortButton.setText("买券还券");
                activity.filterButton.setText("卖券还款");
                activity.searchButton.setText("直接还款");
                activity.actionButton.setText("直接还券");
            } else if (!activity.queryParams.statusFlags[0].equals("1") && activity.queryParams.contractTypes[0].equals("0")) {
                activity.sortButton.setText("卖券还款");
                activity.searchButton.setText("直接还款");
                // 直接还款
            } else if (!activity.queryParams.statusFlags[0].equals("1") && activity.queryParams.contractTypes[0].equals("1")) {
                activity.sortButton.setText("买券还券");
                activity.searchButton.setText("直接还券");
                // Only this branch marks index 0 in the adapter; the activity's own indices are
                // still reset to -1 below.
                activity.resultAdapter.setSelectedIndex(0);
                // 直接还券
            } else if (activity.contractType.equals("1")) {
                activity.emptyLayout.setVisibility(View.GONE);
            }

            // The old highlighted view is whitened before its reference is dropped, otherwise it
            // would keep the highlight color.
            if (activity.selectedRow != null) {
                activity.selectedRow.setBackgroundColor(Color.WHITE);
            }

            /**
             * 每次查询时重置选中行
             */
            activity.selectedPosition = activity.selectedIndex = -1;
            activity.selectedRow = null;
            // The list returns to row 0 before setData binds the new rows.
            activity.resultListView.reset();
            activity.resultListView.scrollToRow(0);
            activity.setData(activity.cellTexts, activity.cellValues);
            activity.dismissLoading();

        }
    }

    /**
     * Parse, connection, network and send-timeout failures are handled the same way as a server
     * error.
     */
    @Override
    protected void onParseError(final PacketRequest request) {
        super.onParseError(request);
        activity.scrollEnabled = false;

        activity.dismissLoading();
    }

    @Override
    protected void onConnError(final PacketRequest request) {
        super.onConnError(request);
        activity.scrollEnabled = false;

        activity.dismissLoading();
    }

    @Override
    protected void onNetError(final PacketRequest request) {
        super.onNetError(request);
        activity.scrollEnabled = false;

        activity.dismissLoading();
    }

    @Override
    protected void onSentTimeout(final PacketRequest request) {
        super.onSentTimeout(request);
        activity.scrollEnabled = false;

        activity.dismissLoading();
    }
}
