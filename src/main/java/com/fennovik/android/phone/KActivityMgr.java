/*
 * Routes numeric page ids to Android activities and keeps a static table of the hosts that
 * launched them, so that groups of screens can later be closed together. getInstance builds one
 * shared router, either this class or a subclass named in a string resource, and startPage maps
 * each id to an activity class, in a few cases first checking login state, a resource flag or a
 * login-required setting. Every launch ends in startActivity2, which builds an explicit Intent and
 * then either finishes the calling host or records it in the activities table under its page id.
 * The id predicates such as isTradePage and isMarginPage sort pages into groups, and
 * finishTradePages, backToHome and finishAllAndReset walk the table to finish the hosts it holds.
 * fillRows copies names, codes, types and market fields from a response packet into the shared
 * static rows table that getRows hands out.
 */
package com.fennovik.android.phone;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.fennovik.android.phone.activity.ChanPinZhanShiActivity;
import com.fennovik.android.phone.activity.HQBanKuaiContentActivity;
import com.fennovik.android.phone.activity.HQBanKuaiLevel2Activity;
import com.fennovik.android.phone.activity.HQDaPanActivity;
import com.fennovik.android.phone.activity.HQGangGuActivity;
import com.fennovik.android.phone.activity.HQNewBrowseActivity;
import com.fennovik.android.phone.activity.HQQiHuoActivity;
import com.fennovik.android.phone.activity.HQQuanQiuGuZhiActivity;
import com.fennovik.android.phone.activity.HQShiChangActivity;
import com.fennovik.android.phone.activity.HQStockDataInfoActivity;
import com.fennovik.android.phone.activity.HQWaihuiActivity;
import com.fennovik.android.phone.activity.HQZZZQListActivity;
import com.fennovik.android.phone.activity.HomeEditTabActivity;
import com.fennovik.android.phone.activity.HomeItemListActivity;
import com.fennovik.android.phone.activity.ImageGuideActivity;
import com.fennovik.android.phone.activity.InitActivity;
import com.fennovik.android.phone.activity.InsureServiceViewActivity;
import com.fennovik.android.phone.activity.JinCaiRenShengActivity;
import com.fennovik.android.phone.activity.JinCaiRenShengXXActivity;
import com.fennovik.android.phone.activity.MainTabActivity;
import com.fennovik.android.phone.activity.MyCustomActivity;
import com.fennovik.android.phone.activity.SHEZHIActivity;
import com.fennovik.android.phone.activity.ServerSelectActivity;
import com.fennovik.android.phone.activity.SubscribeOpenAccountActivity;
import com.fennovik.android.phone.activity.SuperUserAdminActivity;
import com.fennovik.android.phone.activity.UserLoginActivity;
import com.fennovik.android.phone.activity.UserRegistActivity;
import com.fennovik.android.phone.activity.UserStockActivity;
import com.fennovik.android.phone.activity.UserStockEditActivity;
import com.fennovik.android.phone.activity.UserToLoginActivity;
import com.fennovik.android.phone.activity.WebSiteViewActivity;
import com.fennovik.android.phone.activity.YAOYIYAOActivity;
import com.fennovik.android.phone.activity.ZixunWebViewActivity;
import com.fennovik.android.phone.activity.tabs.ActivityStackHelper;
import com.fennovik.android.phone.SessionManager;
import com.fennovik.android.phone.activity.login.MobileLoginActivity;
import com.fennovik.android.phone.activity.login.RegSelectSmsProviderActivity;
import com.fennovik.android.phone.activity.login.RegSmsHandworkActivity;
import com.fennovik.android.phone.activity.login.RegSmsIndexActivity;
import com.fennovik.android.phone.activity.login.RegSmsResultActivity;
import com.fennovik.android.phone.activity.login.RegSmsWaitTimeActivity;
import com.fennovik.android.phone.fund.activity.FundCDActivity;
import com.fennovik.android.phone.fund.activity.FundCJCXActivity;
import com.fennovik.android.phone.fund.activity.FundCXActivity;
import com.fennovik.android.phone.fund.activity.FundChangeActivity;
import com.fennovik.android.phone.fund.activity.FundChangeConfirmActivity;
import com.fennovik.android.phone.fund.activity.FundCompanyQryActivity;
import com.fennovik.android.phone.fund.activity.FundDMCXActivity;
import com.fennovik.android.phone.fund.activity.FundDQLCMXCXActivity;
import com.fennovik.android.phone.fund.activity.FundDSCXActivity;
import com.fennovik.android.phone.fund.activity.FundDSDEActivity;
import com.fennovik.android.phone.fund.activity.FundDSSQActivity;
import com.fennovik.android.phone.fund.activity.FundDTCXActivity;
import com.fennovik.android.phone.fund.activity.FundDTSQActivity;
import com.fennovik.android.phone.fund.activity.FundDaTiActivity;
import com.fennovik.android.phone.fund.activity.FundFECXActivity;
import com.fennovik.android.phone.fund.activity.FundFHSZActivity;
import com.fennovik.android.phone.fund.activity.FundFHSZConfirmActivity;
import com.fennovik.android.phone.fund.activity.FundHomeActivity;
import com.fennovik.android.phone.fund.activity.FundLoginActivity;
import com.fennovik.android.phone.fund.activity.FundNewCJCXActivity;
import com.fennovik.android.phone.fund.activity.FundNewCJCXListActivity;
import com.fennovik.android.phone.fund.activity.FundOpenAccountActivity;
import com.fennovik.android.phone.fund.activity.FundOpenActivity;
import com.fennovik.android.phone.fund.activity.FundRGActivity;
import com.fennovik.android.phone.fund.activity.FundRGConfirmActivity;
import com.fennovik.android.phone.fund.activity.FundRevokeActivity;
import com.fennovik.android.phone.fund.activity.FundRiskAndTestingActivity;
import com.fennovik.android.phone.fund.activity.FundSGActivity;
import com.fennovik.android.phone.fund.activity.FundSGConfirmActivity;
import com.fennovik.android.phone.fund.activity.FundSHActivity;
import com.fennovik.android.phone.fund.activity.FundSHConfirmActivity;
import com.fennovik.android.phone.fund.activity.FundWTCXActivity;
import com.fennovik.android.phone.fund.activity.FundWTCXListActivity;
import com.fennovik.android.phone.jj.cnjj.activity.FundCNHomeActivity;
import com.fennovik.android.phone.jj.cnjj.activity.FundETFActivity;
import com.fennovik.android.phone.jj.cnjj.activity.FundETFGPRGActivity;
import com.fennovik.android.phone.jj.cnjj.activity.FundETFRGCXActivity;
import com.fennovik.android.phone.jj.cnjj.activity.FundETFSGActivity;
import com.fennovik.android.phone.jj.cnjj.activity.FundETFSHActivity;
import com.fennovik.android.phone.jj.cnjj.activity.FundETFXJRGActivity;
import com.fennovik.android.phone.jj.cnjj.activity.FundLOFActivity;
import com.fennovik.android.phone.jj.cnjj.activity.FundLOFFCActivity;
import com.fennovik.android.phone.jj.cnjj.activity.FundLOFHBActivity;
import com.fennovik.android.phone.jj.cnjj.activity.FundLOFRGActivity;
import com.fennovik.android.phone.jj.cnjj.activity.FundLOFSGActivity;
import com.fennovik.android.phone.jj.cnjj.activity.FundLOFSHActivity;
import com.fennovik.android.phone.jj.lcjj.activity.FundLCHomeActivity;
import com.fennovik.android.phone.jj.lcjj.activity.FundXJBActivity;
import com.fennovik.android.phone.jj.lcjj.activity.FundXJBCPXXSZActivity;
import com.fennovik.android.phone.jj.lcjj.activity.FundXJBCXActivity;
import com.fennovik.android.phone.jj.lcjj.activity.FundXJBQSActivity;
import com.fennovik.android.phone.jj.lcjj.activity.FundXJBYYQKActivity;
import com.fennovik.android.phone.jj.lcjj.activity.FundXJBYYQSZKActivity;
import com.fennovik.android.phone.jy.activity.Collateral_Transfer_Checkout;
import com.fennovik.android.phone.jy.activity.JYCCCXActivity;
import com.fennovik.android.phone.jy.activity.JYCJCXActivity;
import com.fennovik.android.phone.jy.activity.JYCJCXListActivity;
import com.fennovik.android.phone.jy.activity.JYDZHTCDActivity;
import com.fennovik.android.phone.jy.activity.JYDZHTQSActivity;
import com.fennovik.android.phone.jy.activity.JYHomeActivity;
import com.fennovik.android.phone.jy.activity.JYLSCJCXListActivity;
import com.fennovik.android.phone.jy.activity.JYLoginActivity;
import com.fennovik.android.phone.jy.activity.JYMoreActivity;
import com.fennovik.android.phone.jy.activity.JYPHCXActivity;
import com.fennovik.android.phone.jy.activity.JYTSXYLBCXActivity;
import com.fennovik.android.phone.jy.activity.JYTradeActivity;
import com.fennovik.android.phone.jy.activity.JYTradeActivityNew;
import com.fennovik.android.phone.jy.activity.JYWTCDActivity;
import com.fennovik.android.phone.jy.activity.JYWTCXActivity;
import com.fennovik.android.phone.jy.activity.JYWTCXListActivity;
import com.fennovik.android.phone.jy.activity.JYXGMMActivity;
import com.fennovik.android.phone.jy.activity.JYYZZActivity;
import com.fennovik.android.phone.jy.activity.JYZCCXActivity;
import com.fennovik.android.phone.jy.activity.JYZJLSActivity;
import com.fennovik.android.phone.jy.activity.JYZQCXNewActivity;
import com.fennovik.android.phone.jy.activity.JYZZCXActivity;
import com.fennovik.android.phone.jy.activity.JYZZYActivity;
import com.fennovik.android.phone.jy.activity.JY_BJZR_HomeActivity;
import com.fennovik.android.phone.jy.activity.JY_BJZR_MoreActivity;
import com.fennovik.android.phone.jy.activity.JY_BJZR_YXDCXActivity;
import com.fennovik.android.phone.jy.activity.JY_DKHDYH_HZCXActivity;
import com.fennovik.android.phone.jy.activity.JY_DKHDYH_HomeActivity;
import com.fennovik.android.phone.jy.activity.JY_DKHDYH_YHYEActivity;
import com.fennovik.android.phone.jy.activity.JY_DKHDYH_YZZActivity;
import com.fennovik.android.phone.jy.activity.JY_DKHDYH_ZJGJActivity;
import com.fennovik.android.phone.jy.activity.JY_DKHDYH_ZJHZActivity;
import com.fennovik.android.phone.jy.activity.JY_DKHDYH_ZJYEActivity;
import com.fennovik.android.phone.jy.activity.JY_DKHDYH_ZZCXActivity;
import com.fennovik.android.phone.jy.activity.JY_DKHDYH_ZZYActivity;
import com.fennovik.android.phone.jy.activity.JY_DZD_Activity;
import com.fennovik.android.phone.jy.activity.JY_DZD_ListActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_BDZQCXActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_CCCXActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_CJCXActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_CJCXListActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_DBHZActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_DBPZQCXCXActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_HKHQTradeActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_HYCXActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_HYCXListActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_HomeActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_LoginActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_MQHQActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_RQQYCXActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_TPCXActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_TPJGCXActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_TPSRActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_TradeActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_WTCDActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_WTCXActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_WTCXListActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_YHYEActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_YZZActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_YZZZHomeActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_ZCCXActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_ZCFZCXActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_ZDYHYSXCHCX;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_ZHCXActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_ZJHKActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_ZJHQActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_ZJLSActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_ZZCXActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_ZZYActivity;
import com.fennovik.android.phone.jy.activity.JY_TurnBackToSale_Activity;
import com.fennovik.android.phone.jy.activity.JY_YZZZ_HomeActivity;
import com.fennovik.android.phone.jy.bjhg.activity.JY_BJHG_Activity;
import com.fennovik.android.phone.jy.bjhg.activity.JY_BJHG_CJCXActivity;
import com.fennovik.android.phone.jy.bjhg.activity.JY_BJHG_CJCXListActivity;
import com.fennovik.android.phone.jy.bjhg.activity.JY_BJHG_DYZYWCXActivity;
import com.fennovik.android.phone.jy.bjhg.activity.JY_BJHG_HGCDActivity;
import com.fennovik.android.phone.jy.bjhg.activity.JY_BJHG_HGXXCXActivity;
import com.fennovik.android.phone.jy.bjhg.activity.JY_BJHG_MRActivity;
import com.fennovik.android.phone.jy.bjhg.activity.JY_BJHG_TQGHActivity;
import com.fennovik.android.phone.jy.bjhg.activity.JY_BJHG_WDQHGCXActivity;
import com.fennovik.android.phone.jy.bjhg.activity.JY_BJHG_WTCXActivity;
import com.fennovik.android.phone.jy.bjhg.activity.JY_BJHG_WTCXListActivity;
import com.fennovik.android.phone.jy.bjhg.activity.JY_BJHG_XZBGActivity;
import com.fennovik.android.phone.jy.qzxq.activity.JY_QZXQ_Activity;
import com.fennovik.android.phone.jy.ydgh.activity.JY_YDGH_BDZQXXCXActivity;
import com.fennovik.android.phone.jy.ydgh.activity.JY_YDGH_CWJSHYCXActivity;
import com.fennovik.android.phone.jy.ydgh.activity.JY_YDGH_CWJSHYCXListActivity;
import com.fennovik.android.phone.jy.ydgh.activity.JY_YDGH_DGHHYCXActivity;
import com.fennovik.android.phone.jy.ydgh.activity.JY_YDGH_DGHHYCXListActivity;
import com.fennovik.android.phone.jy.ydgh.activity.JY_YDGH_GHHYCXActivity;
import com.fennovik.android.phone.jy.ydgh.activity.JY_YDGH_GHHYCXListActivity;
import com.fennovik.android.phone.jy.ydgh.activity.JY_YDGH_HomeActivity;
import com.fennovik.android.phone.jy.ydgh.activity.JY_YDGH_PZXXCXActivity;
import com.fennovik.android.phone.jy.ydgh.activity.JY_YDGH_PZXXCXListActivity;
import com.fennovik.android.phone.jy.ydgh.activity.JY_YDGH_YQHYCXActivity;
import com.fennovik.android.phone.jy.ydgh.activity.JY_YDGH_YQHYCXListActivity;
import com.fennovik.android.phone.news.activity.WDZXNewsActivity;
import com.fennovik.android.phone.news.activity.XXTZNewsActivity;
import com.fennovik.android.phone.news.activity.YJXXNewsActivity;
import com.fennovik.android.phone.stockwarning.activity.GPYJActivity;
import com.fennovik.android.phone.stockwarning.activity.TJYJActivity;
import com.fennovik.android.phone.widget.ConfirmDialog;
import com.fennovik.android.phone.zhpm.activity.CYBActivity;
import com.fennovik.android.phone.zhpm.activity.HAGActivity;
import com.fennovik.android.phone.zhpm.activity.HSAGActivity;
import com.fennovik.android.phone.zhpm.activity.SAGActivity;
import com.fennovik.android.phone.zhpm.activity.ZXBActivity;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.android.phone.ActivityHost;
import com.fennovik.common.log.Logger;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.packet.IndexQuotePacket;
import com.fennovik.common.packet.StockPageData;
import com.fennovik.common.packet.SectorInfoPacket;
import com.fennovik.common.packet.AuthRequestInfo;
import com.fennovik.common.trade.config.LoginSession;
import com.fennovik.common.util.TextUtils2;

