/*
 * Handles a tap on a contract list row: it relabels the action buttons, records the row as
 * highlighted and toggles its background. The labels follow the result callback's rules. In the
 * per-row cases, though, the tapped row's status flag and contract type decide them.
 * HycxListButtonListener later reads the highlighted index.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;

final class HycxListItemClickListener
  implements AdapterView.OnItemClickListener
{
  final JY_RZRQ_HYCXListActivity activity;

  private HycxListItemClickListener(JY_RZRQ_HYCXListActivity activity)
  {
    this.activity = activity;
  }

  /**
   * The byte argument is ignored; this constructor only forwards to the private one.
   */
  HycxListItemClickListener(JY_RZRQ_HYCXListActivity activity, byte unused)
  {
    this(activity);
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    TradeTimeoutConfig.markActivity();
    if ((!this.activity.queryHelper.statusFlags[0].equals("1")) && (this.activity.direction != null) && (this.activity.direction.equals("")))
    {
      this.activity.btnMiddle.setVisibility(0);
      this.activity.btnTop.setVisibility(0);
      this.activity.btnExtra.setText("买券还券");
      this.activity.btnMiddle.setText("卖券还款");
      this.activity.btnBottom.setText("直接还款");
      this.activity.btnTop.setText("直接还券");
    }
    else if ((!this.activity.queryHelper.statusFlags[position].equals("1")) && (this.activity.queryHelper.contractTypes[position].equals("0")))
    {
      this.activity.btnExtra.setText("卖券还款");
      this.activity.btnBottom.setText("直接还款");
    }
    else if ((!this.activity.queryHelper.statusFlags[position].equals("1")) && (this.activity.queryHelper.contractTypes[position].equals("1")))
    {
      this.activity.btnExtra.setText("买券还券");
      this.activity.btnBottom.setText("直接还券");
    }
    else
    {
      this.activity.listType.equals("1");
    }
    // The adapter row id, not the position, becomes the highlight. highlightPosition stays set
    // even when the toggle below clears selectedPosition.
    this.activity.highlightPosition = ((int)id);
    this.activity.resultAdapter.setSelectedIndex(this.activity.highlightPosition);
    // tapping the selected row again clears the selection
    if (this.activity.highlightPosition != this.activity.selectedPosition)
    {
      // Example: with selectedPosition -1, tapping row 3 sets it to 3 and tints the view. Tapping
      // row 3 again turns the view white (-1) and sets selectedPosition back to -1.
      this.activity.selectedPosition = this.activity.highlightPosition;
      if (this.activity.selectedView != null)
        this.activity.selectedView.setBackgroundColor(-1);
      view.setBackgroundColor(ResourceHelper.getColor(2131099697));
      this.activity.selectedView = view;
    }
    else
    {
      view.setBackgroundColor(-1);
      this.activity.selectedPosition = -1;
    }
  }
}
