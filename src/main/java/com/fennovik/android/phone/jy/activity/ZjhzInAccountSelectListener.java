/*
 * Chooser listener for the in account: it records trade activity and stores the picked position as
 * inIndex.
 */
package com.fennovik.android.phone.jy.activity;

import com.fennovik.android.phone.R;
import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;

import custom.android.util.ToastUtil;

/**
 * 按钮监听器
 */
/* 转入转出 */
final class ZjhzInAccountSelectListener implements DialogInterface.OnClickListener {
	final JY_DKHDYH_ZJHZActivity activity;

	ZjhzInAccountSelectListener(JY_DKHDYH_ZJHZActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		TradeTimeoutConfig.markActivity();
		activity.inIndex = which;
		// inIndex is stored even when no out account is chosen yet; in that case the button text
		// stays and a toast asks for the out account first. Id "1" gives the main label and "0"
		// the secondary label; any other id leaves the text unchanged.
		if (activity.isOutAccountChosen) {
			if(activity.accountIds[activity.inIndex].equals("1")){
				activity.inAccountButton.setText("转入账户\t\t"+activity.accountCodes[activity.inIndex]+"(主)");
			}else if (activity.accountIds[activity.inIndex].equals("0")) {
				activity.inAccountButton.setText("转入账户\t\t"+activity.accountCodes[activity.inIndex]+"(辅)");
			}
		} else {
			ToastUtil.show(activity, ResourceHelper.getString(R.string.szkscode_jy_zjhz_outAndin_warn));
		}
	}

}
