/*
 * Shows orders in a table where the user picks a row, with "撤单" and "全撤" buttons that share
 * cancelListener. onResume shows a loading indicator, sends a "jydrwtcx" query through
 * TradeRequests.sendDetailedRequest with queryCallback, and resets the table to zero rows.
 * submitCancel sends whatever orderRequest holds at that moment. clearSelection and onScroll share
 * selectedView: clearSelection whitens the view and forgets it, and onScroll colours it according
 * to firstVisibleRow. initData hides the parts of the shared layout this page does not use.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.table.TableFiller2;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.packet.ContractData;
import com.fennovik.common.protocol.packet.RecordRequest;
import com.fennovik.common.trade.config.LoginSession;

import custom.android.widget.ScrollListView;

import java.lang.reflect.Array;

public class JY_RZRQ_WTCDActivity
  extends JYQueryActivity
  implements AbsListView.OnScrollListener
{
  String[] buyNames;
  String[] sellNames;
  String orderDate;
  private Button cancelAllButton;
  private Button hiddenButton;
  private Button cancelButton;
  int selectedRow;
  int pageSize;
  String[][] cellValues;
  int[][] cellColors;
  ContractData orderResult;
  private CancelClickListener2 cancelListener;
  boolean hasMore;
  int pageIndex6;
  private WtcdQueryCallback queryCallback;
  CancelResultCallback cancelCallback;
  RecordRequest orderRequest;
  int firstVisibleRow;
  View selectedView;
  String[] marketNames;
  String[] statusNames;
  String[] typeNames;
  String[] orderIds;
  String[] orderNames;
  int columnCount10;
  
  public JY_RZRQ_WTCDActivity()
  {
    // Both widths are 17, so cellValues and cellColors start as empty 0-by-17 tables that match
    // the headers given to the adapter.
    this.pageSize = 17;
    this.columnCount10 = 17;
    this.cellValues = new String[0][this.pageSize];
    this.cellColors = new int[0][this.columnCount10];
    this.orderResult = null;
    this.cancelListener = new CancelClickListener2(this);
    this.hasMore = false;
    this.pageIndex6 = 0;
    this.queryCallback = new WtcdQueryCallback(this, this);
    this.cancelCallback = new CancelResultCallback(this, this);
    this.orderRequest = null;
    pageIndex = 1248;
    // The tab bar is turned off in the constructor, before any view exists.
    setTabBarEnabled(false);
  }
  
  /**
   * Sends the orderRequest stored at call time, which starts as null in the constructor. Each call
   * makes a new CancelResultCallback instead of reusing cancelCallback.
   */
  // 撤单确认后取消当前行的高亮
  static void clearSelection(JY_RZRQ_WTCDActivity activity)
  {
    if (activity.selectedView != null) {
      // Color.WHITE is the same int as the -1 that onScroll uses, so the row ends up looking the
      // same either way.
      activity.selectedView.setBackgroundColor(android.graphics.Color.WHITE);
    }
    activity.selectedView = null;
    // -1 marks that no row is selected, matching the reset in onResume.
    activity.selectedRow = -1;
  }

  static void submitCancel(JY_RZRQ_WTCDActivity activity)
  {
    showWaitDialog(activity);
    TradeRequests.sendRecordRequest(activity.orderRequest, new CancelResultCallback(activity, activity));
  }
  
  @Override
  protected final int getLayoutId()
  {
    return 2130903053;
  }
  
  @Override
  protected final void initView()
  {
    super.initView();
    this.titlesQ2.setText("委托撤单");
    if (this.rightButton != null) {
      this.rightButton.setText(ResourceHelper.getString(2131296351));
    }
  }
  
  @Override
  protected final void initData()
  {
    super.initData();
    this.cancelAllButton = ((Button)findViewById(2131361837));
    this.hiddenButton = ((Button)findViewById(2131361836));
    this.cancelButton = ((Button)findViewById(2131361835));
    this.cancelButton.setText("撤单");
    this.cancelAllButton.setText("全撤");
    this.cancelButton.setOnClickListener(this.cancelListener);
    this.cancelAllButton.setOnClickListener(this.cancelListener);
    // Only the hidden button is checked for null. The cancel and cancel-all buttons are used
    // directly, so the layout must contain them.
    if (this.hiddenButton != null) {
      this.hiddenButton.setVisibility(View.GONE);
    }
    // The layout also holds the buttons and lists of the plan page 2026 and of the fund cancel page.
    for (int id : new int[] { R.id.optioncontract_btn_cancelall, R.id.optioncontract_btn_cancel, R.id.optioncontract_btn_apply,
        R.id.optioncontract_scrolllistview, R.id.bottom_layout, R.id.fundListView })
      findViewById(id).setVisibility(View.GONE);
    this.resultListView = ((ScrollListView)findViewById(2131361833));
    // onResume uses resultListView and resultAdapter without a check, so the layout must contain
    // this list view.
    if (this.resultListView != null)
    {
      this.resultAdapter = new JYSLVAdapter(this, TableFiller2.getContractHeaders(), this.cellValues, this.cellColors, this.columnCount10, new OrderItemClickListener(this), this);
      this.resultListView.setTableAdapter(this.resultAdapter);
    }
  }
  
  @Override
  protected void onPause()
  {
    super.onPause();
  }
  
  @Override
  protected void onResume()
  {
    showLoading(this);
    // The query uses the type-2 account and session key like the other pages in this package. The
    // reply is handled by queryCallback.
    TradeRequests.sendDetailedRequest("Z", LoginSession.getAccountByType(2), LoginSession.getSessionKeyByType(2), "2", "1", "", "", 2, this.queryCallback, "jydrwtcx");
    this.selectedRow = -1;
    this.firstVisibleRow = -1;
    this.selectedView = null;
    this.resultListView.scrollToRow(0);
    this.resultListView.reset();
    // The list is reset to an empty 0-by-pageSize table while keeping the existing colour array.
    this.resultAdapter.setData((String[][])Array.newInstance(String.class, new int[] { 0, this.pageSize }), this.cellColors);
    this.resultAdapter.notifyDataSetChanged();
    super.onResume();
  }
  
  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    // Every scroll event is reported to TradeTimeoutConfig, whether or not a row is selected.
    TradeTimeoutConfig.markRefresh();
    if ((totalItemCount > visibleItemCount) && (this.selectedView != null)) {
      // The visible range includes both ends, as in the result page, but here it is tested against
      // firstVisibleRow, not selectedRow.
      if ((this.firstVisibleRow >= firstVisibleItem) && (this.firstVisibleRow <= visibleItemCount + firstVisibleItem)) {
        this.selectedView.setBackgroundColor(ResourceHelper.getColor(2131099697));
      } else {
        this.selectedView.setBackgroundColor(-1);
      }
    }
  }
  
  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {}
  
  @Override
  protected final void ensureLoggedIn() {}
  
  @Override
  protected final void confirmExit()
  {
    TradeTimeoutConfig.markActivity();
    DialogUtils.showSimpleDialog(this, "交易提示", "确定要退出融资融券吗？", "确定", "取消", new ExitConfirmWtcd(this), null);
  }
}
