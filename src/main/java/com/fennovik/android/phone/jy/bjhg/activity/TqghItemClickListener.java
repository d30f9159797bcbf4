/*
 * Row click handler for the early repurchase list. A click on a new row stores its id in lastRow
 * and selectedRow and moves the highlight colour to its view. A second click on the same row
 * whitens it and clears selectedRow only.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;

/**
 * "提前购回"的[结果列表]事件处理类
 *
 */
final class TqghItemClickListener implements AdapterView.OnItemClickListener {
  final JY_BJHG_TQGHActivity activity;
  
  // ****************************************************************************
  private TqghItemClickListener (JY_BJHG_TQGHActivity activity) {
    this.activity = activity;
  }

  /**
   * The byte is ignored; it only tells this package-visible constructor apart from the private
   * one.
   */
  TqghItemClickListener(JY_BJHG_TQGHActivity activity, byte unused) {
    this(activity);
  }
  // **************************************************************************
  // **事件处理人方法 :
  // **************************************************************************
  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    TradeTimeoutConfig.markActivity();
    activity.lastRow = (int) id;
    activity.resultAdapter.setSelected(activity.lastRow);
    // Clicking row 3 twice leaves lastRow at 3 and selectedRow at -1.
    if(activity.lastRow != activity.selectedRow) {
      activity.selectedRow = activity.lastRow;
      if(activity.highlightRow != null) activity.highlightRow.setBackgroundColor(Color.WHITE);
      view.setBackgroundColor(ResourceHelper.getColor(2131099697));
      activity.highlightRow = view;
    } else {
      view.setBackgroundColor(Color.WHITE);
      activity.selectedRow = -1;
    }
  }
}