import custom.android.util.MessageHelper;

import java.util.Hashtable;
import java.util.Iterator;

/**
 * The class is not final, so the class named by the activitymgr_class string resource can extend
 * it, and getInstance then returns that subclass. Any override of startPage in it replaces the
 * page mapping below, while the static helpers and the shared activities table stay common to all.
 */
public class KActivityMgr
{
	/**
	 * Stays null until getInstance succeeds and goes back to null in finishAllAndReset. It is
	 * public, so other code can read or set it directly without passing through getInstance.
	 */
	public static KActivityMgr instance = null;

	/* 已打开的页面，以页面号为键 */
	private static Hashtable<Integer, ActivityHost> activities = new Hashtable<>();

	/**
	 * Builds the router lazily and caches it only after a successful build. Repeated calls return
	 * the same object until finishAllAndReset clears instance, and the next call after that reads
	 * the resource again.
	 */
	public static KActivityMgr getInstance()
	{
		if (instance == null)
		{
			// The configured class name comes from a string resource and is logged before use, so
			// the log shows which router was requested even when loading fails.
			String className = ResourceHelper.getString(R.string.activitymgr_class);

			Logger.getInstance().info("Login.First", String.format("ActivityMgr配置：%s", className));

			// An empty configuration name means no custom router, and the plain base class is
			// cached.
			if (TextUtils2.isEmpty(className) == true)
			{
				instance = new KActivityMgr();
			}
			else
			{
				try
				{
					// Reflection needs a public no-argument constructor and a class that is
					// KActivityMgr or a subclass of it. A missing class, a missing constructor or
					// a failed cast each throws an exception, and every one of them lands in the
					// catch below.
					instance = (KActivityMgr) Class
							.forName(className)
							.getConstructor().newInstance();
					Logger.getInstance()
							.info("Login.First",
									String.format(
											"根据ActivityMgr配置：%s，初始化成功",
											className));
				}
				catch (Exception e)
				{
					// The failure text gathers the configured class name, the exception class and
					// its message, so the same text can go both to the on-screen message and to
					// the error log.
					StringBuffer sbLog = new StringBuffer();
					sbLog.append("Loading Fail!  \n");
					sbLog.append("Class name:[" + className + "]\n");
					sbLog.append(e.getClass().toString()).append("\n")
							.append(e.getMessage());
					// MessageHelper.show is given null as its first argument, and the same text is
					// then written to the error log under the Login.First tag.
					MessageHelper.show(null, sbLog.toString());
					Logger.getInstance().error("Login.First",
							sbLog.toString());
					e.printStackTrace();
					// 加载失败时不缓存实例，下次调用重新加载
					return new KActivityMgr();
				}
			}
		}
		// After a successful reflective build, or after the empty-name case, this returns the
		// cached object. The failure path has already returned its own uncached instance above.
		return instance;
	}

