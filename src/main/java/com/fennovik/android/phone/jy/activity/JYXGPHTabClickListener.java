/*
 * Routes the two tab buttons of JYXGPHTabActivity, opening JYPHCXActivity or JYZQCXActivity
 * through startActivity4 after refreshing the trade timeout; clicks from any other view only
 * refresh the timeout.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class JYXGPHTabClickListener implements View.OnClickListener {
final JYXGPHTabActivity activity;

JYXGPHTabClickListener(JYXGPHTabActivity aAct){
	activity = aAct;
}

@Override
public final void onClick(View v) {
	TradeTimeoutConfig.markActivity();
	int resId = v.getId();
	if(resId == R.id.ph_tab_btn_id){//打开配号查询
		KActivityMgr.startActivity4(activity, JYPHCXActivity.class);
	}else if(resId == R.id.zq_tab_btn_id){//打开中签查询
		KActivityMgr.startActivity4(activity,JYZQCXActivity.class);
	}
}
}
