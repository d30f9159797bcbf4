package com.fennovik.android.phone.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.android.base.stockcode.ConfigCache;

import custom.android.util.ToastUtil;

final class UserStockConfirmListener implements DialogInterface.OnClickListener {
    final UserStockActivity activity;
    
    UserStockConfirmListener(UserStockActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The removeCode result picks the toast. The up and down texts toggle only on a successful
        // removal, and only while stockBar is visible with its 加自选/更多 texts (the watchlist hides them).
        if (ConfigCache.getInstance().removeCode(this.activity.titleText)) {
            ToastUtil.showToast(this.activity.getActivity(),
                    ResourceHelper.getString(2131296404));
            if (this.activity.stockBar != null && this.activity.showNavButtons
                    && this.activity.stockBar.getVisibility() == View.VISIBLE) {
                if (this.activity.upText != null) {
                    this.activity.upText.setVisibility(View.GONE);
                }
                if (this.activity.downText != null) {
                    this.activity.downText.setVisibility(View.VISIBLE);
                }
            }
        } else {
            ToastUtil.showToast(this.activity.getActivity(),
                    ResourceHelper.getString(2131296405));
        }
        // Reloading happens whatever the removal result. An empty cache calls clearList
        // instead of sending a request.
        if (ConfigCache.getInstance().size() > 0) {
            UserStockActivity.showLoading((Context) this.activity);
            this.activity.requestData(false);
        } else {
            this.activity.clearList();
        }
    }
}