	/**
	 * Opens the screen for pageId from the host ctx. Most cases pass bundle, requestCode and
	 * finish straight on to startActivity2. Those few cases that don't are marked where they
	 * appear. For example, startPage(host, 1020, b, 0, false) opens JYCCCXActivity with b as
	 * extras, uses a plain start because 0 is not positive, and records host under its page id.
	 */
	public void startPage(ActivityHost ctx, int pageId, Bundle bundle,
			int requestCode, boolean finish)
	{
		// Ids are matched exactly, and several ids can share one target. Both 110 and 111 open the
		// same stock detail page, and both 10 and 11 go home.
		switch (pageId)
		{
		case 5000: /* 5000: 初始化界面 */
			startActivity2(ctx, InitActivity.class, bundle, requestCode, finish);
			break;
		case 5001: /* 5001: 选择运营商界面 */
			startActivity2(ctx, RegSelectSmsProviderActivity.class, bundle, requestCode, finish);
			break;
		case 5002: /* 5002: 注册 */
			startActivity2(ctx, RegSmsIndexActivity.class, bundle, requestCode, finish);
			break;
		case 5003: /* 5003: 注册等待页面 */
			startActivity2(ctx, RegSmsWaitTimeActivity.class, bundle, requestCode, finish);
			break;
		case 5004: /* 5004: 注册结果页面 */
			startActivity2(ctx, RegSmsResultActivity.class, bundle, requestCode, finish);
			break;
		case 5005: /* 5005: 手动注册页面 */
			startActivity2(ctx, RegSmsHandworkActivity.class, bundle, requestCode, finish);
			break;
		case 5007: /* 5007: 验证登录界面 */
			startActivity2(ctx, UserToLoginActivity.class, bundle, requestCode, finish);
			break;
		case 5008: /* 5008: 登录界面 */
			startActivity2(ctx, UserLoginActivity.class, bundle, requestCode, finish);
			break;
		case 5009: /* 5009: 注册界面 */
			startActivity2(ctx, UserRegistActivity.class, bundle, requestCode, finish);
			break;
		case 5010:
			startActivity2(ctx, MobileLoginActivity.class, bundle, requestCode, finish);
			break;
			/**** 导航界面 *********************************************************************************/
		case 10: /* 10、11: 返回首页 */
		case 11:
			// Going home uses only ctx. The bundle, request code and finish flag are ignored, and
			// backToHome itself decides what is finished.
			backToHome(ctx);
			break;

		case 5011:
			// This case always uses a null bundle, request code -1 and finish false, whatever the
			// caller passed, so the caller stays open and recorded.
			this.startActivity2(ctx, ImageGuideActivity.class, null, -1, false);
			break;

		case 30: /* 30: 摇一摇 */
			startActivity2(ctx, YAOYIYAOActivity.class, bundle, requestCode, finish);
			break;
		case 21: /* 21: 设置 */
			startActivity2(ctx, SHEZHIActivity.class, bundle, requestCode, finish);
			break;
		case 22:
			startActivity2(ctx, HomeEditTabActivity.class, bundle, requestCode, finish);
			break;
		case 23:
			startActivity2(ctx, HomeItemListActivity.class, bundle, requestCode, finish);
			break;
		case 40:
			startActivity2(ctx, ServerSelectActivity.class, bundle, requestCode, finish);
			break;

		case 4000: // 资讯中心
		{
			// Without a bundle, the XX_RESOURCE_KEY entry in the shared AppState.extras is removed
			// before the page opens. When a bundle is given, the shared entry is left as it is.
			if (bundle == null)
			{
				AppState.extras.remove("XX_RESOURCE_KEY");
			}

			startActivity2(ctx, ZixunWebViewActivity.class, bundle, requestCode, finish);
		}
			break;
			
		case 4001:
			startActivity2(ctx, WebSiteViewActivity.class, bundle, requestCode, finish);
			break;

		case 100: /* 100: 自选股-首页界面 */
			startActivity2(ctx, UserStockActivity.class, bundle, requestCode, finish);
			break;
		case 101: /* 101: 自选股-编辑界面 */
			startActivity2(ctx, UserStockEditActivity.class, bundle, requestCode, finish);
			break;
		case 102:
			// startActivity4 keeps only the class. The caller's bundle, request code and finish
			// flag are dropped, so the page opens with no extras, no result is returned, and the
			// caller is recorded.
			startActivity4(ctx, HQNewBrowseActivity.class);
			break;
		case 106: /* 106: 行情-大盘 */
			startActivity2(ctx, HQDaPanActivity.class, bundle, requestCode, finish);
			break;
		case 107: /* 107: 行情-市场 */
			startActivity2(ctx, HQShiChangActivity.class, bundle, requestCode, finish);
			break;
		case 108:
			startActivity2(ctx, HQZZZQListActivity.class, bundle, requestCode, finish);
			break;
		case 110: /* 110、111: 行情-个股 */
		case 111:
			startActivity2(ctx, HQStockDataInfoActivity.class, bundle, requestCode, finish);
			break;

		/******* 行情 *********************************************************************************/
		case 201: // 行情其他-港股
			startActivity2(ctx, HQGangGuActivity.class, bundle, requestCode, finish);
			break;
			
		case 301: // 行情其他-期货
			startActivity2(ctx, HQQiHuoActivity.class, bundle, requestCode, finish);
			break;
			
		case 401: // 行情-行情其他-全球股指
			startActivity2(ctx, HQQuanQiuGuZhiActivity.class, bundle, requestCode, finish);
			break;


		case 502: // 行情-板块-板块列表
			startActivity2(ctx, HQBanKuaiContentActivity.class, bundle, requestCode, finish);
			break;
			
		case 501: // 行情-板块-二级板块
			startActivity2(ctx, HQBanKuaiLevel2Activity.class, bundle, requestCode, finish);
			break;

		case 601: // 行情-行情其他-外汇
			startActivity2(ctx, HQWaihuiActivity.class, bundle, requestCode, finish);
			break;

			/********** 排行 ***********************************************************/
		case 701: // 排行 - 沪A
			startActivity2(ctx, HAGActivity.class, bundle, requestCode, finish);
			break;

		case 702: // 排行 - 深A
			startActivity2(ctx, SAGActivity.class, bundle, requestCode, finish);
			break;

		case 703: // 排行 - 沪深A
			startActivity2(ctx, HSAGActivity.class, bundle, requestCode, finish);
			break;

		case 704: // 排行 - 中小板
			startActivity2(ctx, ZXBActivity.class, bundle, requestCode, finish);
			break;

		case 705: // 排行 - 创业板
			startActivity2(ctx, CYBActivity.class, bundle, requestCode, finish);
			break;
		/****** 交易 ***********************************************************************************/
		case 1000: // 交易
			// The caller's own bundle object is changed, so the caller sees the blanked stock code
			// and name and GO set to -1 after the call. With a null bundle nothing is written, and
			// the trade page opens with no extras.
			if (bundle != null)
			{
				bundle.putString("HQ_STOCKCODE", "");
				bundle.putString("HQ_STOCKNAME", "");
				bundle.putInt("GO", -1);
			}
			// The same bundle goes to whichever page is chosen: the trade home when LoginSession
			// reports a login, otherwise the trade login page.
			if (LoginSession.isLoggedIn() == true)
			{
				startActivity2(ctx, JYHomeActivity.class, bundle, requestCode, finish);
			}
			else
			{
				startActivity2(ctx, JYLoginActivity.class, bundle, requestCode, finish);
			}
			break;
		case 1001: // 交易 - 登录
			startActivity2(ctx, JYLoginActivity.class, bundle, requestCode, finish);
			break;
		case 1002: // 交易 - 交易
			if (LoginSession.isLoggedIn() == true)
			{	
				// The isKdicMr string resource chooses between the two trade screens. Exactly "0"
				// opens JYTradeActivity, and any other value, for example "1", opens
				// JYTradeActivityNew.
				boolean isKdicMr = ResourceHelper.getString(R.string.isKdicMr).equals("0");
				if (isKdicMr) {
					startActivity2(ctx, JYTradeActivity.class, bundle, requestCode, finish);
				} else{
					startActivity2(ctx, JYTradeActivityNew.class, bundle, requestCode, finish);
				}
			}
			else
			{
				// 未登录时带着全局参数跳转登录页，登录后回到 1002
				AppState.extras.putInt("GO", 1002);
				// On this path the request code and finish flag are ignored, and the caller's own
				// bundle is not passed on. The login page gets the shared extras instead, which
				// still hold GO = 1002 after this call, and the caller stays open and recorded.
				startActivity3(ctx, JYLoginActivity.class, AppState.extras);
			}
			break;
		case 1005:
			startActivity2(ctx, JY_TurnBackToSale_Activity.class, bundle,
					requestCode, finish);
			break;

		case 1010: // 交易 - 资产查询
			startActivity2(ctx, JYZCCXActivity.class, bundle, requestCode, finish);
			break;

		case 1020: // 交易 - 持仓查询
			startActivity2(ctx, JYCCCXActivity.class, bundle, requestCode, finish);
			break;

		case 1030:
			startActivity2(ctx, JYWTCDActivity.class, bundle, requestCode, finish);
			break;

		case 1040:
			startActivity2(ctx, JYWTCXActivity.class, bundle, requestCode, finish);
			break;
		case 1041:
			startActivity2(ctx, JYWTCXListActivity.class, bundle, requestCode, finish);
			break;
		case 1050: // 交易 - 成交查询
			startActivity2(ctx, JYCJCXActivity.class, bundle, requestCode, finish);
			break;
		case 1051: // 交易 - 成交查询
			startActivity2(ctx, JYCJCXListActivity.class, bundle, requestCode, finish);
			break;

			// 历史成交查询页面
		case 1052:
			startActivity2(ctx, JYLSCJCXListActivity.class, bundle, requestCode, finish);
			break;

		case 1060: // 交易 - 资金流水
			startActivity2(ctx, JYZJLSActivity.class, bundle, requestCode, finish);
			break;

		case 1070: // 交易 - 配号查询
			startActivity2(ctx, JYPHCXActivity.class, bundle, requestCode, finish);
			break;

		case 1072: // 交易 - 证券查询
			startActivity2(ctx, JYZQCXNewActivity.class, bundle, requestCode, finish);
			break;

		case 1080:
			startActivity2(ctx, JYLoginActivity.class, bundle, requestCode, finish);
			break;

		case 1090: // 交易 - 密码修改
			startActivity2(ctx, JYXGMMActivity.class, bundle, requestCode, finish);
			break;
		case 1100: // 交易更多页面
			startActivity2(ctx, JYMoreActivity.class, bundle, requestCode, finish);
			break;

		case 1082: // 交易 - 对账单
			this.startActivity2(ctx, JY_DZD_Activity.class, bundle, requestCode, finish);
			break;
		case 1083: // 交易 - 对账单列表
			this.startActivity2(ctx, JY_DZD_ListActivity.class, bundle, requestCode, finish);
			break;
		case 1091:
			this.startActivity2(ctx, JY_BJZR_HomeActivity.class, bundle, requestCode, finish);
			break;

		case 1101:
			this.startActivity2(ctx, JY_BJHG_Activity.class, bundle, requestCode, finish);
			break;
		case 1102:
			this.startActivity2(ctx, JY_BJHG_HGXXCXActivity.class, bundle, requestCode, finish);
			break;
		case 1103:
			this.startActivity2(ctx, JY_BJHG_HGCDActivity.class, bundle, requestCode, finish);
			break;
		case 1104:
			this.startActivity2(ctx, JY_BJHG_TQGHActivity.class, bundle, requestCode, finish);
			break;
		case 1105:
			this.startActivity2(ctx, JY_BJHG_XZBGActivity.class, bundle, requestCode, finish);
			break;
		case 1106:
			this.startActivity2(ctx, JY_BJHG_WTCXActivity.class, bundle, requestCode, finish);
			break;
		case 1107:
			this.startActivity2(ctx, JY_BJHG_CJCXActivity.class, bundle, requestCode, finish);
			break;
		case 1108:
			this.startActivity2(ctx, JY_BJHG_WTCXListActivity.class, bundle, requestCode, finish);
			break;
		case 1109:
			this.startActivity2(ctx, JY_BJHG_CJCXListActivity.class, bundle, requestCode, finish);
			break;
		case 1110:
			this.startActivity2(ctx, JY_BJHG_WDQHGCXActivity.class, bundle, requestCode, finish);
			break;
		case 1111:
			this.startActivity2(ctx, JY_BJHG_DYZYWCXActivity.class, bundle, requestCode, finish);
			break;
		case 1112:
			this.startActivity2(ctx, JY_BJHG_MRActivity.class, bundle, requestCode, finish);
			break;
		case 1121:
			this.startActivity2(ctx, JY_YDGH_HomeActivity.class, bundle, requestCode, finish);
			break;
		case 1122:
			this.startActivity2(ctx, JY_YDGH_DGHHYCXActivity.class, bundle, requestCode, finish);
			break;
		case 1123:
			this.startActivity2(ctx, JY_YDGH_DGHHYCXListActivity.class, bundle, requestCode, finish);
			break;
		case 1124:
			this.startActivity2(ctx, JY_YDGH_BDZQXXCXActivity.class, bundle, requestCode, finish);
			break;
		case 1125:
			this.startActivity2(ctx, JY_YDGH_PZXXCXActivity.class, bundle, requestCode, finish);
			break;
		case 1126:
			this.startActivity2(ctx, JY_YDGH_PZXXCXListActivity.class, bundle, requestCode, finish);
			break;
		case 1127:
			this.startActivity2(ctx, JY_YDGH_GHHYCXActivity.class, bundle, requestCode, finish);
			break;
		case 1128:
			this.startActivity2(ctx, JY_YDGH_GHHYCXListActivity.class, bundle, requestCode, finish);
			break;
		case 1129:
			this.startActivity2(ctx, JY_YDGH_YQHYCXActivity.class, bundle, requestCode, finish);
			break;
		case 1130:
			this.startActivity2(ctx, JY_YDGH_YQHYCXListActivity.class, bundle, requestCode, finish);
			break;
		case 1131:
			this.startActivity2(ctx, JY_YDGH_CWJSHYCXActivity.class, bundle, requestCode, finish);
			break;
		case 1132:
			this.startActivity2(ctx, JY_YDGH_CWJSHYCXListActivity.class, bundle, requestCode, finish);
			break;
		case 1150:// 权证行权
			this.startActivity2(ctx, JY_QZXQ_Activity.class, bundle, requestCode, finish);
			break;
		case 1199:
			this.startActivity2(ctx, JY_YZZZ_HomeActivity.class, bundle, requestCode, finish);
			break;
		case 1201:
			this.startActivity2(ctx, JYYZZActivity.class, bundle, requestCode, finish);
			break;
		case 1202:
			this.startActivity2(ctx, JYZZYActivity.class, bundle, requestCode, finish);
			break;
		case 1210:
			this.startActivity2(ctx, JYZZCXActivity.class, bundle, requestCode, finish);
			break;
		case 1211:
			this.startActivity2(ctx, JY_DKHDYH_YHYEActivity.class, bundle, requestCode, finish);
			break;
		case 1212:
			this.startActivity2(ctx, JY_DKHDYH_YZZActivity.class, bundle, requestCode, finish);
			break;
		case 1213:
			this.startActivity2(ctx, JY_DKHDYH_ZZYActivity.class, bundle, requestCode, finish);
			break;
		case 1214:
			this.startActivity2(ctx, JY_DKHDYH_ZZCXActivity.class, bundle, requestCode, finish);
			break;
		case 1215:
			this.startActivity2(ctx, JY_DKHDYH_ZJYEActivity.class, bundle, requestCode, finish);
			break;
		case 1216:
			this.startActivity2(ctx, JY_DKHDYH_ZJGJActivity.class, bundle, requestCode, finish);
			break;
		case 1217:
			this.startActivity2(ctx, JY_DKHDYH_ZJHZActivity.class, bundle, requestCode, finish);
			break;
		case 1218:
			this.startActivity2(ctx, JY_DKHDYH_HZCXActivity.class, bundle, requestCode, finish);
			break;
		case 1219:
			this.startActivity2(ctx, JY_BJZR_YXDCXActivity.class, bundle, requestCode, finish);
			break;
		case 1220:
			this.startActivity2(ctx, JY_BJZR_MoreActivity.class, bundle, requestCode, finish);
			break;

		/****** 融资融券 ***********************************************************************************/
		case 1229: // 交易 - 融资融券 登录
			startActivity2(ctx, JY_RZRQ_LoginActivity.class, bundle, requestCode, finish);
			break;
		case 1230: // 交易 - 融资融券 交易页
			// Only the stock code and name are blanked here. Unlike case 1000, GO is left
			// untouched, and a null bundle is passed through as it is.
			if (bundle != null)
			{
				bundle.putString("HQ_STOCKCODE", "");
				bundle.putString("HQ_STOCKNAME", "");
			}
			startActivity2(ctx, JY_RZRQ_HomeActivity.class, bundle, requestCode, finish);
			break;
		case 1231: // 交易 - 融资融券 账户查询
			startActivity2(ctx, JY_RZRQ_ZHCXActivity.class, bundle, requestCode, finish);
			break;
		case 1232:
			startActivity2(ctx, JY_RZRQ_WTCXActivity.class, bundle, requestCode, finish);
			break;
		case 1233:
			startActivity2(ctx, JY_RZRQ_WTCXListActivity.class, bundle, requestCode, finish);
			break;
		case 1234: // 交易 - 融资融券 成交查询
			startActivity2(ctx, JY_RZRQ_CJCXActivity.class, bundle, requestCode, finish);
			break;
		case 1235: // 交易 - 融资融券 成交查询-列表
			startActivity2(ctx, JY_RZRQ_CJCXListActivity.class, bundle, requestCode, finish);
			break;
		case 1236: // 交易 - 融资融券 资产负债
			startActivity2(ctx, JY_RZRQ_ZCFZCXActivity.class, bundle, requestCode, finish);
			break;
		case 1237:
			startActivity2(ctx, JY_RZRQ_RQQYCXActivity.class, bundle, requestCode, finish);
			break;
		case 1238: // 交易 - 融资融券 标的证券查询
			startActivity2(ctx, JY_RZRQ_BDZQCXActivity.class, bundle, requestCode, finish);
			break;
		case 1239:
			startActivity2(ctx, JY_RZRQ_DBPZQCXCXActivity.class, bundle, requestCode, finish);
			break;
		case 1240: // 交易 - 融资融券 资金流水
			startActivity2(ctx, JY_RZRQ_ZJLSActivity.class, bundle, requestCode, finish);
			break;
		case 1241: // 交易 - 融资融券 合约查询
			startActivity2(ctx, JY_RZRQ_HYCXActivity.class, bundle, requestCode, finish);
			break;
		case 1242: // 交易 - 融资融券 合约查询-列表
			startActivity2(ctx, JY_RZRQ_HYCXListActivity.class, bundle, requestCode, finish);
			break;
		case 1243: // 交易 - 融资融券 持仓查询
			startActivity2(ctx, JY_RZRQ_CCCXActivity.class, bundle, requestCode, finish);
			break;
		case 1244: // 交易 - 融资融券 融资融券交易
			startActivity2(ctx, JY_RZRQ_TradeActivity.class, bundle, requestCode, finish);
			break;
		case 1245:
			startActivity2(ctx, JY_RZRQ_HKHQTradeActivity.class, bundle, requestCode, finish);
			break;
		case 1246:
			startActivity2(ctx, JY_RZRQ_ZJHKActivity.class, bundle, requestCode, finish);
			break;
		case 1247:
			startActivity2(ctx, JY_RZRQ_ZJHQActivity.class, bundle, requestCode, finish);
			break;
		case 1248:
			startActivity2(ctx, JY_RZRQ_WTCDActivity.class, bundle, requestCode, finish);
			break;
		case 1249: // 交易 - 融资融券 担保品划转
			startActivity2(ctx, JY_RZRQ_DBHZActivity.class, bundle, requestCode, finish);
			break;
		case 1250:
			startActivity2(ctx, JY_RZRQ_ZZYActivity.class, bundle, requestCode, finish);
			break;
		case 1251:
			startActivity2(ctx, JY_RZRQ_YZZActivity.class, bundle, requestCode, finish);
			break;
		case 1260:
			startActivity2(ctx, JY_RZRQ_ZDYHYSXCHCX.class, bundle, requestCode, finish);
			break;
		case 1252:
			startActivity2(ctx, JY_RZRQ_ZZCXActivity.class, bundle, requestCode, finish);
			break;
		case 1253:
			startActivity2(ctx, JY_RZRQ_YHYEActivity.class, bundle, requestCode, finish);
			break;
		case 1254:
			startActivity2(ctx, JY_RZRQ_MQHQActivity.class, bundle, requestCode, finish);
			break;
		case 1255:
			startActivity2(ctx, JY_RZRQ_TPCXActivity.class, bundle, requestCode, finish);
			break;
		case 1256:
			startActivity2(ctx, JY_RZRQ_TPSRActivity.class, bundle, requestCode, finish);
			break;
		case 1257:
			startActivity2(ctx, JY_RZRQ_TPJGCXActivity.class, bundle, requestCode, finish);
			break;
		case 1258:
			startActivity2(ctx, JY_RZRQ_ZCCXActivity.class, bundle, requestCode, finish);
			break;
		case 1259://担保品转移交易划出
			startActivity2(ctx, Collateral_Transfer_Checkout.class, bundle, requestCode, finish);
			break;

		case 1400:// 提示性用语列表
			this.startActivity2(ctx, JYTSXYLBCXActivity.class, bundle, requestCode, finish);
			break;
		case 1401:
			this.startActivity2(ctx, JY_DKHDYH_HomeActivity.class, bundle, requestCode, finish);
			break;
		case 1402:
			this.startActivity2(ctx, JY_RZRQ_YZZZHomeActivity.class, bundle, requestCode, finish);
			break;

		/****** 基金 ***********************************************************************************/
		case 2000: // 基金
			startActivity2(ctx, FundHomeActivity.class, bundle, requestCode, finish);
			break;
		case 2001: // 认购（新）
			startActivity2(ctx, FundRGActivity.class, bundle, requestCode, finish);
			break;
		case 2002: // 认购确认（新）
			startActivity2(ctx, FundRGConfirmActivity.class, bundle, requestCode, finish);
			break;
		case 2003: // 申购（新）
			startActivity2(ctx, FundSGActivity.class, bundle, requestCode, finish);
			break;
		case 2004: // 申购确认（新）
			startActivity2(ctx, FundSGConfirmActivity.class, bundle, requestCode, finish);
			break;
		case 2005: // 赎回（新）
			startActivity2(ctx, FundSHActivity.class, bundle, requestCode, finish);
			break;
		case 2006: // 赎回确认（新）
			startActivity2(ctx, FundSHConfirmActivity.class, bundle, requestCode, finish);
			break;
		case 2007: // 撤单（新）
			// An integer resource chooses the cancel screen. A value of 0 opens FundCDActivity,
			// and any other value opens FundRevokeActivity, with the same bundle, request code and
			// flag in both cases.
			startActivity2(ctx, ResourceHelper.getInteger(2131165190) == 0 ? FundCDActivity.class
					: FundRevokeActivity.class, bundle, requestCode, finish);
			break;
		case 2009: // 基金转换（新）
			startActivity2(ctx, FundChangeActivity.class, bundle, requestCode, finish);
			break;
		case 2010: // 基金转换确认（新）
			startActivity2(ctx, FundChangeConfirmActivity.class, bundle, requestCode, finish);
			break;
		case 2011: // 答题（新）
			startActivity2(ctx, FundDaTiActivity.class, bundle, requestCode, finish);
			break;
		case 2012: // 基金开户（新）
			startActivity2(ctx, FundOpenAccountActivity.class, bundle, requestCode, finish);
			break;
		case 2014: // 风险测试及测评（新）
			startActivity2(ctx, FundRiskAndTestingActivity.class, bundle, requestCode, finish);
			break;
		case 2015: // 基金开通（新）
			startActivity2(ctx, FundOpenActivity.class, bundle, requestCode, finish);
			break;
		case 2016: // 分红设置（新）
			startActivity2(ctx, FundFHSZActivity.class, bundle, requestCode, finish);
			break;
		case 2017: // 分红设置确认（新）
			startActivity2(ctx, FundFHSZConfirmActivity.class, bundle, requestCode, finish);
			break;
		case 2018:
			startActivity2(ctx, FundCXActivity.class, bundle, requestCode, finish);
			break;
		case 2019: // 份额查询（新）
			startActivity2(ctx, FundFECXActivity.class, bundle, requestCode, finish);
			break;
		case 2020: // 委托查询（新）
			startActivity2(ctx, FundWTCXActivity.class, bundle, requestCode, finish);
			break;
		case 2021: // 委托明细查询（新）
			startActivity2(ctx, FundWTCXListActivity.class, bundle, requestCode, finish);
			break;
		case 2022: // 成交查询（新）
			startActivity2(ctx, FundCJCXActivity.class, bundle, requestCode, finish);
			break;
		case 2023:
			startActivity2(ctx, FundDMCXActivity.class, bundle, requestCode, finish);
			break;
		case 2024: // 基金公司查询（新）
			startActivity2(ctx, FundCompanyQryActivity.class, bundle, requestCode, finish);
			break;
		case 2025: // 定时定额（新）
			startActivity2(ctx, FundDSDEActivity.class, bundle, requestCode, finish);
			break;
		case 2026: // 定投撤销（新）
			startActivity2(ctx, FundDTCXActivity.class, bundle, requestCode, finish);
			break;
		case 2027: // 定投申请（新）
			startActivity2(ctx, FundDTSQActivity.class, bundle, requestCode, finish);
			break;
		case 2028:
			startActivity2(ctx, FundLoginActivity.class, bundle, requestCode, finish);
			break;
		case 2029: // 成交查询（新）
			startActivity2(ctx, FundNewCJCXActivity.class, bundle, requestCode, finish);
			break;
		case 2030: // 成交查询（新）
			startActivity2(ctx, FundNewCJCXListActivity.class, bundle, requestCode, finish);
			break;

		case 2031: // LOF
			startActivity2(ctx, FundLOFActivity.class, bundle, requestCode, finish);
			break;
		case 2032: // 份额合并（新）
			startActivity2(ctx, FundLOFHBActivity.class, bundle, requestCode, finish);
			break;
		case 2033: // 份额分拆（新）
			startActivity2(ctx, FundLOFFCActivity.class, bundle, requestCode, finish);
			break;
		case 2034: // 认购（新）
			startActivity2(ctx, FundLOFRGActivity.class, bundle, requestCode, finish);
			break;
		case 2035: // 申购（新）
			startActivity2(ctx, FundLOFSGActivity.class, bundle, requestCode, finish);
			break;
		case 2036: // 赎回（新）
			startActivity2(ctx, FundLOFSHActivity.class, bundle, requestCode, finish);
			break;
		case 2037: // ETF
			startActivity2(ctx, FundETFActivity.class, bundle, requestCode, finish);
			break;
		case 2038: // 现金认购（新）
			startActivity2(ctx, FundETFXJRGActivity.class, bundle, requestCode, finish);
			break;
		case 2039: // 股票认购
			startActivity2(ctx, FundETFGPRGActivity.class, bundle, requestCode, finish);
			break;
		case 2040: // 申购（新）
			startActivity2(ctx, FundETFSGActivity.class, bundle, requestCode, finish);
			break;
		case 2041: // 赎回（新）
			startActivity2(ctx, FundETFSHActivity.class, bundle, requestCode, finish);
			break;
		case 2042: // 认购查询（新）
			startActivity2(ctx, FundETFRGCXActivity.class, bundle, requestCode, finish);
			break;
		case 2043: // 现金宝
			startActivity2(ctx, FundXJBActivity.class, bundle, requestCode, finish);
			break;
		case 2044: // 现金宝 -快速赎回
			startActivity2(ctx, FundXJBQSActivity.class, bundle, requestCode, finish);
			break;
		case 2045: // 现金宝 -查询
			startActivity2(ctx, FundXJBCXActivity.class, bundle, requestCode, finish);
			break;
		case 2046: // 现金宝 -预约赎回设置
			startActivity2(ctx, FundXJBYYQSZKActivity.class, bundle, requestCode, finish);
			break;
		case 2047: // 现金宝 -查询-产品信息详情
			startActivity2(ctx, FundXJBCPXXSZActivity.class, bundle, requestCode, finish);
			break;
		case 2048: // 现金宝 -查询-预约取消
			startActivity2(ctx, FundXJBYYQKActivity.class, bundle, requestCode, finish);
			break;
		case 2049: // 定时定额查询
			startActivity2(ctx, FundDSCXActivity.class, bundle, requestCode, finish);
			break;

		case 2050: // 定时申请和终止
			startActivity2(ctx, FundDSSQActivity.class, bundle, requestCode, finish);
			break;
			
		case 2060: // 到期理财明细查询
			startActivity2(ctx, FundDQLCMXCXActivity.class, bundle, requestCode, finish);
			break;
		case 2061:
			startActivity2(ctx, JYDZHTQSActivity.class, bundle, requestCode, finish);
			break;
		case 2062:
			startActivity2(ctx, JYDZHTCDActivity.class, bundle, requestCode, finish);
			break;

		/**************************************************************************************************** 资讯 */
		case 4003:
			this.startActivity2(ctx, JinCaiRenShengActivity.class, bundle, requestCode, finish);
			break;
		case 4004: /* 4004: 产品展示 */
			this.startActivity2(ctx, ChanPinZhanShiActivity.class, bundle, requestCode, finish);
			break;
		case 4005: // 客户化
			this.startActivity2(ctx, MyCustomActivity.class, bundle, requestCode, finish);
			break;
		case 4007:
			this.startActivity2(ctx, JinCaiRenShengXXActivity.class, bundle, requestCode, finish);
			break;
		case 4008: // 我要开户
			this.startActivity2(ctx, SubscribeOpenAccountActivity.class, bundle, requestCode, finish);
			break;
		case 4009:
			this.startActivity2(ctx, InsureServiceViewActivity.class, bundle, requestCode, finish);
			break;

		/******** 888, 超级用户管理 ***********************************************************************/
		case 888:
			this.startActivity2(ctx, SuperUserAdminActivity.class, bundle, requestCode, finish);
			break;

		case 5200:
			// When AppInfo.isLoginRequired() is true, nothing is launched here and no host is
			// recorded. The choice passes to the dialog.
			if (AppInfo.isLoginRequired())
			{
				// Buttons read 取消 and 登录. CancelListener gets only this router, while
				// LoginListener gets the router together with the original host, bundle, request
				// code and finish flag.
				ConfirmDialog
						.show(ctx.getActivity(), "温馨提示",
								"用户登录后可免费使用",
								"取消", "登录",
								new CancelListener(this),
								new LoginListener(this,
										ctx, bundle, requestCode, finish));
			}
			else
			{
				this.startActivity2(ctx, YJXXNewsActivity.class, bundle, requestCode, finish);
			}
			break;
		case 5201:
			this.startActivity2(ctx, WDZXNewsActivity.class, bundle, requestCode, finish);
			break;
		case 5202:// 资讯 - 通知信息
			this.startActivity2(ctx, XXTZNewsActivity.class, bundle, requestCode, finish);
			break;

		case 5300:
			// Same login gate as 5200.
			if (AppInfo.isLoginRequired())
			{
				ConfirmDialog
						.show(ctx.getActivity(),
								"温馨提示",
								"用户登录后可免费使用",
								"取消",
								"登录",
								new CancelListener(
										this),
								new LoginListener(
										this,
										ctx,
										bundle,
										requestCode,
										finish));
			}
			else
			{
				this.startActivity2(ctx, TJYJActivity.class,
						bundle, requestCode, finish);
			}
			break;
		case 5301:
			// Same login gate as 5200.
			if (AppInfo.isLoginRequired())
			{
				ConfirmDialog
						.show(ctx.getActivity(),
								"温馨提示",
								"用户登录后可免费使用",
								"取消",
								"登录",
								new CancelListener(
										this),
								new LoginListener(
										this,
										ctx,
										bundle,
										requestCode,
										finish));
			}
			else
			{
				this.startActivity2(ctx, GPYJActivity.class, bundle, requestCode, finish);
			}
			break;
		
		case 5302:
			startActivity2(ctx,FundLCHomeActivity.class, bundle, requestCode, finish);	
			break;
		case 5303:
			startActivity2(ctx,FundCNHomeActivity.class, bundle, requestCode, finish);	
			break;		
			
			
		// An id with no case is ignored without any message. Nothing is launched, nothing is
		// finished and the table is unchanged, so startPage(host, 9999, b, 0, true) leaves host
		// open.
		default:
			break;
		}
		
	}
	
