/*
 * Handles taps in the fund home drop-down menu: it refreshes the trade timeout, closes the popup,
 * then acts by row position. Rows 0, 2 and 3 navigate the activity to fixed codes, row 1 shows the
 * activity's service information in a dialog, and any other position only closes the menu.
 */
package com.fennovik.android.phone.fund.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.popup.NavigationPopup;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

/**
 * 基金首页下拉菜单事件监听器
 */
final class FundHomeMenuItemClickListener implements AdapterView.OnItemClickListener {

    final FundHomeActivity activity;
    final NavigationPopup helper;

    /**
     * 构造函数
     *
     * @param activity 基金首页Activity
     * @param helper   下拉菜单帮助类
     */
    FundHomeMenuItemClickListener(FundHomeActivity activity, NavigationPopup
            helper) {
        this.activity = activity;
        this.helper = helper;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int
            position,
                            long id) {
        TradeTimeoutConfig.markActivity();
        // The popup is dismissed before acting, so it is already closed when navigation or the
        // dialog starts.
        helper.dismiss();

        if (position == 0) {
            activity.goTo(102, null, -1, false);
        } else if (position == 1) {
            DialogUtils.showServiceInfoDialog(activity,
                    activity.serviceInfo);
        } else if (position == 2) {
            activity.goTo(701, null, -1,
                    false);
        } else if (position == 3) {
            activity.goTo(
                    4000, null,
                    -1, false);
        }
    }
}
