/*
 * Handles the two buttons of the fund cancel screen by reading the selection and data state of
 * FundCDActivity and answering with a confirmation dialog or a toast. A single cancel reads one
 * row from four parallel arrays and shows its details, leaving the action to the dialog's
 * listeners. Cancel-all builds a request over every contract, stores it and its prompt on the
 * activity, then asks for confirmation.
 */
package com.fennovik.android.phone.fund.activity;

import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.net.request.RequestBuilder;
import com.fennovik.common.request.Priority;
import com.fennovik.common.trade.config.LoginSession;

import custom.android.util.ToastUtil;

/**
 * 基金撤单页面点击事件处理
 */
public final class FundCDClickListener implements View.OnClickListener {

	/**
	 * The activity whose selection, arrays and request fields this listener reads and fills.
	 */
	final FundCDActivity activity;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 *            基金撤单Activity
	 */
	public FundCDClickListener(FundCDActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		TradeTimeoutConfig.markActivity();
		int id = v.getId();
		if (id == R.id.fundcd_btn_cancel) { // 基金撤单
			// 普通撤单
			if (activity.selectedPosition >= 0) {
				String fundcode = activity.fundCodes[activity.selectedPosition];
				String fundname = activity.fundNames[activity.selectedPosition];
				String zqdm = activity.contractNos[activity.selectedPosition];
				String gddm = activity.fundAccounts[activity.selectedPosition];
				CDCancelConfirmListener p = new CDCancelConfirmListener(
						this);
				NoOpDialogListener n = new NoOpDialogListener(this);
				activity.showAlertDialog("基金撤单",
						"操作类型：基金撤单\n基金代码：" + fundcode + "\n基金名称：" + fundname
								+ "\n合同编号：" + zqdm + "\n基金账号："
								+ gddm, "确认", "取消", p, n);
			} else {
				// With nothing selected, a loaded list that has rows gives one message, and an
				// empty or unloaded list gives the other.
				if (activity.dataLoaded && activity.quoteRecord.count > 0) {
					ToastUtil.show(activity, ResourceHelper.getString(R.string.commom_commandqueuing));
				} else {
					ToastUtil.show(activity, ResourceHelper.getString(R.string.commom_deallist));
				}
			}
		} else if (id == R.id.fundcd_btn_allcancel) {
			if (activity.quoteRecord != null) {
				if (activity.dataLoaded && activity.quoteRecord.count > 0) {
					activity.confirmMessage = String.format("您确定撤销全部吗？");
					// The count is contractNos.length cast to short; the request is only built and
					// stored here, and nothing in this method sends it.
					activity.cancelRequest = RequestBuilder.build(
							"Z",
							LoginSession.getAccountByType(1), 
							LoginSession.getSessionKeyByType(1), "", 
							(short) activity.contractNos.length, activity.fundCodes,
							activity.contractNos, activity.cancelListener,
							Priority.normal, "jj_cx_all");
					FundCDConfirmListener p = new FundCDConfirmListener(this);
					FundCDDismissListener n = new FundCDDismissListener(this);
					activity.showAlertDialog("基金撤单", activity.confirmMessage, "确认", "取消", p,
							n);
				} else {
					ToastUtil.show(activity, ResourceHelper.getString(R.string.commom_deallist));
				}
			}
		}
	}

}