	/**
	 * Every route in startPage ends here. The method launches clazz from the host's activity, then
	 * either finishes the host or records it in the activities table under host.getPageId(). It is
	 * static, so it works without a router instance.
	 */
	public static void startActivity2(ActivityHost host, Class clazz, Bundle bundle,
			int requestCode, boolean finish)
	{
		// A null host makes the whole call a no-op. No Intent is built, nothing starts, and the
		// table is unchanged.
		if (host == null)
		{
			return;
		}

		Intent intent = new Intent();
		// The target is set by class, so the Intent is explicit, and it is created with the host's
		// activity as the package context.
		intent.setClass(host.getActivity(), clazz);
		if (bundle != null)
		{
			// A non-null bundle has its extras copied into the Intent. A null bundle leaves the
			// Intent with no extras.
			intent.putExtras(bundle);
		}

		// Only a positive request code asks for a result. For example, 5 uses
		// startActivityForResult, so the host's onActivityResult later sees 5, while 0 and the -1
		// used by the short helpers both use a plain startActivity.
		if (requestCode > 0)
		{
			host.getActivity().startActivityForResult(intent, requestCode);
		}
		else
		{
			host.getActivity().startActivity(intent);
		}

		// When finish is true, the host is finished after the start call and is not added to the
		// table.
		if (finish == true)
		{
			host.getActivity().finish();
		}
		else
		{
			// Hosts kept open are recorded under their own page id, not the id of the page just
			// opened. Hashtable.put replaces any earlier host with the same id, so the table holds
			// at most one host per id, and a null host would have returned earlier.
			KActivityMgr.activities.put(host.getPageId(), host);
		}
	}

