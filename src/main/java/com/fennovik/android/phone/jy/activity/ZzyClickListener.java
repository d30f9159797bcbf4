/*
 * Click handler for the transfer screen's two buttons. One opens the bank picker; the other
 * validates the form and, if every check passes, starts the transfer.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.util.TextUtils2;
import custom.android.util.ToastUtil;

final class ZzyClickListener implements View.OnClickListener
{
	final JY_DKHDYH_ZZYActivity	activity;

	ZzyClickListener(final JY_DKHDYH_ZZYActivity _activity)
	{
		this.activity = _activity;
	}

	@Override
	public final void onClick(final View v)
	{
		TradeTimeoutConfig.markActivity();
		final int id = v.getId();
		if (id == R.id.jy_dkhzz_zzy_xzyh_btn){
			activity.showBankSelectDialog();
		}else if (id == R.id.jy_dkhzz_zzy_zz_btn){
			// Checks run in a fixed order and stop at the first failure: the fund password when
			// needPassword is set, the bank password when needBankPassword is set, then the
			// amount. Each failure makes its field focusable and shows its own toast.
			if (activity.needPassword && TextUtils2.isEmpty(activity.passwordEdit.getText().toString().trim())){
				activity.passwordEdit.setFocusable(true);
				ToastUtil.show(activity, ResourceHelper.getString(R.string.A100));
			}else if (activity.needBankPassword && TextUtils2.isEmpty(activity.bankPasswordEdit.getText().toString().trim())){
				activity.bankPasswordEdit.setFocusable(true);
				ToastUtil.show(activity, ResourceHelper.getString(R.string.A990));
			}else if (TextUtils2.isEmpty(activity.amountEdit.getText().toString().trim())
					|| "0".equals(activity.amountEdit.getText().toString().trim())){
				activity.amountEdit.setFocusable(true);
				ToastUtil.show(activity, ResourceHelper.getString(R.string.A995));
			}else{
				activity.doTransfer();
			}
		}
	}
}
