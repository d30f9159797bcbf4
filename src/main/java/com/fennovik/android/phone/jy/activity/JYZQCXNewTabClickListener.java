/*
 * Switches JYZQCXNewActivity between two tabs. A click on the view with id 2131362250 opens page
 * 1072 and shows the detail tab; any other click opens page 1070 and shows the list tab. Each
 * switch also flips which tab button is selected.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

/**
 * 切换Tab监听器
 */
final class JYZQCXNewTabClickListener implements android.view.View.OnClickListener {
    final JYZQCXNewActivity activity;
    JYZQCXNewTabClickListener(final JYZQCXNewActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(final View v) {
        TradeTimeoutConfig.markActivity();

        if (v.getId() == 2131362250){
            // A click while pageIndex is already 1072 does nothing, so the page is not reopened
            // and the selection does not change.
            if (activity.pageIndex != 1072) {//如果不是详细页面，则切换到详细页面
                activity.openActivity(1072, AppState.ExtraBundle,
                        -1, true);
                activity.showDetailTab();
                activity.firstTabButton.setSelected(false);
                activity.secondTabButton.setSelected(true);
            }
        }
        else{
            if (activity.pageIndex != 1070) {//如果不是列表页面，则切换到列表页
                activity.openActivity(1070, AppState.ExtraBundle,
                        -1, true);
                activity.showListTab();
                activity.firstTabButton.setSelected(true);
                activity.secondTabButton.setSelected(false);
            }
        }
    }
}