	/**
	 * Shorthand for startActivity2 with no extras, a plain start and the caller kept open and
	 * recorded.
	 */
	public static void startActivity4(ActivityHost ctx, Class class3)
	{
		startActivity2(ctx, class3, null, -1, false);
	}
	
	/**
	 * Shorthand that opens class3 with no extras and a plain start, then finishes ctx instead of
	 * recording it. backToHome uses it to replace the current screen with the main tab screen.
	 */
	public static void startActivityFinish(ActivityHost ctx, Class class3)
	{
		startActivity2(ctx, class3, null, -1, true);
	}

	/**
	 * Like startActivity4 but with extras. The bundle is passed on, with a plain start, and ctx
	 * stays open and recorded.
	 */
	public static void startActivity3(ActivityHost ctx, Class class3, Bundle bundle)
	{
		startActivity2(ctx, class3, bundle, -1, false);
	}
	
	/**
	 * ctx is dereferenced with no null check, unlike startActivity2. The table entry is removed by
	 * ctx's page id, so it goes even when it holds a different host recorded under the same id.
	 */
	public static void finishActivity(ActivityHost ctx)
	{
		ctx.getActivity().finish();
		activities.remove(ctx.getPageId());
	}

	/**
	 * getInstance builds routers with getConstructor().newInstance(), so this public no-argument
	 * constructor, and a matching one in any configured subclass, has to stay.
	 */
	public KActivityMgr()
	{
		super();
	}

