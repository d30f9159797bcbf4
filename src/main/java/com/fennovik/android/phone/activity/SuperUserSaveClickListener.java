/*
 * Handles the server address settings page. The confirm button saves the four addresses and an
 * optional app id after checkInput passes, then calls openActivity(11, ...); any other view calls
 * openActivity(11, ...) without saving.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

import com.fennovik.common.net.config.ServerConfig;
import com.fennovik.common.util.TextUtils2;

/**
 * 服务器地址设置页面的按钮监听
 *
 */
final class SuperUserSaveClickListener implements View.OnClickListener {
    final SuperUserAdminActivity activity;
    
    SuperUserSaveClickListener(SuperUserAdminActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        if (v.equals(activity.confirmButton)) {
            // When checkInput fails, nothing is saved and the page stays open.
            if (activity.checkInput()) {
                String quoteAddress = activity.newsAddressEdit.getText()
                        .toString().trim();
                String tradeAddress = activity.quoteAddressEdit.getText()
                        .toString().trim();
                String otherTradeAddress = activity.tradeAddressEdit.getText()
                        .toString().trim();
                String otherAdrress = activity.systemAddressEdit.getText()
                        .toString().trim();
                // Elements follow the edit order newsAddressEdit, quoteAddressEdit,
                // tradeAddressEdit, systemAddressEdit, whatever the local variable names say.
                activity.saveServerAddresses(new String[] { quoteAddress,
                        tradeAddress, otherTradeAddress, otherAdrress });
                // A blank app id after trimming leaves the stored app id unchanged.
                if (!TextUtils2.isEmpty(activity.appVersionEdit.getText()
                        .toString().trim())) {
                    ServerConfig.setAppId(activity.appVersionEdit.getText()
                            .toString().trim());
                }
                activity.openActivity(11, null, -1, false);
            }
        } else {
            activity.openActivity(11, null, -1, false);
        }
    }
}
