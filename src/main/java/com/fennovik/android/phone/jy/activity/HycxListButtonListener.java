/*
 * Handles the action buttons under the contract list, turning the highlighted row into a page
 * request. Which buttons act depends on the first row's status flag and the activity's direction.
 * With a flag other than "1" and an empty direction, four buttons each open a page. Otherwise only
 * the top and bottom buttons act, and the row's contract type picks the page. Data for the next
 * page goes into the shared AppState.ExtraBundle, and openActivity is then called with a null
 * bundle. Without a highlighted row the user gets a toast instead.
 */
package com.fennovik.android.phone.jy.activity;

import com.fennovik.android.phone.R;
import android.view.View;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;
import custom.android.util.ToastUtil;

public final class HycxListButtonListener
  implements View.OnClickListener
{
  final JY_RZRQ_HYCXListActivity activity;

  public HycxListButtonListener(JY_RZRQ_HYCXListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    TradeTimeoutConfig.markActivity();
    int i = view.getId();
    // no direction chosen: all four repayment buttons are shown
    if ((!this.activity.queryHelper.statusFlags[0].equals("1")) && (this.activity.direction != null) && (this.activity.direction.equals("")))
    {
      if (i == R.id.btnTop)
      {
        // highlightPosition is -1 after each new result load and holds the tapped row's id after a
        // list tap. Here it indexes stockCodes and stockNames directly.
        if (this.activity.highlightPosition >= 0)
        {
          AppState.ExtraBundle.putString("HQ_STOCKCODE", this.activity.queryHelper.stockCodes[this.activity.highlightPosition]);
          AppState.ExtraBundle.putString("HQ_STOCKNAME", this.activity.queryHelper.stockNames[this.activity.highlightPosition]);
          AppState.ExtraBundle.putInt("JY_MM", 20);
          this.activity.openActivity(1245, null, -1, false);
        }
        else if ((this.activity.isFirstLoad) && (this.activity.queryHelper.rowCount > 0))
        {
          ToastUtil.show(this.activity, ResourceHelper.getString(2131296440));
        }
        else
        {
          ToastUtil.show(this.activity, ResourceHelper.getString(2131296438));
        }
      }
      // Same as the top button, except that JY_MM is 21 instead of 20.
      if (i == 2131361836)
      {
        if (this.activity.highlightPosition >= 0)
        {
          AppState.ExtraBundle.putString("HQ_STOCKCODE", this.activity.queryHelper.stockCodes[this.activity.highlightPosition]);
          AppState.ExtraBundle.putString("HQ_STOCKNAME", this.activity.queryHelper.stockNames[this.activity.highlightPosition]);
          AppState.ExtraBundle.putInt("JY_MM", 21);
          this.activity.openActivity(1245, null, -1, false);
        }
        else if ((this.activity.isFirstLoad) && (this.activity.queryHelper.rowCount > 0))
        {
          ToastUtil.show(this.activity, "请选择相应的条目！");
        }
        else
        {
          ToastUtil.show(this.activity, "无满足条件数据.....");
        }
      }
      if (i == R.id.btnBottom)
      {
        if (this.activity.highlightPosition >= 0)
        {
          this.activity.openActivity(1246, null, -1, false);
        }
        else if ((this.activity.isFirstLoad) && (this.activity.queryHelper.rowCount > 0))
        {
          ToastUtil.show(this.activity, "请选择相应的条目！");
        }
        else
        {
          ToastUtil.show(this.activity, "无满足条件数据.....");
        }
      }
      // Only the stock code is written here; the name and JY_MM are not set.
      if (i == 2131362199)
      {
        if (this.activity.highlightPosition >= 0)
        {
          AppState.ExtraBundle.putString("HQ_STOCKCODE", this.activity.queryHelper.stockCodes[this.activity.highlightPosition]);
          this.activity.openActivity(1247, null, -1, false);
        }
        else if ((this.activity.isFirstLoad) && (this.activity.queryHelper.rowCount > 0))
        {
          ToastUtil.show(this.activity, "请选择相应的条目！");
        }
        else
        {
          ToastUtil.show(this.activity, "无满足条件数据.....");
        }
      }
    }
    else if (i == R.id.btnTop)
    {
      if (this.activity.highlightPosition >= 0)
      {
        AppState.ExtraBundle.putString("HQ_STOCKCODE", this.activity.queryHelper.stockCodes[this.activity.highlightPosition]);
        AppState.ExtraBundle.putString("HQ_STOCKNAME", this.activity.queryHelper.stockNames[this.activity.highlightPosition]);
        // Contract type "0" goes to page 1245 with JY_MM 21; any other type goes to page 1254 with
        // JY_MM 20.
        if (this.activity.queryHelper.contractTypes[this.activity.highlightPosition].equals("0"))
        {
          AppState.ExtraBundle.putInt("JY_MM", 21);
          this.activity.openActivity(1245, null, -1, false);
        }
        else
        {
          AppState.ExtraBundle.putInt("JY_MM", 20);
          this.activity.openActivity(1254, null, -1, false);
        }
        // With the highlight cleared, another top-button tap shows a toast until a row is tapped
        // again.
        this.activity.highlightPosition = -1;
      }
      else if ((this.activity.isFirstLoad) && (this.activity.queryHelper.rowCount > 0))
      {
        ToastUtil.show(this.activity, "请选择相应的条目！");
      }
      else
      {
        ToastUtil.show(this.activity, "无满足条件数据.....");
      }
    }
    else if (i == R.id.btnBottom)
    {
      if (this.activity.highlightPosition >= 0)
      {
        // The bottom button also checks that a loaded result with rows exists before using the
        // row. Type "0" opens page 1246; any other type passes the stock code to page 1247.
        if ((this.activity.isFirstLoad) && (this.activity.queryHelper.rowCount > 0))
        {
          if (this.activity.queryHelper.contractTypes[this.activity.highlightPosition].equals("0"))
          {
            this.activity.openActivity(1246, null, -1, false);
          }
          else
          {
            AppState.ExtraBundle.putString("HQ_STOCKCODE", this.activity.queryHelper.stockCodes[this.activity.highlightPosition]);
            this.activity.openActivity(1247, null, -1, false);
          }
        }
        else
        {
          ToastUtil.show(this.activity, "无满足条件数据.....");
        }
      }
      else if ((this.activity.isFirstLoad) && (this.activity.queryHelper.rowCount > 0))
      {
        ToastUtil.show(this.activity, "请选择相应的条目！");
      }
      else
      {
        ToastUtil.show(this.activity, "无满足条件数据.....");
      }
    }
  }
}
