/*
 * Handles the bank-select and submit buttons of JYYZZActivity. Submit checks fields in order: the
 * account if hasAccountField is set, then the password if hasPasswordField is set, then the
 * amount. It stops at the first failure with a toast, and only when all checks pass does it show
 * the confirmation dialog.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.util.TextUtils2;
import custom.android.util.ToastUtil;

final class JYYZZSubmitClickListener implements View.OnClickListener{
final JYYZZActivity activity;

JYYZZSubmitClickListener(JYYZZActivity aAct){
	activity = aAct;
}

@Override
public final void onClick(final View v) {
	TradeTimeoutConfig.markActivity();
	final int res_id = v.getId();
	if(res_id == R.id.jy_yzz_selectbank_button){// 选择银行
		JYYZZActivity.showBankChooser(activity);
	}else if(res_id == R.id.jy_submit_button){// 银证外转
		if ((activity.hasAccountField)
				&& ( TextUtils2.isEmpty(activity.accountEdit.getText().toString().trim()))){
			// setFocusable only lets the field take focus; it does not move focus there.
			activity.accountEdit.setFocusable(true);
			ToastUtil.show(activity, ResourceHelper.getString(R.string.KS_BANGKOUZHANHAO));
		}else if ((activity.hasPasswordField)
				&& (TextUtils2.isEmpty(activity.passwordEdit.getText().toString().trim()))) {
			activity.passwordEdit.setFocusable(true);
			ToastUtil.show(activity, ResourceHelper.getString(R.string.KS_BANKPASSWORD));
		}else if ((TextUtils2.isEmpty(activity.amountEdit.getText().toString().trim()))
				|| ("0".equals(activity.amountEdit.getText().toString().trim()))) {
			activity.amountEdit.setFocusable(true);
			ToastUtil.show(activity, ResourceHelper.getString(R.string.KS_YANZHENGKE2));
		}else {
			JYYZZActivity.showConfirmDialog(activity);
		}
	}
}
}
