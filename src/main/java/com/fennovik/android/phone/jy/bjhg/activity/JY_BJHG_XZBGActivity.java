/*
 * Shows a scrollable table filled from a SecurityInfo query, on page 1105. Every onResume clears
 * the selection and empties the table, then queryData sends the request whose reply goes to
 * XzbgQueryResultHandler. Row clicks go to XzbgItemClickListener and the submit button to
 * XzbgDetailClickListener, each built with this activity. Back goes to the base class only when
 * pageIndex is 1020 and otherwise reopens page 1101 with AppState.extraBundle. onScroll keeps the
 * highlighted row's colour in step with whether that row is in view.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.jy.activity.JYQueryActivity;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.packet.SecurityExtra;
import com.fennovik.common.protocol.packet.SecurityInfo;
import com.fennovik.common.trade.config.LoginSession;
import custom.android.util.ToastUtil;

import custom.android.widget.ScrollListView;

/**
 * 报价回购列表查询界面
 */
public class JY_BJHG_XZBGActivity extends JYQueryActivity implements AbsListView.OnScrollListener {
  // ******************************************************************************
  private Button  submitButton;                              // -- 提交按钮--
  private Button  hideButton;                                // -- 隐藏按钮--

  /**
   * Both counts are 27, so each row of the empty tables below holds 27 cells.
   */
  private int     columnCount   = 27;                          // 查询结果列数
  int             visibleColumns = 27;                         // -- 可见列数 --
  /**
   * The tables start with zero rows, so the adapter can be built in initData before any reply
   * arrives.
   */
  String[][]      cellData      = new String[0][columnCount];  // -- 表格数据单元--
  int[][]         cellColors    = new int[0][visibleColumns];  // -- 表格单元颜色--

  int             selectedPosition = -1;                        // -- 选中行在表格中的索引--
  /**
   * onScroll compares highlightPosition with the visible range to colour selectedRow; -1 means
   * nothing is highlighted.
   */
  int             highlightPosition = -1;                       // -- 突出显示第几行--
  boolean         dataLoaded = false;
  /**
   * While selectedRow is null, onScroll changes no colours.
   */
  View            selectedRow;                               // -- 当前选定行--

  String          buttonText;                                // -- 显示按钮的文字--
  SecurityExtra   detailResult;
  SecurityInfo    queryResult;
  // ******************************************************************************
  private XzbgQueryResultHandler queryCallback = new XzbgQueryResultHandler(this, this);
  XzbgResultHandler      resultCallback = new XzbgResultHandler(this, this);
  // ******************************************************************************

  public JY_BJHG_XZBGActivity() {
    // The back handlers compare pageIndex with 1020; with 1105 set here they reopen page 1101
    // unless pageIndex is changed.
    pageIndex = 1105;
    setTabBarEnabled(false);
  }

  // **************************************************************************
  final void queryData() {
    showLoading((Context) this);// 显示进度条

    String traderEntrustNumberSendCompanyID = LoginSession.getAccountByType(1);
    String traderSessionKey                 = LoginSession.getSessionKeyByType(1);
    String traderExtraFlag                  = LoginSession.getFirstExtraFlag();
    String traderUserID                     = LoginSession.getLoginUser();
    String optionLength = "2";

    // The category comes from an integer resource, and the type-1 account and session key from
    // LoginSession go with it.
    int entrustCatelog = ResourceHelper.getInteger(2131165403);
    // The reply arrives later on queryCallback, so this method returns with the table still empty.
    TradeRequests.sendSecurityInfoRequest("Z",
                                   traderEntrustNumberSendCompanyID,
                                   traderSessionKey, traderExtraFlag, traderUserID,
                                   optionLength, queryCallback, "jy_bjhgbzxz",
                                   entrustCatelog);
  }

  /****************************
   * 点击返回按钮
   ****************************/
  @Override
  protected final void onBackClick(View view) {
    TradeTimeoutConfig.markActivity();
    // Only pageIndex 1020 leaves back handling to the base class; any other value opens page 1101
    // with the shared bundle.
    if (pageIndex == 1020) {
      super.onBackClick(view);
    } else {
      openActivity(1101, AppState.extraBundle, -1, true);
    }
  }

