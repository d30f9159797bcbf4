package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;
import custom.android.util.ToastUtil;

/**
 * Click listener of the revoke button. Asks for confirmation when a
 * record is selected; otherwise tells the user that no record is
 * selected or that there is no data.
 */
public final class CancelContractClickListener implements View.OnClickListener {
	final JYDZHTCDActivity activity;

	public CancelContractClickListener(JYDZHTCDActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		TradeTimeoutConfig.markActivity();
		if (v.getId() == R.id.leftMenuBtn2) {
			// A negative selectedIndex means no row is chosen. The toast then depends on whether
			// any records exist.
			if (activity.selectedIndex >= 0) {
				// getDialogItems() must return at least three entries, because indexes 0 to 2 are
				// read below.
				String[] dialogItems = activity.getDialogItems();
				String s0 = dialogItems[0];
				String s1 = dialogItems[1];
				String s2 = dialogItems[2];

				// Both listeners keep this listener, and through it they reach the activity when
				// the dialog is answered.
				ConfirmCancelListener2 okListener = new ConfirmCancelListener2(this);
				NoopDialogListener cancelListener = new NoopDialogListener(this);
				activity.showAlertDialog(
					"电子合同撤销确认",
					"产品代码：" + s0 + "\n产品名称：" + s1 + "\n" + s2,
					"确认", "取消",
					okListener,
					cancelListener);
			} else if (activity.request.recordCount > 0) {
				ToastUtil.show(activity, "未选中任何记录！");
			} else {
				ToastUtil.show(activity, ResourceHelper.getString(R.string.jiaoyi_common_nodata));
			}
		}
	}
}
