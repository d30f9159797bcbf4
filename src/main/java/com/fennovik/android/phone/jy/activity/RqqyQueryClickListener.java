/*
 * Handles clicks on the query screen's buttons, and every click first calls markRefresh. With a
 * highlighted row, btnMiddle puts that row's code and name, plus JY_MM 19, into
 * AppState.ExtraBundle and opens page 1244. Without a highlighted row, it shows one of two
 * resource toasts.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;

import custom.android.util.ToastUtil;

/**
 * Only btnMiddle (融券卖出) acts. Any other button shows a no-data toast.
 */
public final class RqqyQueryClickListener implements View.OnClickListener
{
   final JY_RZRQ_RQQYCXActivity activity;
   
   public RqqyQueryClickListener(JY_RZRQ_RQQYCXActivity activity)
   {
      this.activity = activity;
   }
   
   @Override
   public final void onClick(View v)
   {
      TradeTimeoutConfig.markRefresh();
      if (v.getId() == R.id.btnMiddle)
      {
         // highlightPosition indexes both stockCodes and stockNames. A negative value skips the
         // lookup and falls through to the toast branch.
         if (activity.highlightPosition >= 0)
         {
            AppState.ExtraBundle.putString("HQ_STOCKCODE", activity.dataQuery.stockCodes[activity.highlightPosition]);
            AppState.ExtraBundle.putString("HQ_STOCKNAME", activity.dataQuery.stockNames[activity.highlightPosition]);
            AppState.ExtraBundle.putInt("JY_MM", 19);
            activity.openActivity(1244, null, -1, false);
            return;
         }

         else
         {
            // The first toast needs isRequesting set and at least one row. An empty list or a
            // cleared isRequesting gets the second toast.
            if (activity.isRequesting && activity.dataQuery.rowCount > 0)
            {
               ToastUtil.showToast(activity, ResourceHelper.getString(2131296440));
            }

            else
            {
               ToastUtil.showToast(activity, ResourceHelper.getString(2131296438));
            }

            return;
         }

      }

      else
      {
         ToastUtil.showToast(activity, "无满足条件数据.....");
         return;
      }
   }
}
