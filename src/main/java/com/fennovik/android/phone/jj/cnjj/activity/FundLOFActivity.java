/*
 * Shows a list of LOF fund names from a resource array through FundHomeAdapter, with taps handled
 * by FundLOFItemClickListener. Every scroll callback reports to TradeTimeoutConfig.markActivity().
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.widget.AbsListView;
import android.widget.ListView;

import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.viewadapter.FundHomeAdapter;
import com.fennovik.common.android.base.ResourceHelper;

public class FundLOFActivity extends JYBaseActivity implements AbsListView.OnScrollListener {

  // LOF基金产品
  private String[] fundNames;
  /**
   * Package-visible ids loaded in initData from a resource array separate from fundNames.
   */
  int[] fundIds;
  // 基金列表
  private ListView fundList;
  // 基金列表适配器
  private FundHomeAdapter adapter;
  // 基金列表项点击监听器
  private FundLOFItemClickListener itemClickListener = new FundLOFItemClickListener(this);

  public FundLOFActivity() {
    this.pageIndex = 2031;
    if (ResourceHelper.getInteger(2131165197) == 0x0) {
      this.setTabBarEnabled(true);
    } else {
      this.setTabBarEnabled(false);
    }
  }

  @Override
  protected final int getLayoutId() {
    return 2130903069;
  }

  @Override
  protected final void initView() {
    super.initView();
    this.titleText = ResourceHelper.getString(2131296458);
    if (ResourceHelper.getInteger(2131165197) == 0x0) {
      this.titleLabel.setText(titleText + "▼");
    } else {
      this.titleLabel.setText(titleText);
    }
  }

  @Override
  protected final void initData() {
    super.initData();
    this.fundList = ((ListView) findViewById(2131361925));
    this.fundNames = ResourceHelper.getStringArray(2131230841);
    this.fundIds = ResourceHelper.getIntArray(2131230842);
    // The adapter is built from fundNames only. fundIds is not passed to it.
    this.adapter = new FundHomeAdapter(this, fundNames);
    this.fundList.setAdapter(adapter);
    this.fundList.setOnItemClickListener(itemClickListener);
    // Registers this activity as the scroll listener, so both overrides below receive the list's
    // events.
    this.fundList.setOnScrollListener(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    // Called on every scroll notification, whatever the arguments.
    TradeTimeoutConfig.markActivity();
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    // State changes, including a scroll starting or stopping, also call markActivity().
    TradeTimeoutConfig.markActivity();
  }

}
