/*
 * Handles the reply to the fund-transfer account query. On success it stores the DetailResponse on
 * the activity and passes it to fillAccounts. It then fills the account buttons and edit fields
 * from the parallel account arrays at outIndex. While activity.confirmed is false it also labels
 * the in-account and may reveal the password row; otherwise it only refreshes the derived
 * out-account fields. Success and each of the five failure kinds dismiss the activity's loading
 * dialog, and failures then hand reporting to ErrorDialogHandler.
 */
package com.fennovik.android.phone.jy.dkhdyh.activity;

import android.app.Activity;
import android.view.View;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.DetailResponse;
import com.fennovik.common.protocol.net.PacketRequest;

/** 核心内容：资金划转-查询回调 */
final class ZjhzQueryCallback extends ErrorDialogHandler {
    final MyJY_DKHDYH_ZJHZActivity activity;

    public ZjhzQueryCallback(MyJY_DKHDYH_ZJHZActivity myJY_DKHDYH_ZJHZActivity, Activity activity) {
        super(activity);
        this.activity = myJY_DKHDYH_ZJHZActivity;
    }

    @Override
    protected final void onServerError(PacketRequest wt) {
        // Each failure hook closes the loading dialog first and only then lets the base handler
        // report the error.
        MyJY_DKHDYH_ZJHZActivity.dismissLoadingDialog();
        super.onServerError(wt);
    }

    @Override
    protected final void onSuccess(PacketRequest wt, ResponseData result) {
        // The response is stored on the activity before fillAccounts runs, because the recordCount
        // check below reads it back through activity.response.
        activity.response = (DetailResponse) result;
        // Every array read below is indexed by outIndex or inIndex, so it must hold at least
        // index+1 entries once fillAccounts has run on the fresh response.
        MyJY_DKHDYH_ZJHZActivity.fillAccounts(activity, activity.response);
        if (!activity.confirmed) {
            // Only a main flag equal to "1" gives the 主 suffix; any other value gives 辅, and a
            // null flag entry would throw NullPointerException.
            if (activity.accountMainFlags[activity.outIndex].equals("1")) {
                activity.outAccountButton.setText(activity.accountNumbers[activity.outIndex] + "(主)");
            } else {
                activity.outAccountButton.setText(activity.accountNumbers[activity.outIndex] + "(辅)");
            }
            // The in-account is picked and labelled only when response.recordCount is at least 2; below
            // that, inAccountButton keeps its previous text.
            if (activity.response.recordCount.shortValue() >= 2) {
                // inIndex is read only after markOutAccountSelected has run for this response.
                MyJY_DKHDYH_ZJHZActivity.markOutAccountSelected(activity);
                if (activity.accountMainFlags[activity.inIndex].equals("1")) {
                    activity.inAccountButton.setText(activity.accountNumbers[activity.inIndex] + "(主)");
                } else {
                    activity.inAccountButton.setText(activity.accountNumbers[activity.inIndex] + "(辅)");
                }
            }
            // pendingAccount keeps the displayed currencyName of the out-account's status entry,
            // while inAccountCode keeps the raw status string.
            activity.pendingAccount = MyJY_DKHDYH_ZJHZActivity.currencyName(activity.accountStatuses, activity.outIndex);
            activity.outAccountEdit.setText(activity.pendingAccount);
            // The sub-code is shown with a tab and 元 appended; for example, "1000.00" becomes
            // "1000.00\t元".
            activity.inAccountEdit.setText(activity.accountSubCodes[activity.outIndex] + "\t元");
            activity.inAccountCode = activity.accountStatuses[activity.outIndex];
            // Only currency codes "1" and "3" call markPasswordRequired and show passwordLayout.
            // Nothing here hides the layout, so it stays visible if an earlier reply showed it.
            if (activity.accountCurrencies[activity.outIndex].equals("1") || activity.accountCurrencies[activity.outIndex].equals("3")) {
                MyJY_DKHDYH_ZJHZActivity.markPasswordRequired(activity);
                activity.passwordLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // Once confirmed, the button labels are left as they are; only the same four derived
            // out-account values are recomputed.
            activity.pendingAccount = MyJY_DKHDYH_ZJHZActivity.currencyName(activity.accountStatuses, activity.outIndex);
            activity.outAccountEdit.setText(activity.pendingAccount);
            activity.inAccountEdit.setText(activity.accountSubCodes[activity.outIndex] + "\t元");
            activity.inAccountCode = activity.accountStatuses[activity.outIndex];
        }
        // The dialog closes last, after all views have been updated from the response.
        MyJY_DKHDYH_ZJHZActivity.dismissLoadingDialog();
    }

    @Override
    protected final void onParseError(PacketRequest wt) {
        MyJY_DKHDYH_ZJHZActivity.dismissLoadingDialog();
        super.onParseError(wt);
    }

    @Override
    protected final void onConnError(PacketRequest wt) {
        MyJY_DKHDYH_ZJHZActivity.dismissLoadingDialog();
        super.onConnError(wt);
    }

    @Override
    protected final void onNetError(PacketRequest wt) {
        MyJY_DKHDYH_ZJHZActivity.dismissLoadingDialog();
        super.onNetError(wt);
    }

    @Override
    protected final void onSentTimeout(PacketRequest wt) {
        MyJY_DKHDYH_ZJHZActivity.dismissLoadingDialog();
        super.onSentTimeout(wt);
    }
}
