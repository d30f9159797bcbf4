/*
 * Keeps HAGActivity's list held at pinnedPosition while pinSelection is set, because every scroll
 * callback reselects that row. A fling or a return to idle clears the flag. Touch scrolling leaves
 * it set.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.widget.AbsListView;

final class HAGScrollListener
  implements AbsListView.OnScrollListener
{
  final HAGActivity hagActivity;

  HAGScrollListener(HAGActivity paramHAGActivity)
  {
    this.hagActivity = paramHAGActivity;
  }

  @Override
  public final void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
  {
    if (this.hagActivity.pinSelection)
      paramAbsListView.setSelection(this.hagActivity.pinnedPosition);
  }

  @Override
  public final void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
  {
    // AbsListView reports 2 for a fling and 0 for idle; state 1, touch scrolling, is not handled
    // here.
    if (paramInt == 2)
      this.hagActivity.pinSelection = false;
    if (paramInt == 0)
      this.hagActivity.pinSelection = false;
  }
}
