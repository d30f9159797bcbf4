/*
 * Receives the fixed investment query response for FundDTCXActivity. On success it stores the
 * response as request, copies its columns into the static DtcxHoldingCache, builds the table cell
 * arrays, clears any row selection and reloads the list. On failure it dismisses progress and
 * clears isLoading before ErrorDialogHandler handles the error. DtcxClickListener checks isLoading
 * and request before allowing revokes.
 */
package com.fennovik.android.phone.fund.activity;

import android.app.Activity;
import android.graphics.Color;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.TableFiller;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.message.AccountDetailResponse;

import custom.android.util.ToastUtil;

/**
 * 定投查询的回调：填充列表数据
 */
final class DtcxRequestCallback extends ErrorDialogHandler {
    public DtcxRequestCallback(FundDTCXActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected final void onServerError(PacketRequest packetRequest) {
        // Failure paths leave request and the cache as they were; only isLoading changes, which
        // makes the single revoke button's toast report no data.
        activity.dismissProgress();
        activity.isLoading = false; //数据请求失败时候不可以执行点击事件
        super.onServerError(packetRequest);
    }

    @Override
    protected final void onSuccess(PacketRequest packetRequest, ResponseData responseData) {
        activity.request = (AccountDetailResponse) responseData;
        activity.isLoading = true;
        // Cell arrays are sized count rows by the activity's column counts, so a count of 0 yields
        // empty arrays rather than null.
        activity.cellTexts = new String[activity.request.count][activity.textColumnCount];
        activity.cellValues = new int[activity.request.count][activity.valueColumnCount];

        // An empty result shows a toast and invalidates the adapter but does not return, so the
        // cache copy and table reload below still run and the list ends up empty.
        if (activity.request.count == 0) {
            activity.dismissProgress();
            ToastUtil.show(activity, ResourceHelper.getString(R.string.dtcx_no_data));
            activity.listAdapter.notifyDataSetInvalidated();
            activity.selectedPosition = -1;
            activity.lastSelectedPosition = -1;
        }
        // The cache mirrors this response so the revoke dialog and the revoke request index the
        // same rows; fundAccounts takes the column the table shows as 基金账号 (its kind 3).
        DtcxHoldingCache.contractNos = activity.request.contractNos;
        DtcxHoldingCache.fundCodes = activity.request.fundCodes;
        DtcxHoldingCache.fundNames = activity.request.fundNames;
        DtcxHoldingCache.accountNos = activity.request.fundAccounts;
        DtcxHoldingCache.deductCycles = activity.request.deductCycles;
        DtcxHoldingCache.sendDays = activity.request.sendDays;
        DtcxHoldingCache.periodAmounts = activity.request.periodAmounts;
        DtcxHoldingCache.endConditions = activity.request.endConditions;
        DtcxHoldingCache.endFlags = activity.request.endFlags;
        DtcxHoldingCache.startDates = activity.request.startDates;
        DtcxHoldingCache.endDates = activity.request.endDates;
        DtcxHoldingCache.fundAccounts = activity.request.previousEquities;
        DtcxHoldingCache.endValues = activity.request.endValues;

        // TableFiller fills both arrays from the response in place, so the arrays must be
        // allocated before this call.
        TableFiller.fillSummaryRows(activity.request, activity.cellTexts, activity.cellValues);

        // The previously highlighted row view is painted white because the selection is dropped
        // just below.
        if (activity.selectedView != null) {
            activity.selectedView.setBackgroundColor(Color.WHITE);
        }

        activity.selectedPosition = activity.lastSelectedPosition = -1;
        activity.selectedView = null;
        // The list is reset, scrolled to row 0 and then given the new cells, so the new rows show
        // from the top with nothing selected.
        activity.listView.reset();
        activity.listView.scrollToRow(0);
        activity.refreshData(activity.cellTexts, activity.cellValues);
        activity.dismissProgress();
    }

    @Override
    protected final void onParseError(PacketRequest packetRequest) {
        activity.dismissProgress();
        activity.isLoading = false; //数据请求失败时候不可以执行点击事件
        super.onParseError(packetRequest);
    }

    @Override
    protected final void onConnError(PacketRequest packetRequest) {
        activity.dismissProgress();
        activity.isLoading = false; //数据请求失败时候不可以执行点击事件
        super.onConnError(packetRequest);
    }

    @Override
    protected final void onNetError(PacketRequest packetRequest) {
        activity.dismissProgress();
        activity.isLoading = false; //数据请求失败时候不可以执行点击事件
        super.onNetError(packetRequest);
    }

    @Override
    protected final void onSentTimeout(PacketRequest packetRequest) {
        activity.dismissProgress();
        activity.isLoading = false; //数据请求失败时候不可以执行点击事件
        super.onSentTimeout(packetRequest);
    }

    final FundDTCXActivity activity;
}