  /****************************
   * 按下 Back 键
   ****************************/
  @Override
  public final void onBackKey() {
    TradeTimeoutConfig.markActivity();
    // Same rule as onBackClick, applied to the Back key.
    if (pageIndex == 1020) {
      super.onBackKey();
    } else {
      openActivity(1101, AppState.extraBundle, -1, true);
    }
  }

  @Override
  protected void onPause() {
    ToastUtil.cancel();
    super.onPause();
  }

  /****************************
   * 加载界面布局文件
   ****************************/
  @Override
  protected final int getLayoutId() {
    return 2130903137;
  }

  // **************************************************************************
  /****************************
   * 初始化标题栏
   ****************************/
  @Override
  protected final void initView() {
    super.initView();
    
    // initData gives this text to the submit button, so it has to be set before initData runs.
    buttonText = ResourceHelper.getString(2131296528);
    titleLabel.setText(buttonText);
    titleLabel.setEnabled(false);
    
    if (rightButton != null) {
      rightButton.setText(ResourceHelper.getString(2131296351));
    }

    setTitleView(titleView);
  }

// **************************************************************************

  /****************************
   * 初始化控件数据
   ****************************/
  @Override
  protected final void initData() {
    super.initData();
    submitButton = (Button) findViewById(2131362041);
    if (submitButton != null) {
      submitButton.setText(buttonText);
    }
    submitButton.setOnClickListener(new XzbgDetailClickListener(this));
    
    hideButton = (Button) findViewById(2131362042);
    if (hideButton != null) {
      // GONE hides the second button and takes it out of the layout.
      hideButton.setVisibility(View.GONE);
    }

    resultListView = (ScrollListView) findViewById(2131362039);
    if (resultListView != null) {
      // The adapter starts with the zero-row cellData and cellColors. Its last argument is this
      // activity, which implements AbsListView.OnScrollListener.
      resultAdapter = new JYSLVAdapter(this, 
                                   TableFormatter.getSecurityInfoTitles(),
                                   cellData, 
                                   cellColors, 
                                   visibleColumns,
                                   new XzbgItemClickListener(this, (byte) 0), 
                                   this);
      resultListView.setListAdapter(resultAdapter);
    }
  }

// **************************************************************************
// ** Activity 生命周期方法 **
// **************************************************************************
  /** 恢复此类对象 * */
  @Override
  protected void onResume() {
    this.showLoading((Context) this);
    queryData();
    
    // The selection is cleared because the table is about to be emptied and refilled, and an old
    // index or view would point at rows that are gone.
    selectedPosition = -1;
    highlightPosition = -1;
    selectedRow = null;
    resultListView.scrollToRow(0);
    resultListView.reset();
    
    // 重设表格数据，防止界面切换或返回到本界面时表格中仍显示上次的数据。
    resultAdapter.setData(new String[0][columnCount], cellColors);
    // Invalidating tells the list to drop its current rows and redraw from the empty data.
    resultAdapter.notifyDataSetInvalidated();
    
    super.onResume();
  }
  
  // **************************************************************************
  /*******************************
   * 滚动状态改变时回调，不做处理
   *******************************/
  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
  }

  /*****************************
   * 当滚动时回调
   *****************************/
  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, 
      int visibleItemCount, int totalItemCount) {
    // Colours change only when the list has more rows than fit and a row is highlighted. With
    // firstVisibleItem 10, visibleItemCount 8 and highlightPosition 5, 5 is below 10, so
    // selectedRow turns white. With highlightPosition 14, it keeps the highlight colour.
    if ((totalItemCount > visibleItemCount) && (selectedRow != null)) {
      if (highlightPosition < firstVisibleItem
          || (highlightPosition > (firstVisibleItem + visibleItemCount))) {
        selectedRow.setBackgroundColor(Color.WHITE);
      } else {
        selectedRow.setBackgroundColor(ResourceHelper.getColor(2131099697));
      }
    } 
  }

}
