/*
 * Sends a tap on a home-menu item to its screen. The tapped item's text from HomeAdapterNew is
 * compared in turn with the names HomeItemManager returns for indices 0 to 26, and the first match
 * picks the branch. Most branches call switchMode with a mode id, and some first write parameters
 * into the shared AppState.bundle. Several features are gated by AppConfig switches or a resource
 * flag and show the same fixed notice when they are off. Login-gated items store their target mode
 * under "GO" and switch to mode 1001 instead.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.table.HomeItemManager;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.android.phone.viewadapter.HomeAdapterNew;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.login.LoginConfig;
import com.fennovik.common.trade.config.LoginSession;
import com.fennovik.common.util.TextUtils2;

/**
 * 主菜单 点击事件监听
 * 
 * 
 * 如果加入新的菜单项目，需要修改此类
 */
public final class HomeItemClickListener implements AdapterView.OnItemClickListener {

	final HomeActivity activity;

	/**
	 * 点击事件监听
	 * @param activity 主菜单界面
	 */
	protected HomeItemClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	/**
	 * 每个菜单项的定义位置，参考 HomeItemManager
	 */
	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// Keeps the grid's adapter on the activity so code that runs later through the activity
		// can refresh it. The cast requires the grid to be backed by HomeAdapterNew.
		activity.homeAdapter = (HomeAdapterNew) parent.getAdapter();
		// getItemValue is called on the adapter class with the position, not on the parent
		// instance cast above.
		String value = HomeAdapterNew.getItemValue(position);