	/**
	 * Returns true when pageId is in the fixed list of securities, fund and transfer pages below.
	 * checkMarginPage only adds page 1001. For example, isTradePage(1001, false) is false,
	 * isTradePage(1001, true) is true, and isTradePage(2037, false) is true whatever the flag.
	 */
	public static final boolean isTradePage(int pageId,
			boolean checkMarginPage)
	{
		boolean result = false;
		if (pageId == 1002 || pageId == 1020 || pageId == 1080
				|| pageId == 1090 || pageId == 1050 || pageId == 1082
				|| pageId == 1083 || pageId == 1051 || pageId == 1052
				|| pageId == 1000 || pageId == 1002 || pageId == 1002
				|| (checkMarginPage && pageId == 1001) || pageId == 1081
				|| pageId == 1030 || pageId == 1040 || pageId == 1041
				|| pageId == 1070 || pageId == 1010 || pageId == 1060
				|| pageId == 1072
				|| pageId == 1200 || pageId == 1201 || pageId == 1211
				|| pageId == 1202 || pageId == 1210 || pageId == 1199
				// 基金交易相关页面
				|| pageId == 2000 // 基金 tab
				|| pageId == 2001 // 认购
				|| pageId == 2005 // 赎回
				|| pageId == 2003 // 申购
				|| pageId == 2007 // 撤单
				|| pageId == 2009 // 基金转换
				|| pageId == 2018
				|| pageId == 2019 // 份额查询
				|| pageId == 2020 // 委托查询
				|| pageId == 2021 // 委托明细查询
				|| pageId == 2022 // 成交查询
				|| pageId == 2023
				|| pageId == 2016 // 分红设置
				|| pageId == 2043 // 现金宝
				|| pageId == 2044 // 现金宝快速赎回
				|| pageId == 2045 // 现金宝查询
				|| pageId == 2046 // 现金宝预约赎回设置
				|| pageId == 2047 // 现金宝产品信息详情
				|| pageId == 2048 // 现金宝预约取消
				|| pageId == 2024 // 基金公司查询
				|| pageId == 2026 // 定投撤销
				|| pageId == 2027 // 定投申请
				|| pageId == 2011 // 答题（新）
				|| pageId == 2012 // 基金开户（新）
				|| pageId == 2043
                || pageId == 2044
                || pageId == 2045
                || pageId == 2046
                || pageId == 2047
                || pageId == 2048
				|| pageId == 2061
				|| pageId == 2062
				
				
				|| pageId == 2031 // LOF
				|| pageId == 2033 // 份额分拆（新）
				|| pageId == 2032 
				|| pageId == 2034 // 认购（新）
				|| pageId == 2035 // 申购（新）
				|| pageId == 2036 // 赎回（新）
				|| pageId == 2037 // ETF
				|| pageId == 2039 // 认购（新）
				|| pageId == 2042 // 认购查询（新）
				|| pageId == 2040 // 申购（新）
				|| pageId == 2041 // 赎回（新）
				|| pageId == 2038 // 现金认购
				|| pageId == 2029 //新成交查询
				|| pageId == 2030 //新成交查询
				|| pageId == 1401
				|| pageId == 1212
				|| pageId == 1213
				|| pageId == 1216
				|| pageId == 1217
				|| pageId == 1215
				|| pageId == 1214
				|| pageId == 1218
				|| pageId == 1091
				|| pageId == 1219
				|| pageId == 1220
				|| pageId == 1100
				
				|| pageId == 5302
				|| pageId == 5303
				
				|| pageId == 1101 || pageId == 1102 || pageId == 1103
				|| pageId == 1104 || pageId == 1105 || pageId == 1106
				|| pageId == 1107 || pageId == 1108 || pageId == 1109
				|| pageId == 1111 || pageId == 1110
				|| pageId == 1112 || pageId == 1121 || pageId == 1122
				|| pageId == 1123 || pageId == 1124
				|| pageId == 1125 || pageId == 1126
				|| pageId == 1127 || pageId == 1128
				|| pageId == 1129 || pageId == 1130
				|| pageId == 1131 || pageId == 1132
				|| pageId == 1150 || pageId == 1400
				|| pageId == 1199
				
				
				|| pageId == 1005
				
				|| pageId == 1199
		)
		{
			// An id listed more than once in the condition gives the same answer as one listed
			// once.
			result = true;
		}
		else
		{
			result = false;
		}
		return result;
	}
	
