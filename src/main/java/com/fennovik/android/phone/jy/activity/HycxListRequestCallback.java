/*
 * Receives the contract list query result and drives the list screen's state. Each failure hook
 * runs the ErrorDialogHandler handling, clears isFirstLoad to mark that no result is loaded, and
 * dismisses the loading dialog. On success the response becomes the activity's queryHelper and the
 * backing arrays are sized from its row count. An empty result is then reported; otherwise the
 * rows are converted, the buttons relabeled and the list reset to its top with no selection.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.util.Log;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.TableFiller2;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.packet.QueryHelper;
import custom.android.util.ToastUtil;

import java.lang.reflect.Array;

final class HycxListRequestCallback extends ErrorDialogHandler
{
  final JY_RZRQ_HYCXListActivity activity;

  public HycxListRequestCallback(JY_RZRQ_HYCXListActivity listActivity, Activity hostActivity)
  {
    super(hostActivity);
    this.activity = listActivity;
  }

  @Override
  protected final void onConnError(PacketRequest request)
  {
    super.onConnError(request);
    this.activity.isFirstLoad = false;
    JY_RZRQ_HYCXListActivity.dismissLoadingDialog();
  }

  @Override
  protected final void onNetError(PacketRequest request)
  {
    super.onNetError(request);
    this.activity.isFirstLoad = false;
    JY_RZRQ_HYCXListActivity.dismissLoadingDialog();
  }

  @Override
  protected final void onParseError(PacketRequest request)
  {
    super.onParseError(request);
    this.activity.isFirstLoad = false;
    JY_RZRQ_HYCXListActivity.dismissLoadingDialog();
  }

  @Override
  protected final void onSentTimeout(PacketRequest request)
  {
    super.onSentTimeout(request);
    this.activity.isFirstLoad = false;
    JY_RZRQ_HYCXListActivity.dismissLoadingDialog();
  }

  @Override
  protected final void onServerError(PacketRequest request)
  {
    super.onServerError(request);
    this.activity.isFirstLoad = false;
    JY_RZRQ_HYCXListActivity.dismissLoadingDialog();
  }

  @Override
  protected final void onSuccess(PacketRequest request, ResponseData response)
  {
    this.activity.queryHelper = ((QueryHelper)response);
    this.activity.isFirstLoad = true;
    // Array.newInstance with two lengths builds a rectangular array. With 5 rows, cellTexts is 5
    // by totalColumnCount and numericData is 5 by columnCount, and TableFiller2 fills both later.
    this.activity.cellTexts = ((String[][])Array.newInstance(String.class, new int[] { this.activity.queryHelper.rowCount, this.activity.totalColumnCount }));
    this.activity.numericData = ((int[][])Array.newInstance(Integer.TYPE, new int[] { this.activity.queryHelper.rowCount, this.activity.columnCount }));
    short s = this.activity.queryHelper.rowCount;
    Log.i("success:", this.activity.endDate);
    // With zero rows isFirstLoad is still true, so HycxListButtonListener sees rowCount 0 and
    // shows its no-data toast rather than asking for a row.
    if (s == 0)
    {
      JY_RZRQ_HYCXListActivity.dismissLoadingDialog();
      ToastUtil.show(this.activity, ResourceHelper.getString(2131296438));
      this.activity.resultAdapter.notifyDataSetInvalidated();
      this.activity.selectedPosition = -1;
      this.activity.highlightPosition = -1;
      return;
    }
    // Visibility 0 is View.VISIBLE. The filter layout is shown for every non-empty result and
    // hidden again (8, View.GONE) only by the listType "1" branch below.
    this.activity.listFilterLayout.setVisibility(0);
    TableFiller2.fillQuote(this.activity.queryHelper, this.activity.cellTexts, this.activity.numericData);
    // The labels depend on the first row only: row 0's status flag, the direction and row 0's
    // contract type.
    if ((!this.activity.queryHelper.statusFlags[0].equals("1")) && (this.activity.direction != null) && (this.activity.direction.equals("")))
    {
      this.activity.btnMiddle.setVisibility(0);
      this.activity.btnTop.setVisibility(0);
      this.activity.btnExtra.setText("买券还券");
      this.activity.btnMiddle.setText("卖券还款");
      this.activity.btnBottom.setText("直接还款");
      this.activity.btnTop.setText("直接还券");
    }
    else if ((!this.activity.queryHelper.statusFlags[0].equals("1")) && (this.activity.queryHelper.contractTypes[0].equals("0")))
    {
      this.activity.btnExtra.setText("卖券还款");
      this.activity.btnBottom.setText("直接还款");
    }
    else if ((!this.activity.queryHelper.statusFlags[0].equals("1")) && (this.activity.queryHelper.contractTypes[0].equals("1")))
    {
      this.activity.btnExtra.setText("买券还券");
      this.activity.btnBottom.setText("直接还券");
      this.activity.resultAdapter.setSelectedIndex(0);
    }
    else if (this.activity.listType.equals("1"))
    {
      this.activity.listFilterLayout.setVisibility(8);
    }
    // Any selection from the previous result is dropped before the new data is bound: the old
    // selected view loses its tint and both indexes return to -1.
    if (this.activity.selectedView != null)
      this.activity.selectedView.setBackgroundColor(-1);
    this.activity.selectedPosition = -1;
    this.activity.highlightPosition = -1;
    this.activity.selectedView = null;
    // The list view is reset and scrolled to row 0 before setData installs the new cells; the
    // loading dialog closes last.
    this.activity.resultListView.reset();
    this.activity.resultListView.scrollToRow(0);
    this.activity.setData(this.activity.cellTexts, this.activity.numericData);
    JY_RZRQ_HYCXListActivity.dismissLoadingDialog();
  }
}
