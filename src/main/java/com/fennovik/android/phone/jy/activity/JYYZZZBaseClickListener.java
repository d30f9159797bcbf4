/*
 * Routes four buttons of JYYZZZBaseActivity after refreshing the trade timeout. The first three
 * open screens 1201, 1202 and 1210 with the final flag true. The fourth sends a multi-bank query
 * keyed "jy_dzhyhcx_yhye" instead of opening a screen itself, and other views do nothing more.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class JYYZZZBaseClickListener implements View.OnClickListener {
final JYYZZZBaseActivity activity;

JYYZZZBaseClickListener(JYYZZZBaseActivity aAct){
	activity = aAct;
}

@Override
public final void onClick(final View v) {
	TradeTimeoutConfig.markActivity();
	final int resId = v.getId();
	if(resId == R.id.jy_yhye_ygx_button1){
		activity.openActivity(1201, null, -1, true);
	}else if(resId == R.id.jy_yhye_ygx_button2){
		activity.openActivity(1202, null, -1, true);
	}else if(resId == R.id.jy_yhye_ygx_button3){
		activity.openActivity(1210, null, -1, true);
	}else if(resId == R.id.jy_yhye_ygx_button4){
		JYBaseActivity.requestMultiBankQuery(activity, "jy_dzhyhcx_yhye"); // the answer's bank list opens 1211
	}
}
}
