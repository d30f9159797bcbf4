/*
 * Routes numeric page codes to the activity classes they open, overriding the base page manager's
 * startPage. An if/else chain matches each recognised startType and hands the matching class to
 * KActivityMgr.startActivity2, together with the caller's bundle, request code and loading flag.
 * Any code not listed here falls through to the inherited startPage, so this class adds its own
 * mappings and leaves every other code to the base manager.
 */
package com.fennovik.android.phone.activity;

import android.os.Bundle;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.fund.activity.MyFundFECXActivity;
import com.fennovik.android.phone.jy.activity.MyJY_RZRQ_DBHZActivity;
import com.fennovik.android.phone.jy.activity.MyJY_RZRQ_HYCXActivity;
import com.fennovik.android.phone.jy.activity.MyJY_RZRQ_HYCXListActivity;
import com.fennovik.android.phone.jy.activity.MyJY_RZRQ_TradeActivity;
import com.fennovik.android.phone.jy.activity.MyJY_RZRQ_ZCFZCXActivity;
import com.fennovik.android.phone.jy.activity.MyJY_RZRQ_ZJHKActivity;
import com.fennovik.android.phone.jy.bjhg.activity.MyJY_BJHG_MRActivity;
import com.fennovik.android.phone.jy.dkhdyh.activity.MyJY_DKHDYH_HZCXActivity;
import com.fennovik.android.phone.jy.dkhdyh.activity.MyJY_DKHDYH_YHYEActivity;
import com.fennovik.android.phone.jy.dkhdyh.activity.MyJY_DKHDYH_YZZActivity;
import com.fennovik.android.phone.jy.dkhdyh.activity.MyJY_DKHDYH_ZJGJActivity;
import com.fennovik.android.phone.jy.dkhdyh.activity.MyJY_DKHDYH_ZJHZActivity;
import com.fennovik.android.phone.jy.dkhdyh.activity.MyJY_DKHDYH_ZJYEActivity;
import com.fennovik.android.phone.jy.dkhdyh.activity.MyJY_DKHDYH_ZZCXActivity;
import com.fennovik.android.phone.jy.dkhdyh.activity.MyJY_DKHDYH_ZZYActivity;
import com.fennovik.android.phone.jy.ydgh.activity.MyJY_YDGH_PZXXCXListActivity;
import com.fennovik.common.android.phone.ActivityHost;

/** 页面管理 */
public class KMyActivityMgr extends KActivityMgr {

	/**
	 * The codes are compared one at a time and are all distinct, so the order of the branches does
	 * not change which screen opens. For example, startType 1215 opens MyJY_DKHDYH_ZJYEActivity
	 * with the given bundle and request code, while an unlisted value such as 1000 reaches
	 * super.startPage unchanged. To add a page, add a branch before the final else; any code
	 * matched here never reaches super.startPage.
	 */
	@Override
	public final void startPage(ActivityHost activity,
			int startType, Bundle bundle, int requstCode, boolean showLoading) {
		if (startType == 1112) {
			// Every branch except the 5011 one forwards bundle, requstCode and showLoading exactly
			// as received.
			KActivityMgr.startActivity2(activity, MyJY_BJHG_MRActivity.class,
					bundle, requstCode, showLoading);
		}
		// 银行业务
		else if (startType == 1211) {
			KActivityMgr.startActivity2(activity,
					MyJY_DKHDYH_YHYEActivity.class, bundle, requstCode,
					showLoading);
		}
		else if (startType == 1125) {
			KActivityMgr.startActivity2(activity,
					MyJY_YDGH_PZXXCXListActivity.class, bundle, requstCode,
					showLoading);
		}

		// 担保品划转activity
		else if (startType == 1249) {
			KActivityMgr.startActivity2(activity,
					MyJY_RZRQ_DBHZActivity.class, bundle, requstCode,
					showLoading);
		}

		else if (startType == 1244) {
			KActivityMgr.startActivity2(activity,
					MyJY_RZRQ_TradeActivity.class, bundle, requstCode,
					showLoading);
		}
		// 查询资产负债情况
		else if (startType == 1236) {
			KActivityMgr.startActivity2(activity,
					MyJY_RZRQ_ZCFZCXActivity.class, bundle, requstCode,
					showLoading);
		}
		// app操作引导
		else if (startType == 5011) {
			// The guide branch ignores the caller's arguments and always starts
			// KMyImageGuideActivity with no bundle, request code -1 and no loading indicator, so
			// any extras a caller puts in the bundle for this code are not delivered.
			KActivityMgr.startActivity2(activity,
					com.fennovik.android.phone.activity.KMyImageGuideActivity.class, null, -1,
					false);
		}
		// 银行转账
		else if (startType == 1212) {
			KActivityMgr.startActivity2(activity,
					MyJY_DKHDYH_YZZActivity.class, bundle, requstCode,
					showLoading);
		}
		// 证银转账
		else if (startType == 1213) {
			KActivityMgr.startActivity2(activity,
					MyJY_DKHDYH_ZZYActivity.class, bundle, requstCode,
					showLoading);
		}
		// 证转证查询
		else if (startType == 1214) {
			KActivityMgr.startActivity2(activity,
					MyJY_DKHDYH_ZZCXActivity.class, bundle, requstCode,
					showLoading);
		}
		//资金余额查询
		else if (startType == 1215) {
			KActivityMgr.startActivity2(activity,
					MyJY_DKHDYH_ZJYEActivity.class, bundle, requstCode,
					showLoading);
		}
		//资金归集
		else if (startType == 1216) {
			KActivityMgr.startActivity2(activity,
					MyJY_DKHDYH_ZJGJActivity.class, bundle, requstCode,
					showLoading);
		}
		//资金汇总
		else if (startType == 1217) {
			KActivityMgr.startActivity2(activity,
					MyJY_DKHDYH_ZJHZActivity.class, bundle, requstCode,
					showLoading);
		}
		//汇总查询
		else if (startType == 1218) {
			KActivityMgr.startActivity2(activity,
					MyJY_DKHDYH_HZCXActivity.class, bundle, requstCode,
					showLoading);
		}
		else if (startType == 1241) {
			KActivityMgr.startActivity2(activity,
					MyJY_RZRQ_HYCXActivity.class, bundle, requstCode,
					showLoading);
		}
		else if (startType == 1242) {
			KActivityMgr.startActivity2(activity,
					MyJY_RZRQ_HYCXListActivity.class, bundle, requstCode,
					showLoading);
		}
		//信用还款
		else if (startType == 1246) {
			KActivityMgr.startActivity2(activity,
					MyJY_RZRQ_ZJHKActivity.class, bundle, requstCode,
					showLoading);
		}
		//基金份额查询
		else if (startType == 2019) {
			KActivityMgr.startActivity2(activity,
					MyFundFECXActivity.class, bundle, requstCode,
					showLoading);
		}
		else
			super.startPage(activity, startType, bundle, requstCode, showLoading);
	}
}