		// Items are matched by display name. If two indices return the same name, the lower index
		// wins. A value that matches no name falls through every branch and does nothing.
		if (value.equals(HomeItemManager.getInstance().getItemName(0))) {
			// Gives mode 23 the tapped slot through the shared bundle.
			AppState.bundle.putInt("HOME_ITEM_CHANGE_POSITION", position);
			activity.switchMode(23, AppState.bundle,
					-1, false);
		} else if (value.equals(HomeItemManager.getInstance().getItemName(1))) {
			activity.switchMode(100,
					null, -1, false);
		} else if (value.equals(HomeItemManager.getInstance().getItemName(2))) {
			// Mode 106 receives its own id and a marker string under FROM_HOME_TO_DAPAN.
			AppState.bundle.putInt("MODE_ID_KEY", 106);
			AppState.bundle.putString("FROM_HOME_TO_DAPAN", "FROM_HOME_TO_DAPAN");
			activity.switchMode(106, AppState.bundle, -1,
					false);
		} else if (value.equals(HomeItemManager.getInstance().getItemName(3))) {
			// An AppConfig switch must equal exactly 1 to open its feature; any other value shows
			// the notice alert.
			if(AppConfig.hkStockSwitch ==1){
				AppState.bundle.putInt("HQ_GANGGU_TYPE", 0x0101);
				activity.switchMode(201, null, -1, false);				
			}else{
				activity.showAlert("温馨提示", "此功能尚未开通，敬请期待", "确定", null, null, null);
			}
		} else if (value.equals(HomeItemManager.getInstance().getItemName(4))) {
			if(AppConfig.forexSwitch==1){
				activity.switchMode(301, null, -1, false);						
			}else{
				activity.showAlert("温馨提示", "此功能尚未开通，敬请期待", "确定", null, null, null);
			}
		} else if (value.equals(HomeItemManager.getInstance().getItemName(5))) {
			if(AppConfig.futuresSwitch==1){
				activity.switchMode(401, null, -1, false);						
			}else{
				activity.showAlert("温馨提示", "此功能尚未开通，敬请期待", "确定", null, null, null);
			}
		} else if (value.equals(HomeItemManager.getInstance().getItemName(6))) {
			// Two gates in order: the feature switch first, then login. A tap while logged out
			// stores GO=2000 and opens mode 1001 instead of 2000.
			if(AppConfig.ipoSwitch==1){	
				if(LoginSession.isLoggedIn()){
					activity.switchMode(2000, null, -1, false);
				}else{
					AppState.bundle.putInt("GO",2000);
					activity.switchMode(1001, null, -1, false);
				}					
			}else{
				activity.showAlert("温馨提示", "此功能尚未开通，敬请期待", "确定", null, null, null);
			}

		} else if (value.equals(HomeItemManager.getInstance().getItemName(7))) {
			AppState.bundle.putInt("HQ_HQZS", 0);
			activity.switchMode(701, AppState.bundle, -1, false);
			
		} else if (value.equals(HomeItemManager.getInstance().getItemName(8))) {
			activity.switchMode(30, null, -1, false);
		} else if (value.equals(HomeItemManager.getInstance().getItemName(9))) {
			if(LoginSession.isLoggedIn()){
				// When logged in, an integer resource picks the target. 0 opens mode 1020 with the
				// bundle as it is. Any other value blanks the stock code, name and holder fields
				// and sets JY_MM to 0 before mode 1002 opens.
				if(ResourceHelper.getInteger(2131165196) == 0)
				{
					activity.switchMode(1020, AppState.bundle, -1, false);
				}else{
					AppState.bundle.putString("HQ_STOCKCODE", "");
					AppState.bundle.putString("HQ_STOCKNAME", "");
					AppState.bundle.putString("stock_holder", "");
					AppState.bundle.putInt("JY_MM", 0);
					activity.switchMode(1002, AppState.bundle, -1, false);
				}
			}else{
				// When logged out, GO holds 1001, the same mode that is opened.
				AppState.bundle.putInt("GO", 1001);
				activity.switchMode(1001, null, -1, false);
			}
		} else if (value.equals(HomeItemManager.getInstance().getItemName(10))) {
			activity.switchMode(4000, null, -1,
					false);
		} else if (value.equals(HomeItemManager.getInstance().getItemName(11))) {
			String webUrl;
			if (TextUtils2.isEmpty(LoginConfig.webUrl)) {
				webUrl = ResourceHelper.getString(2131296272);
			} else {
				if (LoginConfig.webUrl.indexOf("http") == -1) {
					webUrl = String.format("http://%s", LoginConfig.webUrl);
				} else {
					webUrl = LoginConfig.webUrl;
				}
			}
			
			// The site opens only after the user confirms; OpenUrlListener receives the resolved
			// URL.
			DialogUtils
					.showConfirmDialog(
							activity,
							"温馨提示",
							String.format("是否继续访问以下网站？\n%s", webUrl),
							"确定", new OpenUrlListener(this, webUrl), "取消");

		} else if (value.equals(HomeItemManager.getInstance().getItemName(12))) {
			activity.showInvestorEducation();
		} else if (value.equals(HomeItemManager.getInstance().getItemName(13))) {
			activity.showFreeCourses();
		} else if (value.equals(HomeItemManager.getInstance().getItemName(14))) {
			if(AppConfig.fundSwitch == 1){
				activity.switchMode(601, null, -1, false);			
			}else{
				activity.showAlert("温馨提示", "此功能尚未开通，敬请期待", "确定", null, null, null);
			}	
		} else if (value.equals(HomeItemManager.getInstance().getItemName(15))) {
			// Item 15 has no gate and shows the notice on every tap.
			activity.showAlert("温馨提示", "此功能尚未开通，敬请期待", "确定", null, null, null);
		} else if (value.equals(HomeItemManager.getInstance().getItemName(16))) {
			// Only the values 1 and 0 are handled here, so any other leverageSwitch value makes
			// the tap do nothing. When the switch is on, the trade login (not the general login)
			// chooses between mode 1230 and mode 1229.
			if (AppConfig.leverageSwitch == 1) {
				if (LoginSession.isTradeLoggedIn()) {
					activity.switchMode(
							1230,
							null, -1, false);
				} else {
					activity.switchMode(
							1229,
							null, -1, false);
				}
			} else if (AppConfig.leverageSwitch == 0) {
				activity.showAlert("温馨提示", "此功能尚未开通，敬请期待", "确定", null, null, null);
			}
		} else if (value.equals(HomeItemManager.getInstance().getItemName(17))) {
			activity.switchMode(102, null, -1, false);
		} else if (value.equals(HomeItemManager.getInstance().getItemName(18))) {
			// Items 18 and 19 share one string resource flag, which must equal "1" to open either
			// feature.
			if(ResourceHelper.getString(2131296268).equals("1"))
			{
				activity.switchMode(5301, null, -1, false);
			}else{
				activity.showAlert("温馨提示", "此功能尚未开通，敬请期待", "确定", null, null, null);
			}
		} else if (value.equals(HomeItemManager.getInstance().getItemName(19))) {
				if(ResourceHelper.getString(2131296268).equals("1"))				
				{
					activity.switchMode(5201, null, -1, false);
				}else{
					activity.showAlert("温馨提示", "此功能尚未开通，敬请期待", "确定", null, null, null);
				}
		} else if (value.equals(HomeItemManager.getInstance().getItemName(20))) {
			// Same login gate as the other items: when logged out, the target mode is stored under
			// GO and mode 1001 opens.
			if(LoginSession.isLoggedIn()){
				activity.switchMode(5302, null, -1, false);
			}else{
				AppState.bundle.putInt("GO", 5302);
				activity.switchMode(1001, null, -1, false);
			}
		} else if (value.equals(HomeItemManager.getInstance().getItemName(21))) {
			if(LoginSession.isLoggedIn()){
				activity.switchMode(5303, null, -1, false);
			}else{
				AppState.bundle.putInt("GO", 5303);
				activity.switchMode(1001, null, -1, false);
			}
		} else if (value.equals(HomeItemManager.getInstance().getItemName(22))) {
			// Opens the same mode 21 as one of HomeBaseClickListener's buttons.
			activity.switchMode(21, null, -1, false);
		} else if (value.equals(HomeItemManager.getInstance().getItemName(23))) {
			if(LoginSession.isLoggedIn()){
				activity.switchMode(1091, null, -1, false);
			}else{
				AppState.bundle.putInt("GO", 1091);
				activity.switchMode(1001, null, -1, false);
			}
		} else if (value.equals(HomeItemManager.getInstance().getItemName(24))) {
			activity.switchMode(4003, null, -1, false);
		} else if (value.equals(HomeItemManager.getInstance().getItemName(25))) {
			activity.switchMode(4008, null, -1, false);
		} else if (value.equals(HomeItemManager.getInstance().getItemName(26))) {
			activity.switchMode(4009, null, -1, false);
		}

	}
}
