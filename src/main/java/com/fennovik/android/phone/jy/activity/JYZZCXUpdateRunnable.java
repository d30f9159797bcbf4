/*
 * Wraps a call to JYZZCXActivity.queryTransferRecords for its activity, so the query can run
 * wherever a Runnable is accepted.
 */
package com.fennovik.android.phone.jy.activity;

final class JYZZCXUpdateRunnable
  implements Runnable
{
  final JYZZCXActivity activity;

  JYZZCXUpdateRunnable(JYZZCXActivity paramJYZZCXActivity)
  {
    this.activity = paramJYZZCXActivity;
  }

  public final void run()
  {
    JYZZCXActivity.queryTransferRecords(this.activity);
  }
}
