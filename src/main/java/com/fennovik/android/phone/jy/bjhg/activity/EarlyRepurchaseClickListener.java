/*
 * Handles the submit button on the early repurchase page. With a row chosen, it builds a five-line
 * summary from the activity's row arrays at lastRow and shows a confirm/cancel dialog. Both dialog
 * listeners get this object, and the confirm one sends the request. Without a chosen row, a toast
 * tells the user why nothing happens.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.content.DialogInterface;
import android.view.View;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import custom.android.util.ToastUtil;

/**
 * 提前购回中的提交按钮事件处理类
 *
 */
public final class EarlyRepurchaseClickListener implements View.OnClickListener {
  final JY_BJHG_TQGHActivity activity;

  public EarlyRepurchaseClickListener(JY_BJHG_TQGHActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    // Every click counts as user activity for the trade timeout, before the view id is checked.
    TradeTimeoutConfig.markActivity();
    switch(v.getId()) {
    case 2131362041:
      // lastRow is -1 when no row is chosen; the confirm listener and the list query callback both
      // set it back to -1.
      if (activity.lastRow >= 0) {
        /*--------------------------弹出确认对话框-----------------------------------------*/
        StringBuilder sb = new StringBuilder();
        String message = "";
        //----------------------------------
        String title = "提前购回操作";
        String text1 = "产品代码：";
        String text2 = "产品名称：";
        String text3 = "成交数量：";
        String text4 = "成交日期：";
        String text5 = "成交编号：";
        //-----------------------------------
        String stockCodes = activity.states[activity.lastRow];

        String  stockNames    = activity.stockCodes[activity.lastRow];
        String stockShortNames = activity.stockNames[activity.lastRow];
        String stockFlags = activity.prices[activity.lastRow];
        String stockAccounts = activity.volumes[activity.lastRow];
        
        sb.append(text1).append(stockCodes).append("\n");
        sb.append(text2).append(stockNames).append("\n");
        sb.append(text3).append(stockShortNames).append("\n");
        sb.append(text4).append(stockFlags).append("\n");
        sb.append(text5).append(stockAccounts);
        message = sb.toString();
        //------------------
        DialogInterface.OnClickListener confirmListener = new EarlyRepurchaseConfirmListener(this);
        DialogInterface.OnClickListener cancelListener = new EarlyRepurchaseCancelListener(this);
        activity.showAlertDialog(title, message, "确认", "取消", confirmListener, cancelListener);
        /*--------------------------------------------------------------------------------------------*/
      } else if (activity.scrolled && activity.requestCallback.rowCount > 0) {
        ToastUtil.show(activity, "请选择正确记录进行提前购回");
      } else {// 无满足条件数据
        ToastUtil.show(activity, "无满足条件数据.....");
      }
      break;
    default:
    }
  }
}
