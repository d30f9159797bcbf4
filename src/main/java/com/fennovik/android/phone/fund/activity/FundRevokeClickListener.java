/*
 * Handles the two buttons of the fund revoke screen. The ok button reads the checked rows through
 * access$700 over the adapter's shared checked map, builds a confirmation text, and opens a dialog
 * whose confirm side is FundRevokeConfirmListener. The cancelAll button builds a revoke-all
 * request into revokeMessage and opens a dialog whose confirm side is
 * FundRevokeAllConfirmListener. Every click first marks user activity for the trade timeout.
 */
package com.fennovik.android.phone.fund.activity;

import android.content.DialogInterface;
import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.viewadapter.JYSLV_Many_Cancellations_Adapter;
import com.fennovik.common.net.request.RequestBuilder;
import com.fennovik.common.request.Priority;
import com.fennovik.common.trade.config.LoginSession;
import custom.android.util.ToastUtil;

public final class FundRevokeClickListener implements View.OnClickListener {
	final FundRevokeActivity activity;

	public FundRevokeClickListener(final FundRevokeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		TradeTimeoutConfig.markActivity();
		switch (v.getId()) {
		case R.id.ok:
			if (FundRevokeActivity.access$700(
					this.activity,
					JYSLV_Many_Cancellations_Adapter.getCheckedMap()).size() >= 0) {
				StringBuilder sb = new StringBuilder();
				// Exactly one checked row: the text lists that row's fund code, name, contract
				// number and fund account, all indexed by the row number that access$700 returns.
				if (FundRevokeActivity.access$700(
						this.activity,
						JYSLV_Many_Cancellations_Adapter
								.getCheckedMap()).size() == 1) {
					int i = (Integer) FundRevokeActivity
							.access$700(
									this.activity,
									JYSLV_Many_Cancellations_Adapter
											.getCheckedMap())
							.get(0);
					sb.append("操作类型：基金撤单").append("\n基金代码：")
							.append(this.activity.fundCodes[i]).append("\n基金名称：")
							.append(this.activity.fundNames[i]).append("\n合同编号：")
							.append(this.activity.contractNumbers[i]).append("\n基金账号：")
							.append(this.activity.fundAccounts[i]);
				} else {
					// This branch is reached when the count is not 1, so a count of 0 shows a
					// prompt to pick rows and returns without opening a dialog.
					if (FundRevokeActivity
							.access$700(
									this.activity,
									JYSLV_Many_Cancellations_Adapter
											.getCheckedMap()).size() <= 1) {
						ToastUtil.show(this.activity, "请选择撤销的条目！");
						return;
					}
					// Two or more rows: only the count is shown; for example, 3 checked rows give
					// a line saying 3 orders need revoking.
					sb.append(
							"\n共有"
									+ FundRevokeActivity
											.access$700(
													this.activity,
													JYSLV_Many_Cancellations_Adapter
															.getCheckedMap())
											.size() + "笔委托需要撤单，请确认");
				}

				// Both dialog listeners keep this click listener as owner so they can reach the
				// activity.
				DialogInterface.OnClickListener listener = new FundRevokeConfirmListener(
						this);

				DialogInterface.OnClickListener listener1 = new FundRevokeCancelListener(
						this);
				this.activity.showConfirmDialog("基金撤单", sb.toString(), "确认", "取消",
						listener, listener1);
			} else if (this.activity.dataLoaded && this.activity.queryResult.count > 0) {
				ToastUtil.show(this.activity, "请选择撤销的条目！");
			} else {
				ToastUtil.show(this.activity, "无满足条件数据.....");
			}
			break;
		case R.id.cancelAll:
			// A click before any query reply has arrived does nothing.
			if (this.activity.queryResult != null) {
				if (this.activity.dataLoaded && this.activity.queryResult.count > 0) {
					// String.format with no arguments returns the text unchanged.
					this.activity.confirmMessage = String.format("您确定撤销全部吗？");
					// The request covers every loaded row: the count is contractNumbers.length,
					// the arrays are all fund codes and all contract numbers, and replies go to
					// revokeCallback.
					this.activity.revokeMessage = RequestBuilder
							.build("Z", LoginSession.getAccountByType(1),
									LoginSession.getSessionKeyByType(1), "",
									(short) this.activity.contractNumbers.length,
									this.activity.fundCodes,
									this.activity.contractNumbers, this.activity.revokeCallback,
									Priority.normal, "jj_cx_all");

					DialogInterface.OnClickListener listener = new FundRevokeAllConfirmListener(
							this);

					DialogInterface.OnClickListener listener1 = new FundRevokeAllCancelListener(
							this);

					this.activity.showConfirmDialog("基金撤单", this.activity.confirmMessage, "确认", "取消", listener,
							listener1);
				} else {
					// Shown when the last query failed (dataLoaded is false) or returned zero
					// rows.
					ToastUtil.show(this.activity, "无满足条件数据.....");
				}
			}
			break;
		}
	}
}
