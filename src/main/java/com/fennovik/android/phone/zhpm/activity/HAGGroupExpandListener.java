/*
 * On each group expansion, collapses every other group in HAGActivity's list so only the expanded
 * one stays open. It then sets pinSelection so HAGScrollListener holds the list at pinnedPosition.
 * The loop exits only through the return once groupPosition reaches the adapter's group count.
 * With zero groups it just sets the flag.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.widget.ExpandableListView;

final class HAGGroupExpandListener
  implements ExpandableListView.OnGroupExpandListener
{
  final HAGActivity hagActivity;

  HAGGroupExpandListener(HAGActivity paramHAGActivity)
  {
    this.hagActivity = paramHAGActivity;
  }

  @Override
  public final void onGroupExpand(int expandedPosition)
  {
    for (int groupPosition = 0; ; groupPosition++)
    {
      if (groupPosition >= this.hagActivity.rankAdapter.getGroupCount())
      {
        this.hagActivity.pinSelection = true;
        return;
      }
      if (expandedPosition != groupPosition)
        this.hagActivity.rankListView.collapseGroup(groupPosition);
    }
  }
}
