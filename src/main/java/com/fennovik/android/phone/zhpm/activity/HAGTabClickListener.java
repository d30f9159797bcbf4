/*
 * Click handler for the five tab views on HAGActivity. A click on one of five ids marks that tab
 * selected and the other four unselected. It runs an HAGActivity accessor only when boardType is
 * not already that tab's value, from 701 to 705. It then resets the list: pinned position 0, a
 * what-1 message to uiHandler, two fixed accessor calls, pinning switched on, a scroll to the top,
 * group 0 expanded and the adapter notified. Any other view id does nothing. The five branches
 * differ only in the tab selected, the boardType value checked and the accessor called.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.os.Message;
import android.view.View;

import com.fennovik.android.phone.R;

final class HAGTabClickListener
  implements View.OnClickListener
{
  final HAGActivity hagActivity;

  HAGTabClickListener(HAGActivity paramHAGActivity)
  {
    this.hagActivity = paramHAGActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    // The ids do not follow tab field order: this id selects secondTab and checks 702, while the
    // next one selects firstTab and checks 701.
    if (paramView.getId() == R.id.zhpm_cyb_tab_zguptxpm)
    {
      this.hagActivity.secondTab.setSelected(true);
      this.hagActivity.firstTab.setSelected(false);
      this.hagActivity.thirdTab.setSelected(false);
      this.hagActivity.fourthTab.setSelected(false);
      this.hagActivity.fifthTab.setSelected(false);
      // Tapping the tab that already matches boardType skips only this accessor; the list reset
      // and refresh below still run.
      if (this.hagActivity.boardType != 702)
        HAGActivity.access$1000(this.hagActivity);
      // pinnedPosition 0 is the row HAGScrollListener.onScroll snaps to for as long as
      // pinSelection stays true.
      this.hagActivity.pinnedPosition = 0;
      Message localMessage5 = new Message();
      localMessage5.what = 1;
      // what 1 is the same code the HAG refresh runnables send after their accessor has run.
      this.hagActivity.uiHandler.sendMessage(localMessage5);
      HAGActivity.access$2500(this.hagActivity, 0);
      HAGActivity.access$2800(this.hagActivity, 1);
      // The flag is set before the scroll, selection and expansion, so the list is held at row 0
      // through them until a fling or an idle scroll state clears it.
      this.hagActivity.pinSelection = true;
      this.hagActivity.rankListView.scrollTo(0, 0);
      this.hagActivity.rankListView.setSelection(0);
      this.hagActivity.rankListView.expandGroup(0);
      // Notifying last lets the adapter redraw after the selection, scroll position and expanded
      // group are all in place.
      this.hagActivity.rankAdapter.notifyDataSetChanged();
    }
    else if (paramView.getId() == R.id.zhpm_cyb_tab_bjsymwyxpm)
    {
        this.hagActivity.secondTab.setSelected(false);
        this.hagActivity.firstTab.setSelected(true);
        this.hagActivity.thirdTab.setSelected(false);
        this.hagActivity.fourthTab.setSelected(false);
        this.hagActivity.fifthTab.setSelected(false);
        // Same sequence as the first branch, with firstTab selected and 701 checked.
        if (this.hagActivity.boardType != 701)
          HAGActivity.access$1200(this.hagActivity);
        this.hagActivity.pinnedPosition = 0;
        Message localMessage4 = new Message();
        localMessage4.what = 1;
        this.hagActivity.uiHandler.sendMessage(localMessage4);
        HAGActivity.access$2500(this.hagActivity, 0);
        HAGActivity.access$2800(this.hagActivity, 1);
        this.hagActivity.pinSelection = true;
        this.hagActivity.rankListView.scrollTo(0, 0);
        this.hagActivity.rankListView.setSelection(0);
        this.hagActivity.rankListView.expandGroup(0);
        this.hagActivity.rankAdapter.notifyDataSetChanged();
    }
    else if (paramView.getId() == R.id.zhpm_cyb_tab_qbgp)
    {
        this.hagActivity.secondTab.setSelected(false);
        this.hagActivity.firstTab.setSelected(false);
        this.hagActivity.thirdTab.setSelected(true);
        this.hagActivity.fourthTab.setSelected(false);
        this.hagActivity.fifthTab.setSelected(false);
        if (this.hagActivity.boardType != 703)
          HAGActivity.access$1400(this.hagActivity);
        this.hagActivity.pinnedPosition = 0;
        Message localMessage3 = new Message();
        localMessage3.what = 1;
        this.hagActivity.uiHandler.sendMessage(localMessage3);
        HAGActivity.access$2500(this.hagActivity, 0);
        HAGActivity.access$2800(this.hagActivity, 1);
        this.hagActivity.pinSelection = true;
        this.hagActivity.rankListView.scrollTo(0, 0);
        this.hagActivity.rankListView.setSelection(0);
        this.hagActivity.rankListView.expandGroup(0);
        this.hagActivity.rankAdapter.notifyDataSetChanged();
    }
    else if (paramView.getId() == R.id.zhpm_cyb_tab_xjhqjxpm)
    {
        this.hagActivity.secondTab.setSelected(false);
        this.hagActivity.firstTab.setSelected(false);
        this.hagActivity.thirdTab.setSelected(false);
        this.hagActivity.fourthTab.setSelected(true);
        this.hagActivity.fifthTab.setSelected(false);
        if (this.hagActivity.boardType != 704)
          HAGActivity.access$1600(this.hagActivity);
        this.hagActivity.pinnedPosition = 0;
        Message localMessage2 = new Message();
        localMessage2.what = 1;
        this.hagActivity.uiHandler.sendMessage(localMessage2);
        HAGActivity.access$2500(this.hagActivity, 0);
        HAGActivity.access$2800(this.hagActivity, 1);
        this.hagActivity.pinSelection = true;
        this.hagActivity.rankListView.scrollTo(0, 0);
        this.hagActivity.rankListView.setSelection(0);
        this.hagActivity.rankListView.expandGroup(0);
        this.hagActivity.rankAdapter.notifyDataSetChanged();
    }
    else if (paramView.getId() == R.id.zhpm_cyb_tab_jtgppm)
    {
          this.hagActivity.secondTab.setSelected(false);
          this.hagActivity.firstTab.setSelected(false);
          this.hagActivity.thirdTab.setSelected(false);
          this.hagActivity.fourthTab.setSelected(false);
          this.hagActivity.fifthTab.setSelected(true);
          if (this.hagActivity.boardType != 705)
            HAGActivity.access$1800(this.hagActivity);
          this.hagActivity.pinnedPosition = 0;
          Message localMessage1 = new Message();
          localMessage1.what = 1;
          this.hagActivity.uiHandler.sendMessage(localMessage1);
          HAGActivity.access$2500(this.hagActivity, 0);
          HAGActivity.access$2800(this.hagActivity, 1);
          this.hagActivity.pinSelection = true;
          this.hagActivity.rankListView.scrollTo(0, 0);
          this.hagActivity.rankListView.setSelection(0);
          this.hagActivity.rankListView.expandGroup(0);
          this.hagActivity.rankAdapter.notifyDataSetChanged();
    }
    
  }
}
