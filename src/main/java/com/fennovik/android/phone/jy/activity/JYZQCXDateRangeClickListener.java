/*
 * Validates the chosen date range before JYZQCXNewActivity runs its query. It parses beginDateKey
 * and endDateKey as yyyyMMdd to get the day gap and rejects a reversed range with a dialog. It
 * then applies a 60-day or 30-day limit chosen by a string resource, and only after these checks
 * rebuilds the view, swaps the list for the detail layout and sends the query.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;

import java.text.SimpleDateFormat;

final class JYZQCXDateRangeClickListener
  implements View.OnClickListener
{
  final JYZQCXNewActivity activity;

  JYZQCXDateRangeClickListener(JYZQCXNewActivity paramActivity)
  {
    this.activity = paramActivity;
  }

  public final void onClick(View paramView)
  {
    TradeTimeoutConfig.markActivity();
    // Number of days between the selected start and end dates
    long i = 0L;
    // Any parse failure is caught silently and leaves i at 0, so the span limits pass. The
    // reversed-range test uses beginDateNum and endDateNum, not the parsed dates.
    try {
			this.activity.beginDate=(new SimpleDateFormat("yyyyMMdd")).parse(activity.beginDateKey+"");
			this.activity.endDate=(new SimpleDateFormat("yyyyMMdd")).parse(activity.endDateKey+"");
			// The millisecond difference divided by 86,400,000 gives whole days, truncated toward
			// zero.
			i = (this.activity.endDate.getTime() - this.activity.beginDate.getTime()) / (24 * 60 * 60 * 1000);
		} catch (Exception e) {
		}
    if (this.activity.beginDateNum > this.activity.endDateNum)
    {
      AlertDialog.Builder localBuilder1 = new AlertDialog.Builder(this.activity).setTitle("温馨提示").setMessage("开始日期不能大于结束日期！");
      localBuilder1.setPositiveButton("确定", new JYZQCXDateDialogDismissListener(this));
      localBuilder1.create().show();
    }
    else
    {
      String eType = ResourceHelper.getString(2131296534);
      // The 60-day rule rejects only gaps above 60, while the 30-day rule rejects 30 and above.
      // Any other resource value applies no limit.
      if (eType.equals("60天")) {
    	  if (i > 60) {
    		  this.activity.showAlertDialog("温馨提示", "起始时间与结束时间最大间隔为"+eType, "确定", null, null, null);
    	      return;
    	  }
	  } else if (eType.equals("30天") ) {
		  if (i >= 30) {
		      this.activity.showAlertDialog("温馨提示", "起始时间与结束时间最大间隔为"+eType, "确定", null, null, null);
		      return;
		  }
	  }
      this.activity.pageState = "click";
      this.activity.initView();
      this.activity.detailLayout = ((RelativeLayout)this.activity.findViewById(2131362255));
      this.activity.listLayout = ((LinearLayout)this.activity.findViewById(2131362251));
      this.activity.initSwitchMenu();
      // The query is sent after the layouts are looked up. Then the list is set to GONE (8) and
      // the detail layout to VISIBLE (0).
      this.activity.sendQuery();
      this.activity.listLayout.setVisibility(8);
      this.activity.detailLayout.setVisibility(0);
    }
   }
}