	/**
	 * Finishes and removes every recorded host whose page id counts as a trade page, with
	 * checkMarginPage false. For example, with hosts recorded under 100, 1020 and 1230, only 1020
	 * is finished and removed. 1230 is not in isTradePage's list, so that host stays.
	 */
	public static void finishTradePages()
	{
		// The key-set iterator is used so that entries can be removed during the walk through
		// iter.remove. Changing activities directly inside this loop would make the iterator fail.
		Iterator<Integer> iter = activities.keySet().iterator();
		while (iter != null && iter.hasNext())
		{
			int key = iter.next();
			ActivityHost host = activities.get(key);
			// The host's current page id is checked, not the table key it was stored under. The
			// two are the same value at the moment startActivity2 stores the host.
			if (isTradePage(host.getPageId(), false))
			{
				host.getActivity().finish();
				// Removal goes through the iterator so that the walk can go on over the rest of
				// the keys.
				iter.remove();
			}
		}
	}
	
	/**
	 * Pages 1091, 1219 and 1220 always count. Page 1002 counts only when the JY_MM trade mode in
	 * the shared extras is from 10 to 15 inclusive. For example, mode 12 gives true for 1002,
	 * while mode 16 or 9 gives false.
	 */
	public static final boolean isBjzrTradePage(int pageId)
	{
		// AppState.extras is a Bundle, as its use with startActivity3 shows, so getInt returns 0
		// when JY_MM is absent. A missing mode therefore makes page 1002 not count.
		int tradeMode = AppState.extras.getInt("JY_MM");
		return pageId == 1091 || pageId == 1219 || pageId == 1220
				|| (pageId == 1002 && tradeMode >= 10 && tradeMode <= 15);
	}
	
	/**
	 * True for the fixed set of quote-area ids listed. Compared with isQuotePage, it also accepts
	 * 112 to 115 and leaves out 102 and the ranking ids 701 to 705. For example, 113 is true here
	 * but false there.
	 */
	public static final boolean isBjzrPage(int pageId)
	{
		return (pageId == 201
				|| pageId == 106
				|| pageId == 107
				|| pageId == 108
				|| pageId == 301
				|| pageId == 401
				|| pageId == 601
				|| pageId == 501
				|| pageId == 502
				|| pageId == 110
				|| pageId == 111
				|| pageId == 113
				|| pageId == 112
				|| pageId == 114
				|| pageId == 115
				);
	}

	/**
	 * True for every id from 1229 to 1260 except 1258. For example, 1229 and 1260 are true, and
	 * 1258 and 1228 are false, with either value of checkTradePage.
	 */
	public static final boolean isMarginPage(int pageId, boolean checkTradePage)
	{
		return pageId == 1229 || pageId == 1230
				|| (checkTradePage && pageId == 1229) || pageId == 1231
				|| pageId == 1232 || pageId == 1233 || pageId == 1236
				|| pageId == 1237 || pageId == 1238 || pageId == 1239
				|| pageId == 1240 || pageId == 1241 || pageId == 1242
				|| pageId == 1234 || pageId == 1235 || pageId == 1246
				|| pageId == 1243 || pageId == 1244 || pageId == 1245
				|| pageId == 1247 || pageId == 1248 || pageId == 1249
				|| pageId == 1250 || pageId == 1251 || pageId == 1252
				|| pageId == 1253 || pageId == 1254 || pageId == 1255
				|| pageId == 1256 || pageId == 1257 || pageId == 1259
				|| pageId == 1260;
	}
	
	/**
	 * 行情页面: 大盘、市场、个股、港股、期货、全球股指、板块、外汇和排行。
	 */
	public static final boolean isQuotePage(int pageId)
	{
		// The ranking pages are accepted as one inclusive range, so 701 and 705 are true and 706
		// is false. The other ids are matched one by one, so 100, the user stock home, is false.
		return pageId == 102 || pageId == 106 || pageId == 107
				|| pageId == 108 || pageId == 110 || pageId == 111
				|| pageId == 201 || pageId == 301 || pageId == 401
				|| pageId == 501 || pageId == 502 || pageId == 601
				|| (pageId >= 701 && pageId <= 705);
	}

	/**
	 * Only page 100 counts. Every other id, including 101, the stock edit page, gives false.
	 */
	public static final boolean isUserStockPage(int pageId)
	{
		boolean result = false;
		if (pageId == 100)
		{
			result = true;
		}
		else
		{
			result = false;
		}
		return result;
	}
	
	/**
	 * Matches exactly the six ETF ids 2037 to 2042 that startPage routes to ETF screens. For
	 * example, 2038 is true and 2036 is false.
	 */
	public static final boolean isEtfPage(int pageId)
	{
		return pageId == 2037 
				|| pageId == 2039 
				|| pageId == 2042 
				|| pageId == 2040 
				|| pageId == 2041 
				|| pageId == 2038;
	}
	
	/**
	 * Matches exactly the six LOF ids 2031 to 2036. For example, 2036 is true here and false in
	 * isEtfPage, so the two groups never overlap.
	 */
	public static final boolean isLofPage(int pageId)
	{
		return pageId == 2031 
				|| pageId == 2033 
				|| pageId == 2032 
				|| pageId == 2034 
				|| pageId == 2035 
				|| pageId == 2036;
	}
	
	/**
	 * Unlike backToHome, this finishes every recorded host whatever its page id, including the
	 * home pages 10 to 13, and leaves the table empty.
	 */
	public static void finishAllAndReset()
	{
		Iterator<Integer> iter = activities.keySet().iterator();
		while (iter != null && iter.hasNext())
		{
			int key = iter.next();
			ActivityHost host = activities.get(key);
			// Each host is finished first and then removed through the iterator, so the walk goes
			// on safely over the rest of the keys.
			host.getActivity().finish();
			iter.remove();
		}
		// The session reset runs only after every recorded host has been finished and removed.
		SessionManager.getInstance().reset();
		// Clearing the cached router makes the next getInstance read the activitymgr_class
		// resource again and build a new router.
		instance = null;
	}
	
	/**
	 * Set by backToHome and read through isHomeReturned. It starts false, and nothing in this
	 * class sets it back, not even finishAllAndReset.
	 */
	private static boolean homeReturned = false;

