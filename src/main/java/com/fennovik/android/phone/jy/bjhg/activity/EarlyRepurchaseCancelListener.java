/*
 * Cancel button handler of the early repurchase confirmation dialog; it does nothing, so lastRow
 * keeps the chosen row and no request is sent.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.content.DialogInterface;

/**
 * (提前购回的) 对话框--"取消"按钮--事件监听器
 *
 */
final class EarlyRepurchaseCancelListener implements DialogInterface.OnClickListener {
  final EarlyRepurchaseClickListener owner;
  
  EarlyRepurchaseCancelListener(EarlyRepurchaseClickListener owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // nothing to do
  }
}
