/*
 * Tracks row taps on the JYDZHTQS list. Each tap stores the tapped id as both the scroll position
 * and the selected index and tells the adapter. A tap on a row other than the last selected one
 * moves the focus colour from the old row view to the tapped one. The sign button reads these
 * selection fields, and the query callback resets them.
 */
package com.fennovik.android.phone.jy.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;

final class JYDZHTQSItemClickListener implements AdapterView.OnItemClickListener {
  final JYDZHTQSActivity activity;

  private JYDZHTQSItemClickListener(JYDZHTQSActivity jydzhtqsActivity) {
    activity = jydzhtqsActivity;
  }

  @Override
  public final void onItemClick(AdapterView adapterview,
      View paramView, int paramInt, long paramLong) {
    // Marks user activity for the trade timeout before any selection work.
    TradeTimeoutConfig.markActivity();
    JYDZHTQSActivity activity = this.activity;

    activity.scrollPosition = (int) paramLong;
    this.activity.selectedIndex = (int) paramLong;
    this.activity.resultAdapter.setSelected(this.activity.selectedIndex);
    // A repeat tap on the already selected row stops here, so the highlight is neither cleared nor
    // repainted.
    if (this.activity.selectedIndex == this.activity.selectedRow) {
      return;
    }

    this.activity.selectedRow = this.activity.selectedIndex;
    if (this.activity.highlightedView != null) {
      this.activity.highlightedView.setBackgroundColor(Color.WHITE);
    }

    paramView.setBackgroundColor(ResourceHelper.getColor(R.color.focus_line));
    this.activity.highlightedView = paramView;
  }

  /**
   * The byte argument is ignored; this constructor only forwards to the private one.
   */
  JYDZHTQSItemClickListener(JYDZHTQSActivity activity, byte param1) {
    this(activity);
  }
}
