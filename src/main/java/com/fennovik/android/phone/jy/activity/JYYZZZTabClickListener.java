/*
 * Routes clicks on the transfer tab bar after refreshing the trade timeout. The yzz, zzy and zzcx
 * buttons open JYYZZActivity, JYZZYActivity and JYZZCXActivity. The yhye button opens nothing and
 * only shows the KS_BANGDINGHD toast.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;
import custom.android.util.ToastUtil;

/**
 * Takes the four tab buttons of JYYZZZTabActivity, and starts activity classes directly
 * through startActivity4.
 */
final class JYYZZZTabClickListener implements View.OnClickListener {
final JYYZZZTabActivity activity;

JYYZZZTabClickListener(JYYZZZTabActivity aAct) {
	activity = aAct;
}

@Override
public final void onClick(final View v) {
	TradeTimeoutConfig.markActivity();
	final int resId = v.getId();
	if (resId == R.id.yzz_tab_btn_id) {
		KActivityMgr.startActivity4(activity, JYYZZActivity.class);
	} else if (resId == R.id.zzy_tab_btn_id) {
		KActivityMgr.startActivity4(activity, JYZZYActivity.class);
	} else if (resId == R.id.zzcx_tab_btn_id) {
		KActivityMgr.startActivity4(activity, JYZZCXActivity.class);
	} else if (resId == R.id.yhye_tab_btn_id) {
		// This is the only tab button that starts no activity.
		ToastUtil.show(activity,
				ResourceHelper.getString(R.string.KS_BANGDINGHD));
	}
}
}
