/*
 * Stores the date chosen in the query screen's picker and copies it to the start or end date. The
 * choice between the two follows whichever flag HycxDateButtonListener set before opening the
 * picker. The chosen value is always written to defaultYear, defaultMonth and defaultDay first. A
 * flag is cleared once used, so the next pick needs a new button tap.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class HycxDateSetListener
  implements DatePickerDialog.OnDateSetListener
{
  final JY_RZRQ_HYCXActivity activity;

  HycxDateSetListener(JY_RZRQ_HYCXActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onDateSet(DatePicker picker, int year, int monthOfYear, int dayOfMonth)
  {
    TradeTimeoutConfig.markActivity();
    this.activity.defaultYear = year;
    // The picker's month is zero-based, so monthOfYear 0 is stored as month 1 before it reaches
    // setStartDate or setEndDate.
    this.activity.defaultMonth = (monthOfYear + 1);
    this.activity.defaultDay = dayOfMonth;
    if (this.activity.hasDateFilter)
    {
      this.activity.setStartDate(this.activity.defaultYear, this.activity.defaultMonth, this.activity.defaultDay);
      this.activity.hasDateFilter = false;
      return;
    }
    if (this.activity.autoRefresh2)
    {
      this.activity.setEndDate(this.activity.defaultYear, this.activity.defaultMonth, this.activity.defaultDay);
      this.activity.autoRefresh2 = false;
    }
  }
}
