/*
 * Lists vote results in a scrolling table. Each onResume shows a loading indicator, dispatches a
 * query whose reply goes to queryCallback, and clears the table and the row selection. initData
 * sizes the table from TableFormatter.getExtendedListTitles and binds resultAdapter to the
 * inherited cellTexts and cellTypes. onScroll colours headerView depending on whether selectedRow
 * is inside the visible range. tabBack gets a JgcxClickListener, and this page's own tab,
 * tabQuery, starts selected.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;

import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.packet.ExtendedListData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.request.Priority;
import com.fennovik.common.request.connection.ConnectionConfig;
import com.fennovik.common.net.listener.ConnectionListenerRegistry;
import com.fennovik.common.trade.config.LoginSession;

import custom.android.util.ToastUtil;
import custom.android.widget.ScrollListView;

import java.lang.reflect.Array;
import java.util.HashMap;

public class JY_RZRQ_TPJGCXActivity
  extends JYQueryActivity
  implements AbsListView.OnScrollListener
{
  private int rowCount2;
  protected Button tabBack;
  private int selectedRow;
  protected Button tabQuery;
  View headerView;
  private int firstVisibleRow;
  private boolean loading;
  private HashMap resultCache;
  private JgcxQueryCallback queryCallback;
  Runnable refreshTask;
  
  public JY_RZRQ_TPJGCXActivity()
  {
    super();
    this.rowCount2 = 0;
    // loading and resultCache are set up here, and nothing in this file reads them afterwards.
    this.loading = false;
    this.resultCache = new HashMap();
    this.queryCallback = new JgcxQueryCallback(this, this);
    this.refreshTask = new JgcxRefreshTask(this);
    // pageIndex is an inherited field, and each query page sets its own value here.
    pageIndex = 1257;
  }
  
  /**
   * Dispatches the result query. The same type-2 account is sent both as account and as
   * queryAccount. The fields are filled in the order the codec writes them (as
   * TradeRequests.sendRangedQueryRequest does): the position is "-1", and both indexes are 100.
   */
  final void requestResults()
  {
    String account = LoginSession.getAccountByType(2);
    String sessionKey = LoginSession.getSessionKeyByType(2);
    String tag = LoginSession.getSecondExtraFlag();
    String queryAccount = LoginSession.getAccountByType(2);
    JgcxQueryCallback callback = this.queryCallback;
    // The payload name is empty here and so is the PacketRequest name below, unlike the named
    // requests on the voting pages.
    ExtendedListData extendedData = new ExtendedListData("");
    extendedData.branchCode = "Z";
    extendedData.clientCode = account;
    extendedData.operatorId = sessionKey;
    extendedData.tradeDate = tag;
    extendedData.market = queryAccount;
    extendedData.exchange = "";
    extendedData.pageSize = "";
    extendedData.pageNo = "-1";
    extendedData.startIndex = (short) 100;
    extendedData.endIndex = (short) 100;
    ConnectionConfig config = ConnectionConfig.createByIndex(8);
    PacketRequest packetRequest = new PacketRequest("", Priority.normal, extendedData, config, false, callback);
    ConnectionListenerRegistry.getInstance().dispatch(packetRequest);
  }
  
  @Override
  protected final int getLayoutId()
  {
    return 2130903254;
  }
  
  @Override
  protected final void initView()
  {
    super.initView();
    this.titlesQ2.setText("投票结果查询");
    updateMenuOrder();
    setTitleView(this.titleView);
    if (this.rightButton != null) {
      this.rightButton.setText("退出");
    }
  }
  
  @Override
  protected final void initData()
  {
    super.initData();
    this.tabQuery = ((Button)findViewById(2131362468));
    this.tabQuery.setSelected(true);
    this.tabBack = ((Button)findViewById(2131362467));
    this.tabBack.setOnClickListener(new JgcxClickListener(this));
    // Both counts take the number of titles, so with N titles the adapter is built with N rows and
    // later empty data of width N.
    this.rowCount = TableFormatter.getExtendedListTitles().length;
    this.columnCount = TableFormatter.getExtendedListTitles().length;
    this.resultListView = ((ScrollListView)findViewById(2131362469));
    this.resultAdapter = new JYSLVAdapter(this, TableFormatter.getExtendedListTitles(), this.cellTexts, this.cellTypes, this.rowCount, null);
    this.resultListView.setTableAdapter(this.resultAdapter);
  }
  
  @Override
  protected void onPause()
  {
    // The toast state is reset on pause and again on resume, so a toast pending from this page is
    // not carried over.
    ToastUtil.reset();
    super.onPause();
  }
  
  @Override
  protected void onResume()
  {
    // The query is dispatched before the table is cleared, and the cleared table is then shown
    // until the callback delivers rows.
    showLoading(this);
    ToastUtil.reset();
    requestResults();
    // -1 means no row is selected, and headerView is dropped, so onScroll does nothing until a row
    // is picked again.
    this.firstVisibleRow = -1;
    this.selectedRow = -1;
    this.headerView = null;
    this.resultListView.scrollToRow(0);
    String[][] cellTexts = this.cellTexts;
    this.resultListView.reset();
    // This builds an empty String[0][columnCount] table, which keeps the column count while
    // showing no rows.
    this.resultAdapter.setData((String[][])Array.newInstance(String.class, new int[] { 0, this.columnCount }), this.cellTypes);
    this.resultAdapter.notifyDataSetInvalidated();
    super.onResume();
  }
  
  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    // The range check includes both ends. For example, with firstVisibleItem 10 and
    // visibleItemCount 5, rows 10 to 15 get the highlight colour. Otherwise -1 sets opaque white.
    if ((totalItemCount > visibleItemCount) && (this.headerView != null)) {
      if ((this.selectedRow >= firstVisibleItem) && (this.selectedRow <= visibleItemCount + firstVisibleItem)) {
        this.headerView.setBackgroundColor(ResourceHelper.getColor(2131099697));
      } else {
        this.headerView.setBackgroundColor(-1);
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
    DialogUtils.showSimpleDialog(this, "交易提示", "确定要退出融资融券吗？", "确定", "取消", new JgcxDialogClickListener(this), null);
  }
}
