/*
 * Routes clicks on the settings screen's rows, by view id, to SHEZHIActivity actions: opening
 * other screens, showing dialogs, refreshing data or clearing the stored login. An id that matches
 * no branch is ignored.
 */
package com.fennovik.android.phone.activity;

import android.content.Context;
import android.view.View;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.common.android.base.prefs.PrefsHelper;
import com.fennovik.common.trade.config.LoginSession;

final class ShezhiMenuClickListener implements View.OnClickListener {
	final SHEZHIActivity activity;

	@Override
	public void onClick(View view) {
		int viewId = view.getId();
		if (viewId == R.id.ll_systemsetting_solo){
			SHEZHIActivity.access$100(this.activity);
		}else if (viewId == R.id.ll_systemsetting_multi){
			SHEZHIActivity.access$300(this.activity);
		}else if (this.activity.menuItem != null
				&& viewId == this.activity.menuItem.getId()){
			SHEZHIActivity.access$600(this.activity);
		}else if (viewId == R.id.ll_update) {
			// FROM carries this page's index to screen 40 in the shared AppState bundle.
			AppState.ExtraBundle.putInt("FROM", this.activity.pageIndex);
			this.activity.openActivity(40, AppState.ExtraBundle, -1, false);
		}else if (viewId == R.id.ll_logout) {
			SHEZHIActivity.showLoading((Context) this.activity);
			this.activity.refreshData();
		}else if (viewId == R.id.ll_ruMore){
			this.activity.openActivity(5011, AppState.ExtraBundle, -1, false);
		}else if (viewId == R.id.ll_aboutUs){
			DialogUtils.showServiceInfoDialog(activity.getActivity(), "关于我们");
		}else if (viewId == R.id.rl_setting_suggest){
			SHEZHIActivity.access$800(this.activity);
		}else if (viewId == R.id.ll_exit){
			// Exit empties the saved password and name under user_data, clears whichever of the
			// login and trade login sessions is active, then opens screen 5000 with the last
			// argument true.
			PrefsHelper.setPreference("user_data", "key_pwd", "");
			PrefsHelper.setPreference("user_data", "key_name", "");
			if (LoginSession.isLoggedIn())
				LoginSession.clearLoginData();

			if (LoginSession.isTradeLoggedIn())
				LoginSession.clearTradeLoginData();

			this.activity.openActivity(5000, null, -1, true);
		}
	}

	ShezhiMenuClickListener(SHEZHIActivity activity) {
		this.activity = activity;
	}
}
