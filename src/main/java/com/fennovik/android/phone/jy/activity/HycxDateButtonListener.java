/*
 * Opens the date picker for the query screen's start or end date. The activity flags hasDateFilter
 * and autoRefresh2 record which date the picker is for, and HycxDateSetListener reads them when a
 * date is chosen. Taps from any other view id return before anything changes.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import java.util.Calendar;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class HycxDateButtonListener
  implements View.OnClickListener
{
  final JY_RZRQ_HYCXActivity activity;

  HycxDateButtonListener(JY_RZRQ_HYCXActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    TradeTimeoutConfig.markActivity();
    int i = view.getId();
    Calendar localCalendar = Calendar.getInstance();
    // start date button
    if (i == 2131361863)
    {
      this.activity.hasDateFilter = true;
      localCalendar.setTime(this.activity.startDate);
    }
    else
    {
      // end date button
      if (i != 2131361865)
        return;
      localCalendar.setTime(this.activity.endDate);
      this.activity.hasDateFilter = false;
      this.activity.autoRefresh2 = true;
    }
    // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is zero-based, so January
    // reaches the picker as 0. The picker values are updated before dialog 0 is shown.
    this.activity.updateDatePicker(localCalendar.get(1), localCalendar.get(2), localCalendar.get(5));
    this.activity.showDialog(0);
  }
}
