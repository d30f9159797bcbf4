/*
 * Handles three buttons of JY_BJHG_MRActivity. The date button loads the activity's date into
 * year, month and day and opens dialog 0. The records button opens activity 1102. The submit
 * button asks for confirmation through an alert whose two buttons are ConfirmSubmitListener and
 * CancelSubmitListener. The date path relies on MrDateSetListener2 to apply the date picked in
 * that dialog.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.util.TextUtils2;

import java.util.Calendar;

import custom.android.util.ToastUtil;

final class MrClickListener  implements View.OnClickListener {
    MrClickListener(JY_BJHG_MRActivity activity) {
    	mrActivity = activity;
    }

    @Override
	public final void onClick(View view) {
        TradeTimeoutConfig.markActivity();
        int id = view.getId();
        Calendar calendar = Calendar.getInstance();
        // 显示日历
        if (id == R.id.tg_bhhg_dqr) {
        	// dateChosen tells MrDateSetListener2 to apply the date picked in the dialog shown
        	// below.
        	mrActivity.dateChosen = true;
            calendar.setTime(mrActivity.date);
        	mrActivity.year = calendar.get(1);
        	// Calendar.get(1), get(2) and get(5) are YEAR, MONTH and DAY_OF_MONTH; MONTH counts
        	// from 0, so the sixth month reads 5 and is stored as 6.
        	mrActivity.month = calendar.get(2) + 1;
        	mrActivity.day = calendar.get(5);
        	JY_BJHG_MRActivity.applyDate(mrActivity, mrActivity.year, mrActivity.month, mrActivity.day);
        	mrActivity.showDialog(0);
        } else if (id == R.id.recordsButton) {
            mrActivity.openActivity(1102, null, -1, false);
        } else if (id == R.id.tg_bhhg_qr) {
        	// 判断是否输入了委托数量
            if (TextUtils2.isEmpty(mrActivity.codeEdit.getText().toString().trim())) {
                ToastUtil.show(mrActivity,ResourceHelper.getString(R.string.jy_quantity_hint));
            } else {
                // 弹出询问框，用户确认后予以委托
                String confirmString = String.format(
                		"股东代码：%s\n产品代码：%s\n产品名称：%s\n委托数量：%s\n交易单位：%s\n到期合约利率：%s\n您确认委托此单吗？",
                		mrActivity.accountName,
                		mrActivity.branchCode,
                		mrActivity.priceEdit.getText().toString().trim(),
                		mrActivity.codeEdit.getText().toString().trim(),
                		mrActivity.amountEdit.getText().toString().trim(),
                		mrActivity.remarkEdit.getText().toString().trim());
                // The six %s slots are filled in order from accountName, branchCode, priceEdit,
                // codeEdit, amountEdit and remarkEdit. Both dialog listeners reach the activity
                // through this listener's mrActivity.
                ConfirmSubmitListener confirmSubmitListener = new ConfirmSubmitListener(MrClickListener.this);
                CancelSubmitListener cancelSubmitListener = new CancelSubmitListener(MrClickListener.this);
                mrActivity.showAlertDialog("回购买入确认", confirmString, 
                		"确认",
                		"取消",
                		confirmSubmitListener,
                		cancelSubmitListener);
            }
        }
    }

    final JY_BJHG_MRActivity mrActivity;

}