	/**
	 * 清除所有activity为了进入返回首页
	 * @param ctx
	 */
	public static void backToHome(ActivityHost ctx)
	{
		// The flag is set before anything is finished, so isHomeReturned is already true while the
		// screens below are closing.
		homeReturned = true;
		Iterator<Integer> iter = activities.keySet().iterator();
		while (iter!=null && iter.hasNext())
		{
			int key = iter.next();
			ActivityHost host = activities.get(key);
			// The check uses the host's own page id. Hosts on 10, 11, 12 or 13 are kept in the
			// table, and the empty branch below is what leaves them alone.
			int pageId = host.getPageId();
			
			// 页面 10~13 保留，其余关闭
			if ((pageId == 10 || pageId == 12 ||pageId == 11||pageId == 13))
			{
			}
			else
			{	
				// Any other host is finished and removed. For example, with hosts on 10, 100 and
				// 1020, only the one on 10 stays recorded.
				host.getActivity().finish();
				iter.remove();
			}
			
		}
		
		// MainTabActivity is then started from ctx and ctx is finished, so the screen that asked
		// to go home does not stay open.
		startActivityFinish(ctx,MainTabActivity.class);
		
		// An optional tab request waits in the shared extras under HOME_VIEW_NOW. Only the three
		// tab names tested below lead to a switch.
		String viewNow = AppState.extras
				.getString("HOME_VIEW_NOW");
		if (!TextUtils2.isEmpty(viewNow))
		{
			if (viewNow.toString().equals(
					"TAB_HOME_DAOHANG"))
			{
				// The tab name passed to switchTab is the same string that was matched, so each of
				// the three branches moves to its own tab.
				ActivityStackHelper.getInstance()
						.switchTab(
								"TAB_HOME_DAOHANG");
			}
			else if (viewNow.toString().equals(
					"TAB_HOME_ZIXUAN"))
			{
				ActivityStackHelper.getInstance()
						.switchTab(
								"TAB_HOME_ZIXUAN");
			}
			else if (viewNow.toString().equals(
					"TAB_HOME_ZIXUN"))
			{
				ActivityStackHelper.getInstance()
						.switchTab(
								"TAB_HOME_ZIXUN");
			}
			// The request is cleared after any non-empty value, matched or not, so it affects only
			// the next return home. A value such as TAB_OTHER switches nothing and is still
			// cleared.
			AppState.extras.putString("HOME_VIEW_NOW", null);		
		}
		
	}
	
	/**
	 * Reports whether backToHome has run at least once in this process. The flag is never reset
	 * here.
	 */
	public static boolean isHomeReturned()
	{
		return homeReturned;
	}

	/**
	 * Shared across all callers and 0 until set. setRequestFlag overwrites it without any check,
	 * and since the field is public it can also be written directly.
	 */
	public static int requestFlag;
	public static void setRequestFlag(int flag)
	{
		requestFlag = flag;
	}
	/**
	 * Uses containsKey, so the answer is true even when FROM was stored with a null value.
	 */
	public static boolean hasFromExtra()
	{
		return AppState.extras.containsKey("FROM");
	}
	
	/**
	 * One table shared by all callers. fillRows replaces it as a whole, and it is null until the
	 * first fillRows call.
	 */
	public static String[][] rows;
	/**
	 * Returns the shared array itself, not a copy, so a caller's edits are seen by every other
	 * caller until the next fillRows replaces the table.
	 */
	public static String[][] getRows()
	{
		return rows;
	}

	/**
	 * Rebuilds the shared rows table as len rows of four columns: name, code, stock type code and
	 * market id, the row layout the stock detail page steps through with its previous/next buttons.
	 * For example, len 3 gives rows[3][4], and rows[1][3] holds the second entry's market id as text.
	 * len must not be larger than the packet's arrays. The packet must be of the type the from tag
	 * expects, or the cast fails.
	 */
	public static void fillRows(ResponseData packet, int len, String from)
	{
		// The old table is dropped before the new one is built. If a later step throws, rows keeps
		// the partly filled new table. For example, len 2 with packet arrays of length 1 throws at
		// i = 1, leaving rows[1] as four nulls, and a negative len throws before anything is
		// assigned.
		rows = null;
		// Each row starts as four nulls. A from tag that matches no branch below leaves the whole
		// table that way, for example three rows of nulls for len 3.
		rows = new String[len][4];

		// A null from throws here. ZIXUAN and DH_ZIXUAN expect an AuthRequestInfo, QIHUO expects an
		// IndexQuotePacket, ZZZQ expects a SectorInfoPacket, and the other tags expect a StockPageData.
		if (from.equals("ZIXUAN"))
		{
			// The cast happens inside the loop, so with len 0 no cast is tried and a packet of the
			// wrong type passes without error, leaving rows as an empty array.
			for (int i = 0; i < len; i++)
			{
				AuthRequestInfo packetRemind = (AuthRequestInfo) packet;
				
				rows[i][0] = packetRemind.names[i];
				rows[i][1] = packetRemind.codes[i];
				rows[i][2] = String.valueOf(packetRemind.categoryIds[i]);
				rows[i][3] = String.valueOf(packetRemind.marketIds[i]);
			}
		}

		else if (from.equals("DAPAN"))
		{
			for (int i = 0; i < len; i++)
			{
				StockPageData packetHq = (StockPageData) packet;
				// The empty check runs on the first pass of the loop. When the packet has no
				// codes, the method returns with every row still null, and with len 0 the check
				// never runs.
				if (packetHq.codes.length == 0)
				{
					return;
				}
				rows[i][0] = packetHq.names[i];
				rows[i][1] = packetHq.codes[i];
				rows[i][2] = String.valueOf(packetHq.stockTypes[i]);
				rows[i][3] = String.valueOf(packetHq.marketIds[i]);
				
			}
		}
		else if (from.equals("DH_ZIXUAN"))
		{
			for (int i = 0; i < len; i++)
			{
				AuthRequestInfo packetRemind = (AuthRequestInfo) packet;
				
				rows[i][0] = packetRemind.names[i];
				rows[i][1] = packetRemind.codes[i];
				rows[i][2] = String.valueOf(packetRemind.categoryIds[i]);
				rows[i][3] = String.valueOf(packetRemind.marketIds[i]);
			}
		}
		else if (from.equals("SHICHANG"))
		{
			// The row count is printed to standard output before copying. The copy itself matches
			// the DAPAN branch, but without the empty-codes check.
			System.out.println("==temp==" + len);
			for (int i = 0; i < len; i++)
			{
				StockPageData packetHq = (StockPageData) packet;
				
				rows[i][0] = packetHq.names[i];
				rows[i][1] = packetHq.codes[i];
				rows[i][2] = String.valueOf(packetHq.stockTypes[i]);
				rows[i][3] = String.valueOf(packetHq.marketIds[i]);
				
			}
		}
		else if (from.equals("BANKUAI"))
		{
			// The row count is logged with an empty tag. Inside the loop, the packet and its code
			// count are logged again for every row before copying.
			Log.i("", "temp---" + len);
			for (int i = 0; i < len; i++)
			{
				StockPageData packetHq = (StockPageData) packet;
				Log.i("", "temp-hqpx---" + packetHq);
				Log.i("", "temp-hqpx---" + packetHq.codes.length);
				rows[i][0] = packetHq.names[i];
				rows[i][1] = packetHq.codes[i];
				rows[i][2] = String.valueOf(packetHq.stockTypes[i]);
				rows[i][3] = String.valueOf(packetHq.marketIds[i]);
				
			}
		}
		else if (from.equals("GangGu"))
		{
			for (int i = 0; i < len; i++)
			{
				StockPageData packetHq = (StockPageData) packet;
				
				rows[i][0] = packetHq.names[i];
				rows[i][1] = packetHq.codes[i];
				rows[i][2] = String.valueOf(packetHq.stockTypes[i]);
				rows[i][3] = String.valueOf(packetHq.marketIds[i]);
				
			}
		}
		else if (from.equals("QIHUO"))
		{
			for (int i = 0; i < len; i++)
			{
				// The futures list comes as an IndexQuotePacket, whose names and codes sit in
				// stockNames and stockCodes rather than names and codes.
				IndexQuotePacket packetHq = (IndexQuotePacket) packet;
				
				rows[i][0] = packetHq.stockNames[i];
				rows[i][1] = packetHq.stockCodes[i];
				rows[i][2] = String.valueOf(packetHq.stockTypes[i]);
				// In this branch the fourth column is filled from the packet's levels array turned
				// into text, not from a marketIds array.
				rows[i][3] = String.valueOf(packetHq.levels[i]);
			}
		}
		else if (from.equals("ZHPM"))
		{
			for (int i = 0; i < len; i++)
			{
				StockPageData packetHq = (StockPageData) packet;
				
				rows[i][0] = packetHq.names[i];
				rows[i][1] = packetHq.codes[i];
				rows[i][2] = String.valueOf(packetHq.stockTypes[i]);
				rows[i][3] = String.valueOf(packetHq.marketIds[i]);
			}
		}
		else if (from.equals("ZZZQ"))
		{
			for (int i = 0; i < len; i++)
			{
				// Convertible bond rows take their names and codes from the sector fields of a
				// SectorInfoPacket.
				SectorInfoPacket packetZq = (SectorInfoPacket) packet;

				rows[i][0] = packetZq.sectorNames[i];
				rows[i][1] = packetZq.sectorCodes[i];
				rows[i][2] = String.valueOf(packetZq.stockTypes[i]);
				// marketCodes already holds strings, so it is copied as it is, without
				// String.valueOf, and a null entry stays null in the table.
				rows[i][3] = packetZq.marketCodes[i];
			}
		}
	}
}
