/*
 * Handles clicks on the ZJGJ screen, where only the return button acts. When amountEntered is set
 * it checks the amount field first; otherwise it goes straight to the confirm dialog.
 */
package com.fennovik.android.phone.jy.dkhdyh.activity;

import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.util.TextUtils2;
import custom.android.util.ToastUtil;

final class ZjgjButtonClickListener implements View.OnClickListener {
	
    final MyJY_DKHDYH_ZJGJActivity activity;
    
    ZjgjButtonClickListener(MyJY_DKHDYH_ZJGJActivity activity) {
        this.activity = activity;
    }
    
	@Override
	public final void onClick(View v) {
        // -----------------------------------------------------------------
    	// 刷新超时信息
        TradeTimeoutConfig.markActivity();
        int id = v.getId();
        if (id == R.id.returnButton) {
            // The amount is checked only while amountEntered is true, which follows
            // ZjgjQueryCallback calling markAmountEntered. Then a blank or "0" amount shows a
            // toast, while "5", for example, opens the dialog.
            if (activity.amountEntered
                    && (TextUtils2.isEmpty(
                            activity.amountEdit.getText().toString().trim()) || "0".equals(activity.amountEdit
                            .getText().toString().trim()))) {
                ToastUtil.showToast(activity, ResourceHelper.getString(2131296422));
            } else {
                // Flows with no amount check always reach the confirm dialog.
                MyJY_DKHDYH_ZJGJActivity.showConfirmDialog(activity);
            }
        }
        return;
	}

}
