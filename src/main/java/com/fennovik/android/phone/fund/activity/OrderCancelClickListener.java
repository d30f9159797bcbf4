/*
 * Click handler for the cancel and cancel-all buttons on FundWTCXListActivity. Cancel reads the
 * highlighted row from the parallel fundCodes, fundNames, fundCompanies and fundStatuses arrays,
 * then shows a confirmation wired to CancelOneConfirmListener. Cancel-all builds its request first
 * and stores it in pendingRequest, then shows a confirmation wired to CancelAllConfirmListener.
 * Without a selection or loaded orders, it only shows a toast.
 */
package com.fennovik.android.phone.fund.activity;

import android.content.DialogInterface;
import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.net.request.RequestBuilder;
import com.fennovik.common.request.Priority;
import com.fennovik.common.trade.config.LoginSession;

import custom.android.util.ToastUtil;

/**
 *	页面：基金撤单
 *  
 *  撤单 撤全部按钮的事件监听器
 * 
 */

public final class OrderCancelClickListener implements View.OnClickListener {
	
	final FundWTCXListActivity activity;
	
	public OrderCancelClickListener(FundWTCXListActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		TradeTimeoutConfig.markActivity();
		int id = view.getId();
		
		/* Start : cancel order click event */

		if (id == R.id.fund_WTCX_cancel) {
			
			//标签1：已选中委托，弹出撤单确认对话框，按下确认/取消
			if (activity.highlightPosition >= 0) {
				// All four arrays are indexed with the same position; OrderListQueryCallback
				// replaces them together and resets highlightPosition to -1 on reload, keeping the
				// index in range.
				final String s1 = activity.fundCodes[activity.highlightPosition];
				final String s2 = activity.fundNames[activity.highlightPosition];
				final String s3 = activity.fundCompanies[activity.highlightPosition];
				// The dialog labels s3 as 合同编号 and s4 as 基金账号; OrderListQueryCallback fills
				// fundCompanies from contractNumbers and fundStatuses from accounts.
				final String s4 = activity.fundStatuses[activity.highlightPosition];
				final DialogInterface.OnClickListener confirmListener = new CancelOneConfirmListener(this);
				final DialogInterface.OnClickListener dismissListener = new CancelOneDismissListener(this);
				activity.showAlert("基金撤单",
						"操作类型：基金撤单\n" + "基金代码："
						+ s1 + "\n" + "基金名称：" + s2 + "\n"
						+ "合同编号：" + s3 + "\n" + "基金账号："
						+ s4, "确认", "取消", confirmListener, dismissListener);
			//标签2：有委托但未选中 对应进行的提示
			} else if (activity.hasLoaded
					&& activity.scrollPosition > 0) {
				// hasLoaded with scrollPosition > 0 means the last query succeeded with orders,
				// since scrollPosition holds the reply's count; for example, 4 orders and no
				// tapped row give the select hint.
				ToastUtil.show(activity,
						ResourceHelper.getString(R.string.fund_wtcx_select_wt_hint));
			//标签3：无委托单可撤 对应进行的提示
			} else {
				ToastUtil.show(activity,
						ResourceHelper.getString(R.string.fund_wtcx_null_wt_hint));
			}
		/* end group line */
		/* Start : cancel all click event */
		
		//标签4：撤全部
		} else if (id == R.id.fund_WTCX_cancel_all) {
			//已查询到委托记录时，弹出确认对话框，按下确认/取消
			if (activity.hasLoaded
					&& activity.scrollPosition > 0) {
				// String.format with no arguments returns the text unchanged; selectedKey becomes
				// the dialog message below.
				activity.selectedKey = String.format("您确定撤销全部吗？");
				// The request covers every loaded row: its count is fundCompanies.length and both
				// arrays are passed whole, so 3 loaded orders give 3 codes and 3 contract entries.
				// Keeping it in pendingRequest lets CancelAllConfirmListener pass it on after
				// confirmation.
				activity.pendingRequest = RequestBuilder
						.build("Z",
								LoginSession.getAccountByType(1),
								LoginSession.getSessionKeyByType(1),
								"",
								(short) activity.fundCompanies.length,
								activity.fundCodes,
								activity.fundCompanies,
								activity.adapterCallback,
								Priority.normal,
								"jj_cx_all");
				// If the user presses 取消, CancelAllDismissListener does nothing, so pendingRequest
				// keeps this built request.
				final DialogInterface.OnClickListener confirmListener = new CancelAllConfirmListener(this);
				final DialogInterface.OnClickListener dismissListener = new CancelAllDismissListener(this);
				activity.showAlert("基金撤单",
						activity.selectedKey, "确认", "取消",
						confirmListener, dismissListener);
			//标签5：无委托单可撤 对应进行的提示
			} else {
				ToastUtil.show(activity,
						ResourceHelper.getString(R.string.fund_wtcx_null_wt_hint));
			}
		}
		/* end group line */
	}
}
