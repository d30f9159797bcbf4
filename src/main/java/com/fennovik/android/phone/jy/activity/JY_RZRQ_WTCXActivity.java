/*
 * Keeps the start and end dates for an order query. They are shown on two buttons and saved in
 * AppState.ExtraBundle as yyyyMMdd text under "JY_WTCX_START_DATE" and "JY_WTCX_END_DATE".
 * loadSavedDates restores both dates at the end of initData and again on each onResume. A missing
 * end date becomes the current date, and a missing start date takes the end date. Both date
 * buttons share one DatePickerClickListener. Dialog id 0 builds a DatePickerDialog from
 * pickerYear, pickerMonth and pickerDay, which the other static helpers update.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.util.DateUtils;
import com.fennovik.common.util.TextUtils2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class JY_RZRQ_WTCXActivity
  extends JYQueryActivity
{
  private String startDateText;
  private String endDateText;
  int startDateInt;
  int endDateInt;
  public boolean dateChanged;
  private Button startDateButton;
  private Button endDateButton;
  private Button dateDialogButton;
  int pickerMonth;
  int pickerDay;
  int pickerYear;
  private DateSetListener2 dateSetListener;
  Date endDate;
  Date startDate;
  DatePickerDialog datePicker;
  boolean dateLoaded;
  
  public JY_RZRQ_WTCXActivity()
  {
    this.dateLoaded = false;
    this.dateChanged = false;
    // loadSavedDates in initData overwrites these values before any picker dialog is built.
    this.pickerYear = 2012;
    this.pickerMonth = 2;
    this.pickerDay = 14;
    this.dateSetListener = new DateSetListener2(this);
    pageIndex = 1232;
    setTabBarEnabled(false);
  }
  
  /**
   * Pads a single digit to two places, so 7 gives "07" and 12 gives "12". A negative number such
   * as -3 gives "0-3".
   */
  private static String padTwoDigits(int number)
  {
    String str;
    if (number < 10) {
      str = "0" + number;
    } else {
      str = "" + number;
    }
    return str;
  }
  
  private void setStartDate(int year, int month, int day)
  {
    // The button shows the values unpadded, while the saved text is padded. For example, month 3
    // and day 5 show as "Y-3-5" but are saved as Y followed by "0305".
    this.startDateButton.setText(new StringBuilder().append(year).append("-").append(month).append("-").append(day));
    String dateText = "" + year;
    this.startDateText = (dateText + padTwoDigits(month) + padTwoDigits(day));
    // An eight-digit yyyyMMdd value fits in an int. A non-numeric year would throw
    // NumberFormatException here.
    this.startDateInt = Integer.valueOf(this.startDateText).intValue();
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
    try
    {
      // If parsing fails, the exception is ignored and startDate keeps its previous value.
      this.startDate = dateFormat.parse(this.startDateText);
    }
    catch (Exception e) {}
    AppState.ExtraBundle.putString("JY_WTCX_START_DATE", this.startDateText);
  }
  
  /**
   * DatePickerDialog.updateDate takes a zero-based month, so the caller must pass month minus one.
   * Nothing happens until the dialog has been created.
   */
  static void updatePickerDate(JY_RZRQ_WTCXActivity activity, int year, int month, int day)
  {
    if (activity.datePicker != null) {
      activity.datePicker.updateDate(year, month, day);
    }
  }
  
  /**
   * month is one-based here, as loadSavedDates passes calendar month plus one.
   */
  final void setEndDate(int year, int month, int day)
  {
    this.endDateButton.setText(new StringBuilder().append(year).append("-").append(month).append("-").append(day));
    String dateText = "" + year;
    this.endDateText = (dateText + padTwoDigits(month) + padTwoDigits(day));
    this.endDateInt = Integer.valueOf(this.endDateText).intValue();
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
    try
    {
      this.endDate = dateFormat.parse(this.endDateText);
    }
    catch (Exception e) {}
    AppState.ExtraBundle.putString("JY_WTCX_END_DATE", this.endDateText);
  }
  
  static void applyStartDate(JY_RZRQ_WTCXActivity activity, int year, int month, int day)
  {
    activity.setStartDate(year, month, day);
  }
  
  private void loadSavedDates()
  {
    this.endDateText = AppState.ExtraBundle.getString("JY_WTCX_END_DATE");
    this.startDateText = AppState.ExtraBundle.getString("JY_WTCX_START_DATE");
    Calendar calendar = Calendar.getInstance();
    if (TextUtils2.isEmpty(this.endDateText))
    {
      // With no saved end date, both dates take the current time. startDate is reassigned below.
      this.startDate = (this.endDate = calendar.getTime());
    }
    else
    {
      this.endDate = DateUtils.parse(this.endDateText);
      calendar.setTime(this.endDate);
    }
    // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH. MONTH is zero-based, so one is
    // added.
    this.pickerYear = calendar.get(1);
    this.pickerMonth = (calendar.get(2) + 1);
    this.pickerDay = calendar.get(5);
    setEndDate(this.pickerYear, this.pickerMonth, this.pickerDay);
    // If the start date is missing, the calendar still holds the end date, so the start is set to
    // the same day as the end.
    if (TextUtils2.isEmpty(this.startDateText))
    {
      this.startDate = calendar.getTime();
    }
    else
    {
      this.startDate = DateUtils.parse(this.startDateText);
      calendar.setTime(this.startDate);
      this.pickerYear = calendar.get(1);
      this.pickerMonth = (calendar.get(2) + 1);
      this.pickerDay = calendar.get(5);
    }
    // The start date is applied last, so after loading the picker fields hold the start date, not
    // the end date.
    setStartDate(this.pickerYear, this.pickerMonth, this.pickerDay);
  }
  
  @Override
  protected final int getLayoutId()
  {
    return 2130903189;
  }
  
  @Override
  protected final void initView()
  {
    super.initView();
    this.titlesQ2.setText("委托查询");
    if (this.rightButton != null) {
      this.rightButton.setText(ResourceHelper.getString(2131296351));
    }
  }
  
  @Override
  protected final void initData()
  {
    super.initData();
    this.dateDialogButton = ((Button)findViewById(2131362037));
    this.dateDialogButton.setOnClickListener(new DateRangeCheckListener(this));
    DatePickerClickListener datePicker = new DatePickerClickListener(this);
    this.startDateButton = ((Button)findViewById(2131361863));
    this.startDateButton.setOnClickListener(datePicker);
    this.endDateButton = ((Button)findViewById(2131361865));
    this.endDateButton.setOnClickListener(datePicker);
    // The layout also holds the query and date buttons of the fund order query, which this page does not use.
    for (int id : new int[] { R.id.confirm_button, R.id.start_date_btn, R.id.end_date_btn })
      findViewById(id).setVisibility(View.GONE);
    loadSavedDates();
  }
  
  @Override
  protected Dialog onCreateDialog(int id)
  {
    Dialog dialog = null;
    switch (id)
    {
    case 0: 
      // The picker needs a zero-based month, so one is subtracted from the one-based pickerMonth.
      this.datePicker = new DatePickerDialog(this, this.dateSetListener, this.pickerYear, this.pickerMonth - 1, this.pickerDay);
      dialog = this.datePicker;
      break;
    }
    // Any id other than 0 returns null, so no dialog is shown for it.
    return dialog;
  }
  
  @Override
  protected void onResume()
  {
    super.onResume();
    initView();
    // Reloading on resume picks up any dates another page has written to the bundle, and redraws
    // both buttons.
    loadSavedDates();
  }
  
  @Override
  protected final void ensureLoggedIn() {}
  
  @Override
  protected final void confirmExit()
  {
    TradeTimeoutConfig.markActivity();
    DialogUtils.showSimpleDialog(this, "交易提示", "确定要退出融资融券吗？", "确定", "取消", new ExitConfirmWtcx(this), null);
  }
}
