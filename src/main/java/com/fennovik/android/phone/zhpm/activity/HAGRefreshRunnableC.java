/*
 * Runs the HAGActivity accessor access$5100 with the activity's current boardType, then sends a
 * message with what 1 to uiHandler, which handles it on that handler's thread.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.os.Message;

final class HAGRefreshRunnableC implements Runnable
{
  final HAGActivity hagActivity;

  HAGRefreshRunnableC(HAGActivity paramHAGActivity)
  {
    this.hagActivity = paramHAGActivity;
  }

  @Override
  public final void run()
  {
    HAGActivity.access$5100(this.hagActivity, this.hagActivity.boardType);
    Message localMessage = new Message();
    localMessage.what = 1;
    this.hagActivity.uiHandler.sendMessage(localMessage);
  }
}
