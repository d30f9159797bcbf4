/*
 * Handles the watchlist menu by position and dismisses itemMenu afterwards. Positions 0 and 3 open
 * other pages through openActivity. Positions 1 and 2 set sortField to "1" or "0" and send the
 * locally cached codes with sendQuoteUpdate, which reports to refreshTask. Any other position only
 * closes the menu.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.popup.NavigationPopup;
import com.fennovik.android.phone.request.QuoteRequests;
import com.fennovik.common.android.base.stockcode.ConfigCache;
import com.fennovik.common.util.TextUtils2;

import custom.android.util.ToastUtil;

/**
 * 自选股菜单项点击监听
 *
 */
final class UserStockItemClickListener2 implements AdapterView.OnItemClickListener {
    
    final UserStockActivity activity;
    final NavigationPopup itemMenu;
    
    UserStockItemClickListener2(UserStockActivity activity,
            NavigationPopup menu) {
        this.activity = activity;
        this.itemMenu = menu;
    }
    
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        if (position == 0){
            this.activity.openActivity(101,
                    null, -1, false);
        } else if (position == 1) {
            // sortField is changed before the empty check, so it stays "1" even when nothing is
            // sent.
            this.activity.sortField = "1";
            String codes = ConfigCache.getInstance().getCodes();
            // An empty local list shows a toast saying there is nothing to upload, instead of
            // sending.
            if(TextUtils2.isEmpty(codes)){
                ToastUtil.showToast(this.activity, "本地自选股列表为空，无需上传");
            } else {
                QuoteRequests.sendQuoteUpdate(
                        this.activity.userId,
                        this.activity.sortType,
                        this.activity.sortField,
                        this.activity.configKey,
                        codes, activity.refreshTask);
            }
        } else if (position == 2) {
            this.activity.sortField = "0";
            // Unlike position 1, the codes are sent even when the local list is empty.
            String codes = ConfigCache.getInstance().getCodes();
            QuoteRequests.sendQuoteUpdate(
                    activity.userId,
                    activity.sortType,
                    activity.sortField,
                    activity.configKey, codes, activity.refreshTask);
        } else if (position == 3) {
            activity.openActivity(102,
                    null, -1, false);
        }
        itemMenu.dismiss();
    }
}
