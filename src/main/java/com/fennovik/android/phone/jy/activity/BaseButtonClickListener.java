/*
 * Routes clicks on a JYBaseActivity screen by view id: the title bar's left button goes to
 * onBackClick, the optional-stock button goes to onTitleViewReady, and any other id is ignored.
 */
package com.fennovik.android.phone.jy.activity;

import com.fennovik.android.phone.R;
import android.view.View;

/**
 * 按钮监听器
 */
final class BaseButtonClickListener implements View.OnClickListener {
	final JYBaseActivity activity;

	BaseButtonClickListener(JYBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int i = v.getId();
		if(i == R.id.dkhdyh_jy_btnBarLeft){
			activity.onBackClick(v);
		}else if(i == R.id.dkhdyh_jy_addToOptionalStock_btn){
			activity.onTitleViewReady(v);
		}
	}
}
