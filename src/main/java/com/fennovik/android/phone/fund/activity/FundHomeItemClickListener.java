/*
 * Turns a tap on the fund home function grid into an action: the position indexes an integer array
 * resource, and that value picks the case. Most functions are gated on
 * LoginSession.protocolVersion: when it equals "100", a notice with LoginSession.selectedAccount
 * is shown instead of navigating. Items 7 and 8 skip the gate, item 10 adds an agreement dialog
 * before navigating, and item 11 branches on login state.
 */
package com.fennovik.android.phone.fund.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.trade.config.LoginSession;

/**
 * 基金首页功能按钮点击事件
 */
final class FundHomeItemClickListener implements AdapterView.OnItemClickListener {

	final FundHomeActivity activity;

    /**
     * The private constructor does the work; the package-visible one below ignores its byte
     * argument and delegates.
     */
    private FundHomeItemClickListener(FundHomeActivity activity2) {
        activity = activity2;
    }

    FundHomeItemClickListener(FundHomeActivity activity2, byte b) {
        this(activity2);
    }

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		TradeTimeoutConfig.markActivity();
		// 功能列表各项对应的功能编号
		int value = ResourceHelper.getIntArray(2131230777)[position];
		switch (value) {
		case 0: {
			// protocolVersion must be non-null before a gated item is tapped, since equals is
			// called on it; in the shown code FundHomeCallback.onSuccess sets it.
			if(LoginSession.protocolVersion.equals("100")) {
				DialogUtils.showSimpleDialog(activity, "温馨提示", LoginSession.selectedAccount,
						"确定", null, null, null);
			} else {
				activity.goTo(2001, null, -1, false);
			}
			break;
		}
		case 1: {
			if(LoginSession.protocolVersion.equals("100")) {
				DialogUtils.showSimpleDialog(activity, "温馨提示", LoginSession.selectedAccount, 
						"确定", null, null, null);
			} else {
				activity.goTo(2003, null, -1, false);
			}
			break;
		}
		case 2: {
			if(LoginSession.protocolVersion.equals("100")) {
				DialogUtils.showSimpleDialog(activity, "温馨提示", LoginSession.selectedAccount,
						"确定", null, null, null);
			} else {
				activity.goTo(2005, null, -1, false);
			}
			break;
		}
		case 3: {
			if(LoginSession.protocolVersion.equals("100")) {
				DialogUtils.showSimpleDialog(activity, "温馨提示", LoginSession.selectedAccount,
						"确定", null, null, null);
			} else {
				activity.goTo(2007, null, -1, false);
			}
			break;
		}
		case 4: {
			if(LoginSession.protocolVersion.equals("100")) {
				DialogUtils.showSimpleDialog(activity, "温馨提示", LoginSession.selectedAccount,
						"确定", null, null, null);
			} else {
				activity.goTo(2009, null, -1, false);
			}
			break;
		}
		case 5: {
			if(LoginSession.protocolVersion.equals("100")) {
				DialogUtils.showSimpleDialog(activity, "温馨提示", LoginSession.selectedAccount,
						"确定", null, null, null);
			} else {
				activity.goTo(2016, null, -1, false);
			}
			break;
		}
		case 6: {
			if(LoginSession.protocolVersion.equals("100")) {
				DialogUtils.showSimpleDialog(activity, "温馨提示", LoginSession.selectedAccount,
						"确定", null, null, null);
			} else {
				activity.goTo(2026, null, -1, false);
			}
			break;
		}
		case 7: {
			activity.goTo(2018, null, -1, false);
			break;
		}
		case 8: {
            activity.prepareQuery();
			activity.sendQuery();
			break;
		}
		case 9: {
            if(LoginSession.protocolVersion.equals("100")) {
				DialogUtils.showSimpleDialog(activity, "温馨提示", LoginSession.selectedAccount,
						"确定", null, null, null);
			}else {
				activity.goTo(2014, null, -1, false);
			}
			break;
		}
		case 10: {
            if(LoginSession.protocolVersion.equals("100")) {
				DialogUtils.showSimpleDialog(activity, "温馨提示", LoginSession.selectedAccount,
						"确定", null, null, null);
			}else {
				 // On the normal path this item only asks for agreement;
				 // FundHomeConfirmDialogListener performs the move to 2025.
				 DialogUtils.showSimpleDialog(activity, "提示", "本人已通过网上/或柜台阅知《示例公司智能定投业务规则》，并同意遵守", "确定"
						, "取消", new FundHomeConfirmDialogListener(this), null);
			}
			break;
		}
		case 11: {
			if (LoginSession.isLoggedIn()) {
				FundHomeActivity.navigateLoggedIn(activity);
			}else {
				// The target code 2011 is left in the shared ExtraBundle under "GO" before moving
				// to 1001, so it travels with that bundle.
				AppState.ExtraBundle.putInt("GO", 2011);
				activity.goTo(1001, null, -1, false);
			}
			break;
		}
		default:
			break;
		}
	}
}
