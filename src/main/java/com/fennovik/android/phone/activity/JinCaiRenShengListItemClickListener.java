/*
 * Routes taps on JinCaiRenShengActivity's list. Rows 0 to 2 are fixed entries gated on
 * LoginSession. A logged-in user goes straight on. Otherwise the target code is kept under "GO"
 * and a login prompt is shown. Rows from 3 on are article entries taken from pendingRequest.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.AdapterView;

import static com.fennovik.android.phone.AppState.ExtraBundle;
import com.fennovik.common.trade.config.LoginSession;

final class JinCaiRenShengListItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {
	final JinCaiRenShengActivity activity;

	JinCaiRenShengListItemClickListener(JinCaiRenShengActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// 用户登录检测
		if (position == 0) // 产品展示
		{
			if (LoginSession.isLoggedIn()) {
				ExtraBundle.putString("JCRS_TEMPE_TITLE", "产品展示");
				activity.openActivity(4004, null, -1, false);
			} else {
				// Before the prompt appears, the target 4004 is kept under "GO" and the title
				// under JCRS_TEMPE_TITLE.
				ExtraBundle.putInt("GO", 4004);
				ExtraBundle.putString("JCRS_TEMPE_TITLE", "产品展示");
				activity.showConfirmDialog("温馨提示", "对不起,您需要登录后才能查看该项资讯!");
			}
		} else if (position == 2) { // 我已定制
			if (LoginSession.isLoggedIn()) {
				ExtraBundle.putString("JCRS_TEMPE_TITLE", "我已定制");
				activity.openActivity(4005, null, -1, false);
			} else {
				ExtraBundle.putInt("GO", 4005);
				ExtraBundle.putString("JCRS_TEMPE_TITLE", "我已定制");
				activity.showConfirmDialog("温馨提示", "对不起,您需要登录后才能查看该项资讯!");
			}
		} else if (position == 1) { // 增值服务
			// For a logged-in user, row 1 opens no screen directly; it calls requestServiceList,
			// whose callback opens the page.
			if (LoginSession.isLoggedIn()) {
				ExtraBundle.putString("JCRS_TEMPE_TITLE", "增值服务");
				activity.requestServiceList();
			} else {
				ExtraBundle.putInt("GO", 4006);
				ExtraBundle.putString("JCRS_TEMPE_TITLE", "增值服务");
				activity.showConfirmDialog(
						"温馨提示",
						"如果您是金彩领航（体验）客户，请登录后查看相关资讯服务！");
			}
		} else {
			// Rows from 3 on map to article index position - 3. For example, position 5 uses
			// titles[2] and links[2], and the link goes under JCRS_CPZS_FWLJ for screen code 4007.
			ExtraBundle.putString("JCRS_TEMPE_TITLE",
					activity.pendingRequest.titles[position - 3]);
			ExtraBundle.putString("JCRS_CPZS_FWLJ",
					activity.pendingRequest.links[position - 3]);
			activity.openActivity(4007, null, -1, false);
		}
	}

}
