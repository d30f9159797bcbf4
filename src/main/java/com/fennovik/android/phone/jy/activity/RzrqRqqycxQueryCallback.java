/*
 * Handles the response of the margin query for JY_RZRQ_RQQYCXActivity. On success it stores the
 * AccountData on the activity, sizes text and type grids from recordCount and the activity's two
 * column counts, lets TableFiller2 fill them, clears any row selection and passes the grids to
 * setData. Every error hook dismisses the loading dialog and sets isRequesting to false before the
 * ErrorDialogHandler version runs, while success sets it to true.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.graphics.Color;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.TableFiller2;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.packet.AccountData;
import custom.android.util.ToastUtil;

/**
 * 融资融券查询结果回调
 */
final class RzrqRqqycxQueryCallback extends ErrorDialogHandler {
    final private JY_RZRQ_RQQYCXActivity rqqycxActivity;

    public RzrqRqqycxQueryCallback(JY_RZRQ_RQQYCXActivity jy_rzrq_rqqycxActivity, Activity activity) {
        super(activity);
        rqqycxActivity = jy_rzrq_rqqycxActivity;
    }

    @Override
    protected void onServerError(PacketRequest packet) {
        JY_RZRQ_RQQYCXActivity.dismissLoadingDialog();
        rqqycxActivity.isRequesting = false;
        super.onServerError(packet);
    }


    @Override
    protected void onSuccess(PacketRequest request, ResponseData entity) {
        rqqycxActivity.dataQuery = (AccountData) entity;
        rqqycxActivity.isRequesting = true;
        // The two grids can differ in width: texts use stringColumnCount and types use
        // flagColumnCount.
        rqqycxActivity.cellTexts = new String[rqqycxActivity.dataQuery.recordCount][rqqycxActivity.stringColumnCount];
        rqqycxActivity.cellTypes = new int[rqqycxActivity.dataQuery.recordCount][rqqycxActivity.flagColumnCount];
        // This branch does not return: the zero-row grids still go through fillAccount and setData
        // below, so the table is replaced with an empty one and the dialog is dismissed a second
        // time.
        if (rqqycxActivity.dataQuery.recordCount == 0) {

            JY_RZRQ_RQQYCXActivity.dismissLoadingDialog();
            // 无数据时
            ToastUtil.show(rqqycxActivity, ResourceHelper.getString(R.string.trade_no_data));
            rqqycxActivity.resultAdapter.notifyDataSetInvalidated();
            rqqycxActivity.highlightPosition = rqqycxActivity.selectedPosition = -1;
        }

        TableFiller2.fillAccount(rqqycxActivity.dataQuery, rqqycxActivity.cellTexts, rqqycxActivity.cellTypes);

        // The selection is reset on every success, so the next click starts from no selection; the
        // remembered view is whitened before its reference is dropped by setting selectedView to
        // null.
        if (null != rqqycxActivity.selectedView) {
            rqqycxActivity.selectedView.setBackgroundColor(Color.WHITE);
        }
        rqqycxActivity.highlightPosition = rqqycxActivity.selectedPosition = -1;

        rqqycxActivity.selectedView = null;
        rqqycxActivity.setData(rqqycxActivity.cellTexts, rqqycxActivity.cellTypes);

        JY_RZRQ_RQQYCXActivity.dismissLoadingDialog();

    }


    @Override
    protected void onParseError(PacketRequest packet) {
        JY_RZRQ_RQQYCXActivity.dismissLoadingDialog();
        rqqycxActivity.isRequesting = false;
        super.onParseError(packet);
    }

    @Override
    protected void onConnError(PacketRequest packet) {
        JY_RZRQ_RQQYCXActivity.dismissLoadingDialog();
        rqqycxActivity.isRequesting = false;
        super.onConnError(packet);
    }

    @Override
    protected void onNetError(PacketRequest packet) {
        JY_RZRQ_RQQYCXActivity.dismissLoadingDialog();
        rqqycxActivity.isRequesting = false;
        super.onNetError(packet);
    }

    @Override
    protected void onSentTimeout(PacketRequest packet) {
        JY_RZRQ_RQQYCXActivity.dismissLoadingDialog();
        rqqycxActivity.isRequesting = false;
        super.onSentTimeout(packet);
    }
}
