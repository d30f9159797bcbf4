/*
 * Handles the click that starts a preorder withdrawal. It records user activity for the trade
 * timeout, hides the keyboard, reads the preorder date from the shared extra bundle and checks
 * that the remark input is not empty. For one fixed view id it then shows a confirmation dialog
 * built from the activity's submit parameters. PreorderConfirmListener later reads the same
 * activity fields, so submitParams and reserveDate must be set here before the dialog is
 * confirmed.
 */
package com.fennovik.android.phone.jj.lcjj.activity;

import android.view.View;

import static com.fennovik.android.phone.AppState.ExtraBundle;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

import custom.android.util.ToastUtil;

public final class PreorderClickListener implements android.view.View.OnClickListener {

    final FundXJBYYQKActivity activity;

    public PreorderClickListener(FundXJBYYQKActivity fundxjbyyqkactivity) {
        activity = fundxjbyyqkactivity;
    }

    @Override
    public final void onClick(View view) {
        TradeTimeoutConfig.markActivity();
        activity.hideSoftKeyboard(activity.remarkInput);
        // The date is read again on every click, so the dialog and the later request use the
        // bundle value as it stands at click time.
        activity.reserveDate = ExtraBundle.getString("JJ_XJB_PZXXSZ_BLQX");
        String s;
        String s1;
        String s2;
        String s3;
        String s4;
        // An empty input stops here with a toast, and no parameters are fetched.
        if (activity.remarkInput.getText().toString().equals(""))
            ToastUtil.show(activity, "\u8BF7\u8F93\u5165\u53D6\u6B3E\u4F59\u989D\uFF01");
        else
        if (view.getId() == 2131361951) {
            // Entries 0 to 3 of this array are read below, so getSubmitParams must return at least
            // four values.
            activity.submitParams = activity.getSubmitParams();
            s = activity.submitParams[0];
            s1 = activity.submitParams[1];
            s2 = activity.submitParams[2];
            s3 = activity.reserveDate;
            s4 = activity.submitParams[3];
            PreorderConfirmListener confirmListener = new PreorderConfirmListener(this);
            DialogClearListener dialogclearlistener = new DialogClearListener(this);
            activity.showConfirmDialog("\u9884\u7EA6\u53D6\u6B3E\u8BBE\u7F6E", (new StringBuilder()).append("\n\u64CD\u4F5C\u7C7B\u522B\uFF1A").append(s).append("\n\u4EA7\u54C1\u4EE3\u7801\uFF1A").append(s1).append("\n\u4EA7\u54C1\u540D\u79F0\uFF1A").append(s2).append("\n\u9884\u7EA6\u65E5\u671F\uFF1A").append(s3).append("\n\u53D6\u6B3E\u91D1\u989D\uFF1A").append(s4).toString(), "\u786E\u8BA4", "\u53D6\u6D88", confirmListener, dialogclearlistener);
        } else
        {
            ToastUtil.show(activity, "\u83B7\u5F97\u57FA\u91D1\u4FE1\u606F\u9519\u8BEF\uFF01");
        }
    }
}
