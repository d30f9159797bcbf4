/*
 * Handles the early repurchase list reply. On success it keeps the SecurityInfo, sets scrolled,
 * and points five column arrays of the activity at the reply's arrays. It then builds cell and
 * colour tables of rowCount by columnCount20, clears selection and highlight, rewinds the list and
 * passes it the new tables. Each error path closes the loading dialog and clears scrolled before
 * ErrorDialogHandler takes over.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.app.Activity;
import android.graphics.Color;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.SecurityInfo;
import com.fennovik.common.protocol.net.PacketRequest;
import custom.android.util.ToastUtil;

/**
 * 提前购回列表查询执行后的回调类
 *
 */
final class TqghQueryCallback extends ErrorDialogHandler {
  final JY_BJHG_TQGHActivity tqghActivity;

  // ******************************************************************************
  public TqghQueryCallback(JY_BJHG_TQGHActivity tqghActivity, Activity activity) {
    super(activity);
    this.tqghActivity = tqghActivity;
  }
  
  // **************************************************************************

  @Override
  protected final void onSuccess(PacketRequest request, ResponseData response) {
    tqghActivity.requestCallback = (SecurityInfo) response;
    tqghActivity.scrolled = true;
    // The submit and confirm listeners index these five arrays with lastRow, so they need one
    // entry per table row.
    tqghActivity.states = tqghActivity.requestCallback.productCodes;
    tqghActivity.stockCodes = tqghActivity.requestCallback.productNames;
    tqghActivity.stockNames = tqghActivity.requestCallback.dealQuantities;
    tqghActivity.prices = tqghActivity.requestCallback.dealDates;
    tqghActivity.volumes = tqghActivity.requestCallback.dealNumbers;

    // With zero rows this toast is shown, yet execution carries on below, so zero-row tables are
    // still built and passed to setData.
    if (tqghActivity.requestCallback.rowCount == 0) {
      JY_BJHG_TQGHActivity.dismissLoadingDialog();
      ToastUtil.show(activity, ResourceHelper.getString(2131296438));
      tqghActivity.resultAdapter.notifyDataSetInvalidated();
      tqghActivity.lastRow = tqghActivity.selectedRow = -1;
    }
    
    // Example: 4 rows give two 4 by columnCount20 arrays, which TableFormatter fills from the
    // reply.
    tqghActivity.rowData = new String[tqghActivity.requestCallback.rowCount][tqghActivity.columnCount20];
    tqghActivity.rowColors = new int[tqghActivity.requestCallback.rowCount][tqghActivity.columnCount20];
    TableFormatter.fillSecurityInfoRows(tqghActivity.requestCallback, tqghActivity.rowData, tqghActivity.rowColors);
    
    if (tqghActivity.highlightRow != null) tqghActivity.highlightRow.setBackgroundColor(Color.WHITE);
    // Both indexes go to -1 because the new rows replace the old ones, so submit shows a toast
    // until a row of the new list is clicked.
    tqghActivity.lastRow = tqghActivity.selectedRow = -1;
    tqghActivity.highlightRow = null;
    tqghActivity.resultListView.reset();
    tqghActivity.resultListView.scrollToRow(0);// 滚动到最顶端.....
    
    tqghActivity.setData(tqghActivity.rowData, tqghActivity.rowColors);
    JY_BJHG_TQGHActivity.dismissLoadingDialog();
  } // end of onSuccess(PacketRequest request, ResponseData response)

  @Override
  protected final void onServerError(PacketRequest request) {
    JY_BJHG_TQGHActivity.dismissLoadingDialog();
    // With scrolled false, the submit button shows the no-matching-data toast instead of asking
    // the user to pick a row.
    tqghActivity.scrolled = false;
    super.onServerError(request);
  }

  @Override
  protected final void onParseError(PacketRequest request) {
    JY_BJHG_TQGHActivity.dismissLoadingDialog();
    tqghActivity.scrolled = false;
    super.onParseError(request);
  }

  @Override
  protected final void onConnError(PacketRequest request) {
    JY_BJHG_TQGHActivity.dismissLoadingDialog();
    tqghActivity.scrolled = false;
    super.onConnError(request);
  }

  @Override
  protected final void onNetError(PacketRequest request) {
    JY_BJHG_TQGHActivity.dismissLoadingDialog();
    tqghActivity.scrolled = false;
    super.onNetError(request);
  }

  @Override
  protected final void onSentTimeout(PacketRequest request) {
    JY_BJHG_TQGHActivity.dismissLoadingDialog();
    tqghActivity.scrolled = false;
    super.onSentTimeout(request);
  }
}
